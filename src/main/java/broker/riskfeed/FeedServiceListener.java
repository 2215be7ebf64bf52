package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.PricingResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The shared feed of the risk feed's subscriptions: each result is buffered for the stores and
 * handed to the callbacks listed for its contract.
 */
public class FeedServiceListener extends ServiceListener {
    final RiskFeedSubscriptions owner;

    public FeedServiceListener(RiskFeedSubscriptions owner) {
        this.owner = owner;
    }

    public void onResults(Map results) {
        buffer(owner, results);
        for (Iterator it = results.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            List callbacks;
            synchronized (owner) {
                List listed = (List) owner.listenersByContract.get(entry.getKey());
                callbacks = listed == null ? null : new ArrayList(listed);
            }
            for (int i = 0; callbacks != null && i < callbacks.size(); i++) {
                ((ContractCallback) callbacks.get(i)).onPosition((ContractID) entry.getKey(), (PricingResult) entry.getValue());
            }
        }
    }

    /** Each result goes to every buffer (the default one and each key's), the latest per contract, until flushAll stores them. */
    static void buffer(RiskFeedSubscriptions owner, Map results) {
        synchronized (owner) {
            for (Iterator it = RiskFeedSubscriptions.keyedBuffersOf(owner).values().iterator(); it.hasNext();) {
                RecordBuffer buffer = (RecordBuffer) it.next();
                for (Iterator r = results.entrySet().iterator(); r.hasNext();) {
                    Map.Entry entry = (Map.Entry) r.next();
                    buffer.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
