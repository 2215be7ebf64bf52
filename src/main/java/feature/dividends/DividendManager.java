package feature.dividends;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jclient.Contract2;

import jfix.OrderType;

import jutils.BackgroundThread;

import optionmodel.Expiry;
import optionmodel.SymbolKey;

/**
 * Keeps the dividend packages known per underlying and delivers them, and all schedule notices, on
 * one queue thread in the order they were posted.
 */
public class DividendManager
{
    private final Map packages = new HashMap();
    /** The schedule loader of each contract whose schedule was asked for, by conid. */
    private final Map loaders = new HashMap();
    private final ExecutorService queue = Executors.newSingleThreadExecutor(r -> new BackgroundThread(r, "Dividends"));

    public void post(Runnable task)
    {
        queue.execute(task);
    }

    /** Keeps the package of the underlying; a schedule already derived for it follows the package. */
    public void putPackage(long conId, DividendPackage dividendPackage)
    {
        ScheduleLoader loader;
        synchronized (this)
        {
            packages.put(Long.valueOf(conId), dividendPackage);
            loader = (ScheduleLoader) loaders.get(Long.valueOf(conId));
        }
        if (loader != null)
            loader.applySchedule(dividendPackage);
    }

    public synchronized DividendPackage getPackage(long conId)
    {
        return (DividendPackage) packages.get(Long.valueOf(conId));
    }

    /**
     * Delivers the package of the underlying. An underlying seen for the first time gets a package with
     * no payments, kept here, so that its schedule can be entered by hand. Without a conid it fails.
     */
    public void requestPackage(long conId, OrderType type, Object context, ScheduleCallbackBase callback)
    {
        if (conId <= 0)
            post(new FailureTask(new ScheduleOwner(DividendPackage.EMPTY), callback));
        else
            post(new ScheduleTask(new ScheduleOwner(packageFor(conId, type)), callback));
    }

    private synchronized DividendPackage packageFor(long conId, OrderType type)
    {
        DividendPackage found = getPackage(conId);
        if (found == null)
        {
            found = new DividendPackage(new UnderlyingSchedule(new ArrayList()), new SymbolKey(type, (int) conId));
            packages.put(Long.valueOf(conId), found);
        }
        return found;
    }

    /** The schedule derived for the contract (all payments of its package) once asked for and loaded; null before. */
    public synchronized DerivedSchedule getSchedule(Contract2 contract)
    {
        ScheduleLoader loader = (ScheduleLoader) loaders.get(Long.valueOf(contract.getConid()));
        return loader == null ? null : loader.getDerived();
    }

    /** Asks for the contract's schedule; the consumer gets it once the contract's package is loaded. */
    public void requestSchedule(Contract2 contract, DerivedConsumer consumer)
    {
        ScheduleLoader loader;
        synchronized (this)
        {
            Long key = Long.valueOf(contract.getConid());
            loader = (ScheduleLoader) loaders.get(key);
            if (loader == null)
            {
                loader = new ScheduleLoader(this);
                loaders.put(key, loader);
            }
        }
        loader.requestSchedule(new ScheduleRequest(contract.getConid(), contract.getContext(), Expiry.NONE),
                contract.getType(), consumer);
    }

    /** The schedule derived for the contract (getSchedule). */
    public DerivedSchedule scheduleFor(Contract2 contract)
    {
        return getSchedule(contract);
    }
}
