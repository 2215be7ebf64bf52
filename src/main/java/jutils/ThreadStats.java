package jutils;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

/**
 * The CPU time one thread used since the record was made; update() reads it again.
 */
public class ThreadStats {
    static final ThreadMXBean MX = ManagementFactory.getThreadMXBean();
    private static final long NANOS_PER_MS = 1000000L;

    private final ThreadGroup group;
    private final Thread thread;
    private final String label;
    private final long startCpu;
    private long cpuTime;

    /**
     * @param label the name the record is shown under; null shows the thread's name
     */
    public ThreadStats(ThreadGroup group, Thread thread, String label) {
        this.group = group;
        this.thread = thread;
        this.label = label;
        this.startCpu = cpuNow(thread);
    }

    static long cpuNow(Thread thread) {
        if (!MX.isThreadCpuTimeSupported())
            return 0;
        long t = MX.getThreadCpuTime(thread.getId());
        return t < 0 ? 0 : t;
    }

    public Thread getThread() {
        return thread;
    }

    /** CPU nanoseconds used between the record's start and its last update. */
    public long getCpuTime() {
        return cpuTime;
    }

    public void update() {
        long now = cpuNow(thread);
        // A thread that ended reports no time any more; it keeps what it had used.
        if (now >= startCpu)
            cpuTime = now - startCpu;
    }

    /**
     * One line: group, thread, its CPU milliseconds and their share of the window.
     */
    public String format(long windowMs) {
        long ms = cpuTime / NANOS_PER_MS;
        long pct = windowMs > 0 ? ms * 100 / windowMs : 0;
        return group.getName() + "/" + (label != null ? label : thread.getName()) + ": " + ms + " ms cpu (" + pct + "%)"
                + details() + "\n";
    }

    /** What a detailed record adds to its line. */
    protected String details() {
        return "";
    }
}
