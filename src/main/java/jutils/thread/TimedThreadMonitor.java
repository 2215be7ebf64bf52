/*
 * Runs doWork on the given executor while a watchdog on a shared daemon timer fires after
 * timeoutMs. start schedules the watchdog, a MenuController built around this monitor, then
 * submits MonitorRunnable, which calls runWork. Through cancelFutureOf, cancelFuture cancels the
 * submitted work with interruption unless it already finished, was cancelled or reported an
 * interrupt.
 */
package jutils.thread;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class TimedThreadMonitor {

    private final ExecutorService executor;
    private final long timeoutMs;
    private final Runnable workTask;
    private final TimerTask watchdogTask;
    private static final Timer monitorTimer = new Timer("JTS-TimedThreadMonitor", true);
    private Future future;
    private boolean interrupted;

    protected abstract void onInterrupted();

    protected abstract void doWork() throws InterruptedException;

    protected abstract void onComplete();

    public TimedThreadMonitor(ExecutorService executor, long timeoutMs) {
        watchdogTask = new MenuController(this);
        this.executor = executor;
        this.timeoutMs = timeoutMs;
        workTask = new MonitorRunnable(this);
    }

    private void cancelFuture() {
        // Skipped when there is no future yet or the work is already over; cancel(true) interrupts
        // the worker thread.
        if (!interrupted) {
            if (future != null) {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                }
            }
        }
    }

    public void start() {
        // Each monitor can start only once, since the watchdog TimerTask cannot be scheduled a
        // second time.
        monitorTimer.schedule(watchdogTask, timeoutMs);
        future = executor.submit(workTask, null);
    }

    private void runWork() {
        try {
            doWork();
        } catch (InterruptedException ex) {
            interrupted = true;
            // onComplete still follows in the finally block, after onInterrupted, and also after
            // any other exception from doWork.
            onInterrupted();
        } finally {
            onComplete();
        }
    }

    static void cancelFutureOf(TimedThreadMonitor monitor) {
        monitor.cancelFuture();
    }

    static void runWorkOf(TimedThreadMonitor monitor) {
        monitor.runWork();
    }
}
