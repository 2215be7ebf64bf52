package jutils.thread;

import java.util.TimerTask;

/** The watchdog of a TimedThreadMonitor: when the time is up, the unfinished work is cancelled. */
public class MenuController extends TimerTask {
    private final TimedThreadMonitor monitor;

    MenuController(TimedThreadMonitor monitor) {
        this.monitor = monitor;
    }

    public void run() {
        TimedThreadMonitor.cancelFutureOf(monitor);
    }
}
