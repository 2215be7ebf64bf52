package com.ib.nia.model.task;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.model.data.PriceRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A pricing job over a set of contracts, run again and again at its interval once started. The
 * price map holds the last record reported per contract; a fresh record with timestamp zero marks
 * a contract not priced yet.
 */
public abstract class PricingTask {
    private static final Timer TIMER = new Timer("NiaPricing", true);
    private static int lastRequestId;

    private final HashMap priceMap = new HashMap();
    private final int requestId;
    private int interval = 1000;
    private int runState;
    private TimerTask pending;

    public PricingTask(Collection contracts) {
        synchronized (PricingTask.class) {
            requestId = ++lastRequestId;
        }
        for (Iterator it = contracts.iterator(); it.hasNext();)
            priceMap.put(it.next(), new PriceRecord(0L));
    }

    public void addContract(ContractID contract) {
        synchronized (priceMap) {
            if (!priceMap.containsKey(contract))
                priceMap.put(contract, new PriceRecord(0L));
        }
    }

    public void removeContract(ContractID contract) {
        synchronized (priceMap) {
            priceMap.remove(contract);
        }
    }

    public Collection getContracts() {
        synchronized (priceMap) {
            return new ArrayList(priceMap.keySet());
        }
    }

    protected HashMap getPriceMap() {
        return priceMap;
    }

    protected long currentTime() {
        return System.currentTimeMillis();
    }

    public int getRequestId() {
        return requestId;
    }

    protected void setInterval(int millis) {
        interval = millis;
    }

    protected int getRunState() {
        return runState;
    }

    /** Prices the contracts once; true when the task has nothing left to wait for. */
    protected abstract boolean runPricing();

    public abstract String getTaskName();

    protected boolean isReady() {
        return true;
    }

    public synchronized void start() {
        if (runState != 0)
            return;
        runState = 1;
        schedule(0);
    }

    public synchronized void stop() {
        runState = 0;
        if (pending != null)
            pending.cancel();
        pending = null;
    }

    private synchronized void schedule(long delay) {
        if (runState == 0)
            return;
        pending = new TimerTask() {
            public void run() {
                synchronized (PricingTask.this) {
                    if (pending != this)
                        return;
                }
                runOnce();
            }
        };
        TIMER.schedule(pending, delay);
    }

    /** One run: prices when ready, then comes back after the interval (at once while incomplete). */
    void runOnce() {
        boolean complete = true;
        try {
            if (isReady()) {
                synchronized (priceMap) {
                    complete = runPricing();
                }
            }
        } catch (RuntimeException e) {
            LogWriter.Warn(this, new Object[]{getTaskName(), e});
        }
        schedule(complete ? interval : Math.min(interval, 100));
    }
}
