package broker.riskfeed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A parked callback's contracts, kept subscribed on a feed of their own while the callback is
 * parked: their results still reach the stores' buffers, not the callback.
 */
public class PendingSubscription {
    final Set contracts;
    final ServiceListener serviceListener;

    public PendingSubscription(final RiskFeedSubscriptions owner, Collection contracts) {
        this.contracts = new HashSet(contracts);
        this.serviceListener = new ServiceListener() {
            public void onResults(Map results) {
                FeedServiceListener.buffer(owner, results);
            }
        };
    }
}
