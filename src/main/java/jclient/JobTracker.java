package jclient;

/** Counts the work running for a job's window, so the window shows busy while any runs. */
public class JobTracker {

    public static void enter(ScheduledJob job) {
        job.registerWindow();
    }

    public static void exit(ScheduledJob job) {
        job.unregisterWindow();
    }
}
