/*
 * Extends a thread record with the user CPU time the thread has used since this record was made,
 * plus its current state and top stack frame, which details appends to the base text after each
 * update.
 */
package jutils;

/**
 * A thread's record that also shows its user time, state and where it runs.
 */
public class DetailedThreadStats extends ThreadStats {
    private static final long NANOS_PER_MS = 1000000L;

    private final long startUser;
    private long userTime;

    public DetailedThreadStats(ThreadGroup group, Thread thread, String label) {
        super(group, thread, label);
        this.startUser = userNow(thread);
    }

    private static long userNow(Thread thread) {
        if (!MX.isThreadCpuTimeSupported())
            return 0;
        long t = MX.getThreadUserTime(thread.getId());
        return t < 0 ? 0 : t;
    }

    public void update() {
        super.update();
        long now = userNow(getThread());
        // A reading below the start leaves userTime at its last value, so it never goes negative.
        if (now >= startUser)
            userTime = now - startUser;
    }

    protected String details() {
        StackTraceElement[] stack = getThread().getStackTrace();
        // Integer division truncates: 2,500,000 ns shows as "user 2 ms"; a thread that is not
        // alive has an empty stack, so the frame is left out.
        return ", user " + userTime / NANOS_PER_MS + " ms, " + getThread().getState()
                + (stack.length > 0 ? " at " + stack[0] : "");
    }
}
