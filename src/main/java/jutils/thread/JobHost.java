package jutils.thread;

import javax.swing.Timer;

/**
 * Paces a job on the event thread: a request starts the delay, requests during the delay join it,
 * and the job runs once when the delay ends.
 */
public class JobHost {
    private final Timer timer;
    private final Runnable job;

    private JobHost(int delayMs, Runnable job) {
        this.job = job;
        this.timer = new Timer(delayMs, new TargetActionListener(this));
        this.timer.setRepeats(false);
    }

    public static JobHost create(int delayMs, Runnable job) {
        return new JobHost(delayMs, job);
    }

    /**
     * Requests a run; the run waits for the end of the current delay.
     */
    public void trigger() {
        if (!timer.isRunning())
            timer.start();
    }

    public void schedule() {
        trigger();
    }

    public void refresh() {
        trigger();
    }

    public void start() {
        trigger();
    }

    /**
     * Starts the delay over, so the run waits for a quiet delay.
     */
    public void restart() {
        timer.restart();
    }

    public void stop() {
        timer.stop();
    }

    public void cancel() {
        timer.stop();
    }

    void execute() {
        job.run();
    }

    static void tickOf(JobHost host) {
        host.execute();
    }
}
