package jclient;

import feature.company.ContractListener;

/** Who follows which contract: each listener hears of every update the contract's feed brings. */
public class ContractUpdates {
    public void subscribe(final Contract2 contract, final ContractListener listener) {
        if (contract == null)
            return;
        contract.addListener(new QuoteListener() {
            public void onFeedEvent(FeedEvent event) {
                listener.onUpdate(contract);
            }
        });
    }
}
