/*
 * Pairs a time range with a cancelled flag; compareTo delegates only to the range's compareRange,
 * so the flag plays no part in ordering, and the static accessors expose both fields within the
 * package.
 */
package feature.timerange;

class CancellableSession implements Comparable {

    public CancellableSession(TimeRange session, boolean cancelled) {
        this.session = session;
        this.cancelled = cancelled;
    }

    public int compareSession(CancellableSession other) {
        return session.compareRange(other.session);
    }

    @Override
    public String toString() {
        String rc = session.toString();
        if (cancelled) {
            rc += " +cancel";
        }
        return rc;
    }

    /**
     * The cast throws ClassCastException for any other type.
     */
    public int compareTo(Object other) {
        return compareSession((CancellableSession) other);
    }

    static boolean isCancelled(CancellableSession s) {
        return s.cancelled;
    }

    static TimeRange getSession(CancellableSession s) {
        return s.session;
    }

    private final boolean cancelled;
    private final TimeRange session;

}
