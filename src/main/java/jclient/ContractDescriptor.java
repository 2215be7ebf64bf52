package jclient;

import jfix.OrderType;

/**
 * What a contract is made from: the session it belongs to, its contract id and its security type.
 */
public class ContractDescriptor {
    private final AppContext context;
    private final int conid;
    private final OrderType type;

    public ContractDescriptor() {
        this(null, -1, OrderType.DEFAULT);
    }

    public ContractDescriptor(AppContext context, int conid, OrderType type) {
        this.context = context;
        this.conid = conid;
        this.type = type;
    }

    public AppContext getContext() {
        return context;
    }

    public int getConid() {
        return conid;
    }

    public OrderType getType() {
        return type;
    }
}
