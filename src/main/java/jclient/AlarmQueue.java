package jclient;

import java.util.LinkedHashSet;

/**
 * The instruments whose alarms are to be checked: their market data changed. A thread of its own
 * checks each one's alarms against its market data, away from the feed's thread.
 */
public class AlarmQueue implements Runnable {

    private final LinkedHashSet pending = new LinkedHashSet();
    private Thread thread;

    public synchronized void start() {
        if (thread != null)
            return;
        thread = new Thread(this, "AlarmQueue");
        thread.setDaemon(true);
        thread.start();
    }

    /** Queues the instrument once, however often its data changes before it is checked. */
    public synchronized void add(Instrument2 instrument) {
        if (instrument != null && pending.add(instrument))
            notifyAll();
    }

    public void run() {
        while (true) {
            Instrument2 instrument;
            synchronized (this) {
                while (pending.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                instrument = (Instrument2) pending.iterator().next();
                pending.remove(instrument);
            }
            MarketData md = instrument.getMarketData();
            Alarms alarms = md == null ? null : md.getAlarms();
            if (alarms != null)
                alarms.check(md);
        }
    }
}
