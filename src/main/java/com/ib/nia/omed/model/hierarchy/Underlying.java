package com.ib.nia.omed.model.hierarchy;

import com.ib.jolt.ref.contract.Contract;

/**
 * An underlying of the hierarchy; its children are its option chains.
 */
public class Underlying extends HierarchyNode {
    private final Contract contract;

    public Underlying(Contract contract) {
        super(contract.getSymbol(), contract.getContractID());
        this.contract = contract;
    }

    public Contract getContract() {
        return contract;
    }
}
