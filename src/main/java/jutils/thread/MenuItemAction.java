package jutils.thread;

import java.util.TimerTask;

/** The periodic run that drops old entries of a TimedMapCache. */
public class MenuItemAction extends TimerTask {
    private final TimedMapCache cache;

    MenuItemAction(TimedMapCache cache) {
        this.cache = cache;
    }

    public void run() {
        cache.compress();
    }
}
