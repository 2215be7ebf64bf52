/*
 * Calls PermissionManager's static applyState and checkPermission for the contract key IBM. A
 * listener records every notice as text, and a callback counts unregister calls. The final asserts
 * check the whole sequence of notices and the number of unregisters.
 */
package feature.permission;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.FeedEvent;

import jfix.ConidExchangePair;

import org.junit.jupiter.api.Test;

class PermissionManagerTest {

    /** A pending state waits until the timeout has passed; a request is answered once; a final answer is kept and answers the next check at once. */
    @Test
    void aRequestIsAnsweredOnceAndOnlyAFinalStateIsKept() {
        PermissionManager manager = new PermissionManager();
        final List told = new ArrayList();
        // Records each notice as "key state", so the expected list string shows both the order and
        // the count of notices.
        PermissionListener callback = new PermissionListener() {
            public void permissionChanged(String contractKey, PermissionState state) {
                told.add(contractKey + " " + state);
            }
        };
        final int[] unregistered = new int[1];
        PermissionCallback listener = new PermissionCallback() {
            public void onFeedEvent(FeedEvent event) {
            }

            public void unregister() {
                unregistered[0]++;
            }
        };
        StateHolder first = new StateHolder();
        // PENDING is applied twice on the same holder, the second time after expire(). The manager
        // keeps no state for IBM, and only one Pending notice is expected.
        PermissionManager.applyState("IBM", PermissionState.PENDING, first, manager, listener, callback);
        first.expire();
        PermissionManager.applyState("IBM", PermissionState.PENDING, first, manager, listener, callback);
        assertNull(manager.getState("IBM"));

        StateHolder second = new StateHolder();
        // On a new holder, DELAYED is kept. The later REAL_TIME on the same holder is expected to
        // be neither stored nor told.
        PermissionManager.applyState("IBM", PermissionState.DELAYED, second, manager, listener, callback);
        PermissionManager.applyState("IBM", PermissionState.REAL_TIME, second, manager, listener, callback);
        assertEquals(PermissionState.DELAYED, manager.getState("IBM"));

        Contract2 contract = new Contract2() {
            public String getContractKey() {
                return "IBM";
            }
        };
        // Answered from the kept DELAYED state, giving the third notice without any new state
        // being applied.
        PermissionManager.checkPermission(manager, contract, ConidExchangePair.forConid(8314), callback, null);
        assertEquals("[IBM Pending, IBM Delayed, IBM Delayed]", told.toString());
        // Two unregister calls are expected over the whole run.
        assertEquals(2, unregistered[0]);
    }
}
