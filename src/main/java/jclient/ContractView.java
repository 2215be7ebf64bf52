package jclient;

import jfix.OrderType;

public class ContractView {
    public ContractView(Contract2 contract, Object arg1) {
    }

    private OrderType orderType;

    protected boolean isRestricted() { return false; }

    public OrderType getOrderType() {
        return orderType;
    }
}
