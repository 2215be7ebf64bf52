package feature.dividends;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jfix.OrderType;

import jutils.BackgroundThread;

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

    /** Delivers the package of the underlying, or a failure when none is known. */
    public void requestPackage(long conId, OrderType type, Object context, ScheduleCallbackBase callback)
    {
        DividendPackage found = getPackage(conId);
        if (found != null)
            post(new ScheduleTask(new ScheduleOwner(found), callback));
        else
            post(new FailureTask(new ScheduleOwner(DividendPackage.EMPTY), callback));
    }
}
