package jclient;

import jfix.OrderType;

public class ContractView {
    private final Contract2 contract;

    public ContractView(Contract2 contract, Object arg1) {
        this.contract = contract;
    }

    protected boolean isRestricted() { return false; }

    /** The security type of the viewed contract (COMBO makes a combo row); null without a contract. */
    public OrderType getOrderType() {
        return contract == null ? null : contract.getSecType();
    }
}
