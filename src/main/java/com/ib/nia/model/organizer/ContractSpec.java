package com.ib.nia.model.organizer;

import com.ib.jolt.ref.contract.Contract;

/**
 * What is fixed for a contract beside its reference data: the contract and an underlying price
 * given for it, if any.
 */
public class ContractSpec {
    private final Contract contract;
    private Double underlyingPrice;

    public ContractSpec(Contract contract) {
        this.contract = contract;
    }

    public Contract getContract() {
        return contract;
    }

    public Double getUnderlyingPrice() {
        return underlyingPrice;
    }

    public void setUnderlyingPrice(Double underlyingPrice) {
        this.underlyingPrice = underlyingPrice;
    }
}
