/*
 * Carries the terms of a contract request on top of a ComboDescriptor: order type, currency,
 * route, security type, symbol and an optional tag. Each is set and read directly with no check or
 * derived value, so a field never set stays null, or 0 for the security type.
 */
package jclient;

import jfix.OrderType;

public class ContractRequest extends ComboDescriptor {

    private OrderType orderType;
    private String currency;
    private String route;
    /**
     * An int code here, while ContractSpec names security types by OrderType.
     */
    private int secType;
    private String symbol;

    public OrderType getOrderType() {
        return orderType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSecType(int secType) {
        this.secType = secType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRoute() {
        return route;
    }

    public int getSecType() {
        return secType;
    }

    public String getSymbol() {
        return symbol;
    }

    private String tag;

    /** The tag the request is sent under (a smart menu item's), null without one. */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
