package jclient;

import jmarketrules.MarketRule;

/**
 * Writes the size of an order in its contract's size form: the quantity it was given, or the part
 * still open.
 */
public class OrderSizeFormat {
    private final Contract2 contract;

    public OrderSizeFormat(Contract2 contract) {
        this.contract = contract;
    }

    public String format(Order order, boolean remainingOnly) {
        return MarketRule.formatSize(remainingOnly ? order.remainingSize() : order.getQuantity(), contract);
    }
}
