/*
 * Groups an account, an exchange and a jfix OrderType, each exposed only through a getter.
 */
package jclient;

import jfix.OrderType;

public class ClearingRule {

    private String account;
    private String exchange;
    private OrderType orderType;

    public String getAccount() {
        return account;
    }

    public String getExchange() {
        return exchange;
    }

    public OrderType getOrderType() {
        return orderType;
    }
}
