package jutils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task on its own named thread every interval once scheduled, until cancelled.
 */
public class RepeatingTask {
    private final String name;
    private final Runnable task;
    private Timer timer;
    private volatile boolean running;

    public RepeatingTask(String name, Runnable task) {
        this.name = name;
        this.task = task;
    }

    /**
     * Runs the task now and then every interval; a schedule already made is replaced.
     */
    public synchronized void schedule(long intervalMillis) {
        cancel();
        timer = new Timer(BackgroundThread.threadName(name), true);
        timer.schedule(new TimerTask() {
            public void run() {
                running = true;
                try {
                    task.run();
                } catch (Throwable t) {
                    StringUtils.logException(name, t);
                } finally {
                    running = false;
                }
            }
        }, 0, Math.max(1, intervalMillis));
    }

    public synchronized boolean isScheduled() {
        return timer != null;
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
