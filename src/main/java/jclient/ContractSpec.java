package jclient;

import jfix.OrderType;

public class ContractSpec {

    private int conid;
    private String currency;
    private String exchange;
    private String primaryExchange;
    private boolean hasConid;
    private int mode;
    private OrderType orderType;

    public int getConid() {
        return conid;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public boolean hasConid() {
        return hasConid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }
}
