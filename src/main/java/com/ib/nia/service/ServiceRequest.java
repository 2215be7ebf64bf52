package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A subscription of the NIA service for some contracts; the service fetches their reference data
 * and prices them while the request is subscribed.
 */
public class ServiceRequest extends NiaListener {
    private final List contracts;

    public ServiceRequest(Collection contracts) {
        this.contracts = Collections.unmodifiableList(new ArrayList(contracts));
    }

    public ServiceRequest(ContractID id) {
        this(Collections.singletonList(id));
    }

    public List getContracts() {
        return contracts;
    }

    public ContractID getContractId() {
        return contracts.isEmpty() ? null : (ContractID) contracts.get(0);
    }
}
