package jclient;

import ia.marketdata.ContractSubscription;
import ia.marketdata.SubscriptionListener;

/** Registers listeners on a contract's subscription, opening the subscription for the contract's key first. */
public class SubscriptionService {
    public void subscribe(Contract2 contract, SubscriptionListener listener) {
        ContractData data = contract.getContractData();
        if (data == null)
            return;
        if (ContractSubscription.isDefaultInstance(data.getSubscription()))
            data.setSubscription(new ContractSubscription(new ContractKey(contract.getConid())));
        data.getSubscription().addListener(listener);
    }
}
