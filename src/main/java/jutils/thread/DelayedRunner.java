/*
 * Runs a task on its own java.util.Timer thread, no sooner than minIntervalMs after the last
 * recorded run. When no task is pending, schedule creates a LogicChangeListener timer task; while
 * one is pending, further calls only set pendingRerun. That timer task reaches the runner's task,
 * lock, pendingTask, lastRunTime and pendingRerun through the static accessors, and this state is
 * shared under lock.
 */
package jutils.thread;

import java.util.Timer;
import java.util.TimerTask;

import jutils.BackgroundThread;
import jutils.StringUtils;

public class DelayedRunner {

    private final Runnable task;
    private final Timer timer;
    private final long minIntervalMs;
    /**
     * Guards pendingTask, lastRunTime and pendingRerun between schedule and the timer thread.
     */
    private final Object lock = new Object();
    private TimerTask pendingTask;
    /**
     * Zero means that no run has been recorded, which gives no delay.
     */
    private long lastRunTime;
    private boolean pendingRerun = false;
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public DelayedRunner(String timerName, int minIntervalMs, Runnable task) {
        this.task = task;
        this.minIntervalMs = minIntervalMs;
        timer = createTimer(timerName);
    }

    /**
     * Called from the constructor, before subclass fields are set. Subclasses may override it to
     * supply another timer.
     */
    protected Timer createTimer(String timerName) {
        return new Timer(BackgroundThread.threadName(timerName));
    }

    public void cancel() {
        // After this the timer accepts no tasks, and later schedule calls reach the Timer already
        // cancelled branch and only log.
        timer.cancel();
        cancelled = true;
    }

    public void schedule() {
        synchronized (lock) {
            if (pendingTask == null) {
                long elapsed = System.currentTimeMillis() - lastRunTime;
                int delay;
                // e.g. minIntervalMs 500 and a last run 200 ms ago give a delay of 300. A negative
                // elapsed time, from the clock moving back, gives 0.
                if (lastRunTime != 0L && elapsed < this.minIntervalMs && elapsed >= 0L) {
                    delay = (int) (this.minIntervalMs - elapsed);
                } else {
                    delay = 0;
                }
                this.pendingTask = new LogicChangeListener(this);

                try {
                    this.timer.schedule(this.pendingTask, (long) delay);
                } catch (Exception ex) {
                    // A cancelled timer is logged as a one-line message rather than a stack trace.
                    if (ex instanceof IllegalStateException && ex.getMessage().startsWith("Timer already cancelled")) {
                        StringUtils.logMessage(ex.toString());
                    } else {
                        StringUtils.logException(ex);
                    }
                }
            } else {
                // Coalesces bursts: however many calls arrive while a task waits, only this flag
                // is set.
                this.pendingRerun = true;
            }
        }
    }

    // accessors for the scheduled task
    static Runnable taskOf(DelayedRunner runner) {
        return runner.task;
    }

    static Object lockOf(DelayedRunner runner) {
        return runner.lock;
    }

    static TimerTask setPendingTask(DelayedRunner runner, TimerTask pendingTask) {
        runner.pendingTask = pendingTask;
        return pendingTask;
    }

    static long setLastRunTime(DelayedRunner runner, long lastRunTime) {
        runner.lastRunTime = lastRunTime;
        return lastRunTime;
    }

    static boolean isPendingRerun(DelayedRunner runner) {
        return runner.pendingRerun;
    }

    static boolean setPendingRerun(DelayedRunner runner, boolean pendingRerun) {
        runner.pendingRerun = pendingRerun;
        return pendingRerun;
    }
}
