package optionmodel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendEntry;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.refstore.RefSource;
import com.ib.nia.service.NiaService;

import feature.dividends.DividendPayment;

import jclient.Contract2;
import jclient.ContractCallback;
import jclient.RowContext;

public class EquityOptionModelManager
{
    /**
     * Guard flag read by the model classes; 0 is the normal mode.
     */
    public static int guard;

    /** Manual dividend schedules received, by underlying (SymbolKey to UnderlyingSchedule). */
    private static final Map schedules = new HashMap();

    /** The dividend source of each underlying, "Manual" or "Auto". */
    private static final Map dividendSources = new HashMap();

    static Map getSchedules()
    {
        return schedules;
    }

    static Map getDividendSources()
    {
        return dividendSources;
    }

    /** Curves by currency name, as the user entered them and as the feed sent them. */
    private final Map manualCurves = new HashMap();
    private final Map autoCurves = new HashMap();

    /** The short rate (a CurveValue) in use for each currency name. */
    private final Map shortRates = new HashMap();

    /** The chosen source (a RefSource) of each currency's interest curve. */
    private final Map interestSources = new HashMap();

    private final DividendStore dividendStore = new DividendStore();

    static Map getManualCurves( EquityOptionModelManager manager)
    {
        return manager.manualCurves;
    }

    static Map getAutoCurves( EquityOptionModelManager manager)
    {
        return manager.autoCurves;
    }

    static Map getShortRates( EquityOptionModelManager manager)
    {
        return manager.shortRates;
    }

    static Map getInterestSources( EquityOptionModelManager manager)
    {
        return manager.interestSources;
    }

    static DividendStore getDividendStore( EquityOptionModelManager manager)
    {
        return manager.dividendStore;
    }

    /** The source chosen for the currency's curve; the feed (AUTO) until the user picks another. */
    static RefSource getInterestSource( EquityOptionModelManager manager, Currency currency)
    {
        RefSource source = (RefSource) manager.interestSources.get( currency);
        return source == null ? RefSource.AUTO : source;
    }

    static CurveEntry buildCurve( EquityOptionModelManager manager, InterestCurve curve)
    {
        return new CurveEntry( curve);
    }

    /** The schedule's entries as payments: amount, ex-date and pay date of each, none special. */
    static Vector buildDividends( EquityOptionModelManager manager, DividendSchedule div)
    {
        Vector payments = new Vector();
        for (Iterator it = div.getEntries().iterator(); it.hasNext();)
        {
            DividendEntry entry = (DividendEntry) it.next();
            if (entry.getPayout() == null)
                continue;
            Expiry exDate = entry.getExDate() == null ? null : new Expiry( entry.getExDate().cal());
            String payDate = entry.getPayout().getPayDate() == null ? null : entry.getPayout().getPayDate().toYYYYMMDD();
            payments.add( new DividendPayment( entry.getPayout().getAmount(), exDate, payDate, false));
        }
        return payments;
    }

    private final MarketDataManager marketDataManager = new MarketDataManager();

    /** The market data of the rows this manager's models serve. */
    public MarketDataManager getMarketDataManager()
    {
        return marketDataManager;
    }

    /**
     * Asks the NIA service for the row's price model; the response builds or updates the row's
     * option model and binds it to the row's context. Both are held weakly while the request waits.
     */
    static void loadRowModel( EquityOptionModelManager manager, Contract2 row, RowContext hw)
    {
        NiaService.getInstance().subscribe( new RowWeakResponseListener( manager, new ContractID( row.getConid()),
                                                                        new WeakReference( row), new WeakReference( hw)));
    }

    /** The row's context re-reads its values, so it shows what the row's new model gives. */
    static void bindRowModel( EquityOptionModelManager manager, Contract2 row, RowContext hw)
    {
        hw.update();
    }

    /** The last application state reported under each key (see KeyedCallback). */
    private final Map appStates = new HashMap();

    /** Records the application state that the callback registered under the key reported. */
    static void notifyState( EquityOptionModelManager manager, String key, String stateStr)
    {
        synchronized( manager.appStates )
        {
            manager.appStates.put( key, stateStr);
        }
    }

    /**
     * Asks the NIA service for the row's price model; the first response builds the row's option
     * model (when it has none) and hands it to the callback, then the request detaches.
     */
    static void loadModel( EquityOptionModelManager manager, Contract2 row, ContractCallback callback)
    {
        NiaService.getInstance().subscribe( new RowResponseListener( manager, new ContractID( row.getConid()), row, callback));
    }

    /**
     * The currency's short rate follows the stored curve of the source chosen for it (the feed's
     * until the user picks another); without that curve it stays as it is.
     */
    static void updateRate( EquityOptionModelManager manager, String currency)
    {
        RefSource source = RefSource.AUTO;
        for (Iterator it = manager.interestSources.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            if (String.valueOf( entry.getKey()).equals( currency))
                source = (RefSource) entry.getValue();
        }
        CurveEntry curve = (CurveEntry) (RefSource.MANUAL.equals( source) ? manager.manualCurves : manager.autoCurves).get( currency);
        if (curve != null)
            manager.shortRates.put( currency, curve.valueAt( 0.0));
    }
}
