package feature.dividends;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jfix.OrderType;

import jutils.BackgroundThread;

import optionmodel.SymbolKey;

/**
 * Keeps the dividend packages known per underlying and delivers them, and all schedule notices, on
 * one queue thread in the order they were posted.
 */
public class DividendManager
{
    private final Map packages = new HashMap();
    private final ExecutorService queue = Executors.newSingleThreadExecutor(r -> new BackgroundThread(r, "Dividends"));

    public void post(Runnable task)
    {
        queue.execute(task);
    }

    public synchronized void putPackage(long conId, DividendPackage dividendPackage)
    {
        packages.put(Long.valueOf(conId), dividendPackage);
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
            putPackage(conId, found);
        }
        return found;
    }
}
