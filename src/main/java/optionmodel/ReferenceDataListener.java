/*
 * Keeps the manager's interest and dividend reference data in step with what the service sends.
 * Incoming curves are filed by currency under their manual or auto source and feed the short rate
 * map, and incoming dividends feed the dividend store; the source-change callbacks record which
 * source is selected and switch the stored rates or dividends to the matching saved data.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.refstore.RefSource;
import com.ib.nia.service.NiaListener;

import feature.dividends.UnderlyingSchedule;

import broker.riskfeed.RiskContext;

import java.util.Vector;

class ReferenceDataListener extends NiaListener
{
    final EquityOptionModelManager manager;
    
    

    ReferenceDataListener( final EquityOptionModelManager manager)
    {
        this.manager = manager;
    }

    
    
    @Override
    public void onInterestCurve( InterestCurve curve, RefSource reason)
    {
        LogWriter.Info( this, "Interest Arrive", curve, reason);
        
        // The currency text is the key for the curve maps and the short rate map, while the
        // interest source map is keyed by the Currency object itself.
        String currency = curve.getCurrency().toString();
        
        CurveEntry curveEntry = EquityOptionModelManager.buildCurve( manager, curve);
        
        if (EquityOptionModelManager.guard == 0)
        {
           if (RefSource.MANUAL.equals( reason))
           {
             EquityOptionModelManager.getManualCurves( this.manager).put( currency, curveEntry);
           }
           else if (RefSource.AUTO.equals( reason))
           {
             EquityOptionModelManager.getAutoCurves( this.manager).put( currency, curveEntry);
           }
        }

        CurveValue shortTerm = curveEntry.valueAt( 0.0);
    
        // The short rate, the curve value at 0.0, is only published when this curve came from the
        // source currently selected for its currency, so a manual curve does not replace the rate
        // while auto is selected, and the reverse.
        if (EquityOptionModelManager.guard == 0)
           if (EquityOptionModelManager.getInterestSource( manager, curve.getCurrency()).equals( reason))
           {
              EquityOptionModelManager.getShortRates( manager).put( currency, shortTerm);
              
              RiskContext.getInstance().updateCurrency( currency);
           }
        
        // update the rate
        EquityOptionModelManager.updateRate( manager, currency);
    }

    

    @Override
    public void onDividends( DividendSchedule div, RefSource reason)
    {
        if (EquityOptionModelManager.guard == 0)
        {
           LogWriter.Info( this, "Dividend Arrive", div, reason);

	        // Manual dividends are converted to payments, stored as manual in the dividend store,
	        // and saved as a schedule keyed by underlying conid so that a later switch back to
	        // manual can restore them.
	        if (RefSource.MANUAL.equals( reason)) 
	        {
                Vector payments = EquityOptionModelManager.buildDividends( manager, div);
                
	           EquityOptionModelManager.getDividendStore( manager).setDividends( div.getContractId(), payments, true);
	           
	           // obtain the schedule
                UnderlyingSchedule schedule = new UnderlyingSchedule( payments);
	           
                EquityOptionModelManager.getSchedules().put( new SymbolKey( null, div.getContractId().getConid()), schedule);
                return;
	        }
        }
        
        // When the manual branch is not taken, the store's payments for the contract are cleared
        // and marked non-manual; the arriving schedule itself is not kept.
        EquityOptionModelManager.getDividendStore( manager).setDividends( div.getContractId(), null, false);
    }

    

    @Override
    public void onDividendSourceChanged( ContractID id, RefSource reason)
    {
        LogWriter.Info( this, "Dividend Channel switch", id, reason);
        
        boolean manual = RefSource.MANUAL.equals( reason);
        
        EquityOptionModelManager.getDividendStore( manager).setManual( id, manual);
        
        // The key has only the conid set; SymbolKey hashes on the conid, and when guard is zero
        // its equals compares only the conid, so this matches the key stored by onDividends for
        // the same contract.
        SymbolKey key = new SymbolKey( null, id.getConid());
        
        // register the change of dividend source
        EquityOptionModelManager.getDividendSources().put( key, manual ? "Manual" : "Auto");
        
        if (EquityOptionModelManager.guard == 0)
        {
	        if (manual == false)
	        {
	           EquityOptionModelManager.getDividendStore( manager).setDividends( id, null, false);
	           return;
	        }

	        UnderlyingSchedule schedule = (UnderlyingSchedule) EquityOptionModelManager.getSchedules().get( key);
	        
	        if (schedule != null) 
           {
	           EquityOptionModelManager.getDividendStore( manager).setDividends( id, schedule.getEntries(), true);
           }
        }
    }
    

    
    @Override
    public void onInterestSourceChanged( Currency curr, RefSource reason)
    {
        LogWriter.Info( this, "Interest Channel switch", curr, reason);
        
        // The source is recorded before the lookup, so curves arriving later in onInterestCurve
        // are checked against the new choice.
        EquityOptionModelManager.getInterestSources( manager).put( curr, reason);
        
        CurveEntry entry = RefSource.MANUAL.equals( reason) 
                          ? (CurveEntry) EquityOptionModelManager.getManualCurves( manager).get( curr.toString()) 
                          : (CurveEntry) EquityOptionModelManager.getAutoCurves( manager).get( curr.toString());
        
        if (EquityOptionModelManager.guard == 0)
           if (entry == null)
              return;
        
        CurveValue shortTerm = entry.valueAt( 0.0);
        
        EquityOptionModelManager.getShortRates( manager).put( curr.toString(), shortTerm);
        
        // tell the RiskContext to update the currency
        RiskContext.getInstance().updateCurrency( curr.toString());
    }    
    
    
}
