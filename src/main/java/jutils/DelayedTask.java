package jutils;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Runs a task once after a delay, on the event thread or on its own named thread.
 */
public class DelayedTask {
    private final String name;
    private final long defaultDelay;
    private final Runnable task;
    private Timer timer;

    public DelayedTask(String name, long defaultDelay, Runnable task) {
        this.name = name;
        this.defaultDelay = defaultDelay;
        this.task = task;
    }

    public synchronized boolean isScheduled() {
        return timer != null;
    }

    public void schedule() {
        schedule(true, defaultDelay);
    }

    /**
     * Runs the task after the delay; a run already scheduled stays as it is.
     */
    public synchronized void schedule(final boolean onEventThread, long delay) {
        if (timer != null)
            return;
        final Timer t = new Timer(BackgroundThread.threadName(name), true);
        timer = t;
        t.schedule(new TimerTask() {
            public void run() {
                synchronized (DelayedTask.this) {
                    if (timer != t)
                        return;
                    t.cancel();
                    timer = null;
                }
                if (onEventThread)
                    SwingUtilities.invokeLater(task);
                else
                    task.run();
            }
        }, Math.max(0, delay));
    }

    /**
     * Drops the run scheduled and schedules it again after the delay.
     */
    public synchronized void restart(boolean onEventThread, long delay) {
        cancel();
        schedule(onEventThread, delay);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
