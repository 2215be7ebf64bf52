/*
 * Drives one RiskFeedSubscriptions through addListener, subscribe and unsubscribe for two
 * callbacks, then reads its listenersByContract map directly to see which callback sits on each
 * ContractID.
 */
package broker.riskfeed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.ib.jolt.ref.contract.ContractID;

/** A callback parked and let go again listens on its own contracts, and on those added meanwhile. */
class RiskFeedSubscriptionsTest {

    @Test
    void aParkedCallbackComesBackOnItsOwnContracts() {
        RiskFeedSubscriptions subscriptions = new RiskFeedSubscriptions();
        ContractCallback a = (id, result) -> { };
        ContractCallback b = (id, result) -> { };
        subscriptions.addListener(new ContractID(1), a);
        subscriptions.addListener(new ContractID(2), b);
        // Only a is passed to subscribe; b is never parked, so its list on contract 2 is the
        // control. The registration on contract 3 happens while a is parked.
        subscriptions.subscribe(a);
        subscriptions.addListener(new ContractID(3), a);
        subscriptions.unsubscribe(a);
        // The lookups use fresh ContractID objects, so keys must match by equals, and each list
        // must hold exactly one callback, so a duplicate entry fails too.
        assertEquals(Collections.singletonList(a), subscriptions.listenersByContract.get(new ContractID(1)));
        assertEquals(Collections.singletonList(b), subscriptions.listenersByContract.get(new ContractID(2)));
        assertEquals(Collections.singletonList(a), subscriptions.listenersByContract.get(new ContractID(3)));
    }
}
