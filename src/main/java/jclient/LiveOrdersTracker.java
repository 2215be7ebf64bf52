/*
 * Thread-safe state for a live-orders request: REQUESTED after the request, RECEIVED once orders
 * arrive while sub-requests are still pending, and PROCESSED when none are left. Every method
 * synchronizes on the tracker.
 */
package jclient;

import java.util.HashSet;
import java.util.Set;

import jclient.RequestId;

/**
 * Tracks the progress of a live orders request and tells whether all pending requests are processed.
 */
public class LiveOrdersTracker {

    /**
     * Starts as REQUESTED; onOrdersRequested resets to it and clears the pending ids.
     */
    private LiveOrdersTracker.State state = LiveOrdersTracker.State.REQUESTED;
    private final Set pending = new HashSet(); // pending request ids

    /**
     * @return true once all pending requests are processed
     */
    public synchronized boolean isProcessed() {
        return state == LiveOrdersTracker.State.PROCESSED;
    }

    public synchronized void onOrdersRequested() {
        pending.clear();
        state = LiveOrdersTracker.State.REQUESTED;
    }

    public synchronized void onOrdersReceived() {
        // Example: no pending ids when the orders arrive gives PROCESSED at once; two pending ids
        // give RECEIVED until removals empty the set.
        state = pending.isEmpty() ? LiveOrdersTracker.State.PROCESSED : LiveOrdersTracker.State.RECEIVED;
    }

    public synchronized void addPending(final RequestId requestId) {
        // With branchFlag 0, ids added after processing are ignored, so PROCESSED holds until the
        // next onOrdersRequested.
        if (AppContext.branchFlag == 0 && state == LiveOrdersTracker.State.PROCESSED)
            return;
        pending.add(requestId);
    }

    /**
     * With branchFlag 0 the state becomes PROCESSED only when this removal empties the set; with
     * another flag any call marks it processed.
     */
    public synchronized void removePending(final RequestId requestId) {
        if (AppContext.branchFlag == 0 && state == LiveOrdersTracker.State.PROCESSED)
            return;
        if (AppContext.branchFlag == 0)
            pending.remove(requestId);
        if (AppContext.branchFlag == 0 && !pending.isEmpty())
            return;
        state = LiveOrdersTracker.State.PROCESSED;
    }

    public synchronized void completePending(final RequestId requestId) {
        removePending(requestId);
    }

    public static enum State {
        REQUESTED, RECEIVED, PROCESSED
    }
}
