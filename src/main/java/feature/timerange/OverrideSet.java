/*
 * Sorted set of CancellableSession entries, ordered by their ranges via compareTo, plus one
 * optional override entry held apart from the set; toString shows only the override when one is
 * set, otherwise the set's contents.
 */
package feature.timerange;

import java.util.TreeSet;

/**
 *  A sorted set of <code>CancellableSession</code>s with an optional override session.
 */
class OverrideSet extends TreeSet {

    /**
     *
     * @param ts an override session or null
     */
    public void setOverride(CancellableSession ts) {
        override = ts;
    }

    public TimeRange getOverride() {
        // Call only when hasOverride is true; the null override would throw here.
        return CancellableSession.getSession(override);
    }

    public boolean hasOverride() {
        return override != null;
    }

    CancellableSession override;

    public CancellableSession[] toEntryArray() {
        CancellableSession[] a = new CancellableSession[0];
        a = (CancellableSession[]) super.toArray(a);
        return a;
    }

    @Override
    public String toString()
    {
        if (hasOverride())
        {
            return "override: " + getOverride();
        }
        else
        {
            return super.toString();
        }
    }
}
