package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.ContractData;

/**
 * Takes the mixture model prices of a contract.
 */
public abstract class ContractDataSubscriber extends ServiceRequest {
    public ContractDataSubscriber(ContractID id) {
        super(id);
    }

    public abstract void onData(ContractData[] data);
}
