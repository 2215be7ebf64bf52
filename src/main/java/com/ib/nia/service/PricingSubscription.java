package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashSet;
import java.util.Set;

/**
 * A feed whose contracts are requested one by one, and which keeps which of them got a result.
 */
public class PricingSubscription extends ContractFeed {
    private final Set received = new HashSet();

    public PricingSubscription(PricingServiceListener listener) {
        super(listener);
    }

    public void request(ContractID contract) {
        subscribe(contract);
    }

    public synchronized void markReceived(ContractID contract) {
        received.add(contract);
    }

    public ServiceHandle getHandle() {
        return this;
    }
}
