/*
 * A ComboDescriptor that also carries a settable order type, symbol and integer type, separate
 * from the inherited trade state; each setter stores its value unchecked, and its getter returns
 * it.
 */
package jclient;

import jfix.OrderType;

public class Command extends ComboDescriptor {

    private OrderType orderType;
    private String symbol;
    private int type;

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }
}
