package jclient;

import feature.company.ContractListener;

/** Who follows which contract: each listener hears of every update the contract's feed brings. */
public class ContractUpdates {
    private final java.util.Map subscriptions = new java.util.HashMap();

    public void subscribe(final Contract2 contract, final ContractListener listener) {
        if (contract == null)
            return;
        QuoteListener updates = new QuoteListener() {
            public void onFeedEvent(FeedEvent event) {
                listener.onUpdate(contract);
            }
        };
        subscriptions.put(listener, updates);
        contract.addListener(updates);
    }

    /** The listener no longer hears of the contract's updates. */
    public void unsubscribe(final Contract2 contract, final ContractListener listener) {
        Object updates = subscriptions.remove(listener);
        if (contract != null && updates != null)
            contract.removeListener((QuoteListener) updates);
    }
}
