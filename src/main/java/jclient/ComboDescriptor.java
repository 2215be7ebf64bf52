/*
 * Exposes an index, name, order type and read-only flag through getters only; the class itself
 * offers no way to set them.
 */
package jclient;

import jfix.OrderType;

public class ComboDescriptor {

    private int index;
    private String name;
    private OrderType tradeState;
    private boolean readOnly;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public OrderType getTradeState() {
        return tradeState;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
