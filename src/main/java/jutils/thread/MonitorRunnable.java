/*
 * Runnable submitted to the executor; it calls its TimedThreadMonitor's private runWork through
 * runWorkOf.
 */
package jutils.thread;

class MonitorRunnable implements Runnable {

    final TimedThreadMonitor monitor;

    MonitorRunnable(TimedThreadMonitor monitor) {
        this.monitor = monitor;
    }

    public void run() {
        TimedThreadMonitor.runWorkOf(monitor);
    }
}
