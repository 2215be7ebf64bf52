/*
 * Schedules a Runnable on a java.util.Timer, either once after initialDelay or repeatedly with
 * period as a fixed delay between runs. The static factories fill in defaults and use a shared
 * timer created on first need. The constructor schedules right away only when initialSleep is
 * true; otherwise scheduling waits for restart or setPeriod. Each scheduling creates a fresh
 * MenuEntry task around this runner, which can read active and set running through the static
 * accessors. fire runs the task on the calling thread, without the timer.
 */
package jutils.thread;

import java.util.Timer;
import java.util.TimerTask;

import obtator.jutils.thread.Snoozer;

public class SnoozeRunner extends Snoozer {

    /**
     * The thread that Timer(String) creates is not a daemon.
     */
    private static Timer sharedTimer = null;
    private final Runnable task;
    private TimerTask scheduled;
    private final Timer timer;
    private int period;
    private int initialDelay;
    private volatile boolean active;
    private volatile boolean running;

    public static Snoozer create(Runnable task) {
        // One-shot after 100 ms; it is not scheduled until restart.
        return createOnce(100, task);
    }

    public static Snoozer createWithPeriod(int initialDelay, int rate, Runnable task) {
        return createConfigured(initialDelay, false, rate, task);
    }

    public static Snoozer createDelayed(int initialDelay, Runnable task) {
        // Passes 100 as the initial delay and the argument as the period, e.g. createDelayed(500,
        // r) runs r 100 ms after restart and then every 500 ms.
        return createConfigured(100, false, initialDelay, task);
    }

    public static Snoozer createOnce(int initialDelay, Runnable task) {
        // A rate of -1 makes a one-shot runner that starts inactive.
        return createConfigured(initialDelay, false, -1, task);
    }

    public static Snoozer createStarted(int initialDelay, Runnable task) {
        // The same one-shot runner, but scheduled during construction.
        return createConfigured(initialDelay, true, -1, task);
    }

    public static Snoozer createConfigured(int initialDelay, boolean fireNow, int rate, Runnable task) {
        return newInstance(initialDelay, fireNow, rate, task, getSharedTimer());
    }

    public static Snoozer newInstance(int initialDelay, boolean initialSleep, int rate, Runnable task, Timer timer) {
        return new SnoozeRunner(task, initialDelay, initialSleep, rate, timer);
    }

    private static synchronized Timer getSharedTimer() {
        // Lazy creation is synchronized, so concurrent first calls share one timer.
        if (sharedTimer == null) {
            sharedTimer = new Timer("ThreadSnoozer");
        }
        return sharedTimer;
    }

    protected Runnable getTask() {
        return task;
    }

    protected SnoozeRunner(Runnable task, int initialDelay, boolean initialSleep, int rate, Timer timer) {
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = rate;
        this.timer = timer;
        // A positive period marks the runner active; one-shot runners start inactive.
        active = this.period > 0;
        if (initialSleep) {
            this.schedule();
        }
    }

    private void schedule() {
        // A new task is needed each time, since a TimerTask that was scheduled once cannot be
        // scheduled again.
        scheduled = this.newScheduledTask();
        if (this.period > 0) {
            // Fixed-delay repetition: each run comes period ms after the previous one actually
            // started.
            this.timer.schedule(this.scheduled, (long) this.initialDelay, (long) this.period);
        } else {
            this.timer.schedule(this.scheduled, (long) this.initialDelay);
        }
    }

    private TimerTask newScheduledTask() {
        return new MenuEntry(this);
    }

    @Override
    public void fire() {
        this.task.run();
    }

    @Override
    public synchronized void restart() {
        this.cancelScheduled();
        this.running = false;
        this.schedule();
    }

    @Override
    public void setActive(boolean active) {
        if (this.active != active) {
            // Turning on a one-shot runner reuses initialDelay as its period, e.g. createOnce(200,
            // r) then setActive(true) gives period 200. Nothing is rescheduled here, so the change
            // takes effect at the next restart.
            if (this.active) {
                this.active = false;
            } else {
                this.active = true;
                if (this.period <= 0) {
                    this.period = this.initialDelay;
                }
            }

        }
    }

    @Override
    public void cancelScheduled() {
        if (this.scheduled != null) {
            // Cancelling stops future runs of the old task, and clearing the reference makes a
            // second call a no-op.
            this.scheduled.cancel();
            this.scheduled = null;
        }

    }

    @Override
    public void setPeriod(int period) {
        this.period = period;
        // The period also becomes the initial delay, so the first run comes period ms later.
        // Period 0 schedules a single immediate run, and a negative period makes Timer.schedule
        // throw IllegalArgumentException.
        this.initialDelay = period;
        this.active = this.period > 0;
        this.cancelScheduled();
        this.schedule();
    }

    static boolean isActive(SnoozeRunner runner) {
        return runner.active;
    }

    static boolean isRunning(SnoozeRunner runner) {
        return runner.running;
    }

    static boolean setRunning(SnoozeRunner runner, boolean param) {
        return runner.running = param;
    }
}
