package jclient;

/** Tells its listener of each bulletin of the type it watches (type 1), as its handler (BulletinListener) receives them. */
public class BulletinMonitor {
    private final Runnable listener;
    private int count;

    public BulletinMonitor(Runnable listener) {
        this.listener = listener;
    }

    public feature.bulletin.BulletinHandler getHandler() {
        return new BulletinListener(this);
    }

    /** How many bulletins it was told of. */
    public synchronized int getCount() {
        return count;
    }

    static void notifyBulletin(BulletinMonitor monitor) {
        synchronized (monitor) {
            monitor.count++;
        }
        monitor.listener.run();
    }
}
