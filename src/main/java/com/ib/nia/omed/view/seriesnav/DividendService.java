package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.nia.refstore.RefData;
import com.ib.nia.refstore.RefSource;
import com.ib.nia.service.ServiceClient;

import javax.swing.SwingUtilities;

import feature.dividends.DividendManager;
import feature.dividends.DividendPackage;
import feature.dividends.ScheduleCallbackBase;

import jfix.OrderType;

/**
 * The dividend service: the program's instance (AppContext) hands out and keeps the dividend
 * packages of underlyings; a dividend pane's instance brings the dividends that arrive to the pane,
 * on the event thread.
 */
public class DividendService extends ServiceClient
{
    final DividendContentPane contentPane;
    private final DividendManager manager = new DividendManager();

    public DividendService()
    {
        this(null);
    }

    public DividendService(DividendContentPane contentPane)
    {
        this.contentPane = contentPane;
    }

    public void onDividends(DividendSchedule dividends, RefSource reason)
    {
        SwingUtilities.invokeLater(new DividendRefreshTask(this, dividends, new RefData(reason, System.currentTimeMillis())));
    }

    /** The underlying's package goes to cb.onSchedule, or cb.onFailure when none is known. */
    public void queryDividendPackage(int conId, OrderType type, Object context, ScheduleCallbackBase cb)
    {
        manager.requestPackage(conId, type, context, cb);
    }

    public void requestDividends(int conId, String kind, String key, ScheduleCallbackBase cb)
    {
        manager.requestPackage(conId, null, null, cb);
    }

    /** Keeps the edited package, so later queries of its underlying get it. */
    public void savePackage(DividendPackage dividendPackage)
    {
        manager.putPackage(dividendPackage.getKey().getUnderConid(), dividendPackage);
    }

    /** The dividend manager this service keeps the packages in (the session's, for the program's instance). */
    public DividendManager getManager()
    {
        return manager;
    }

    /** The dividend package of the contract's underlying goes to cb (see queryDividendPackage). */
    public void query(jclient.Contract2 contract, ScheduleCallbackBase cb)
    {
        queryDividendPackage(contract.getConid(), contract.getSecType(), null, cb);
    }
}
