/*
 * On perform, sets the expiry of every cached ES future and IBM EFP that has a security definition
 * to the last day of the current month, fires a market data update for each changed contract, and
 * logs how many were changed.
 */
package pelbetec.privatehk;

import java.awt.Component;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import jclient.Contract2;
import jfix.OrderType;

import jclient.AppContext;

/**
 * Makes the session's ES futures and IBM EFPs expire this month, as a future rollover comes.
 */
class SimulationMgr$14 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$14( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // the last day of this month
        Calendar month = Calendar.getInstance();
        // getActualMaximum gives the real length of the month, so the day becomes 30 in a 30-day
        // month and 29 in a leap February; formatted as yyyyMMdd this yields an eight-digit
        // string.
        month.set( Calendar.DAY_OF_MONTH, month.getActualMaximum( Calendar.DAY_OF_MONTH));
        String expiry = new SimpleDateFormat( "yyyyMMdd").format( month.getTime());
        int count = 0;
        for (Iterator it = ac.getContractCache().getContracts().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            boolean esFuture = "ES".equals( contract.getSymbol()) && contract.getSecType() == OrderType.FUTURE;
            boolean ibmEfp = "IBM".equals( contract.getSymbol()) && contract.isEfp();
            // Contracts without a SecDef are skipped and not counted, since they have no expiry to
            // set.
            if ((esFuture || ibmEfp) && contract.getSecDef() != null) {
                contract.getSecDef().setExpiry( expiry);
                contract.getMarketData().fireUpdate();
                count++;
            }
        }
        getSupport().log( count + " contracts now expire on " + expiry);
    }
}
