/*
 * Walks a LiveOrdersTracker through its states: processed once orders arrive with no request
 * pending, and not processed while any pending request id remains, whether that id is later
 * removed or completed. An id added after processing does not change the state.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LiveOrdersTrackerTest {

    @Test
    void processedOnceTheOrdersCameAndNoRequestIsPending() {
        LiveOrdersTracker tracker = new LiveOrdersTracker();
        assertFalse(tracker.isProcessed());
        tracker.onOrdersReceived();
        assertTrue(tracker.isProcessed());

        RequestId first = new RequestId();
        RequestId second = new RequestId();
        tracker.onOrdersRequested();
        tracker.addPending(first);
        tracker.addPending(second);
        tracker.onOrdersReceived();
        // With two ids pending, receiving the orders is not enough; each id must be cleared.
        assertFalse(tracker.isProcessed());
        tracker.removePending(first);
        assertFalse(tracker.isProcessed());
        tracker.completePending(second);
        assertTrue(tracker.isProcessed());

        // a request id that comes after the orders were processed is ignored
        tracker.addPending(new RequestId());
        tracker.onOrdersReceived();
        assertTrue(tracker.isProcessed());
    }
}
