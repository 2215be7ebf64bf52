package obtator.jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs a task on the event thread after a delay: once (schedule, runLater) or every period until
 * stopped (create).
 */
public class DelayedRunner {
    private final Timer timer;

    private DelayedRunner(int delayMs, int periodMs, boolean repeats, final Runnable task) {
        timer = new Timer(periodMs, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
        timer.setInitialDelay(delayMs);
        timer.setRepeats(repeats);
    }

    /**
     * Runs the task once after the delay; the returned runner can cancel it.
     */
    public static DelayedRunner schedule(int delayMs, Runnable task) {
        DelayedRunner runner = new DelayedRunner(delayMs, delayMs, false, task);
        runner.start();
        return runner;
    }

    public static DelayedRunner runLater(int delayMs, Runnable task) {
        return schedule(delayMs, task);
    }

    /**
     * A runner, not yet started, that runs the task every delay.
     */
    public static DelayedRunner create(int delayMs, Runnable task) {
        return new DelayedRunner(delayMs, delayMs, true, task);
    }

    /**
     * A runner, not yet started, that runs the task after the delay and then every period.
     */
    public static DelayedRunner create(int delayMs, int periodMs, Runnable task) {
        return new DelayedRunner(delayMs, periodMs, true, task);
    }

    /** (Re)starts the runner: its next run comes a full delay from now. */
    public void schedule() {
        timer.restart();
    }

    public void start() {
        timer.start();
    }

    public void restart() {
        timer.restart();
    }

    public void stop() {
        timer.stop();
    }

    public void cancel() {
        timer.stop();
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

    /**
     * Sets the delay before the next run (and between runs of a repeating runner).
     */
    public void setDelay(int delayMs) {
        timer.setInitialDelay(delayMs);
        timer.setDelay(delayMs);
    }
}
