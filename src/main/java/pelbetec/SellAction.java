package pelbetec;

import jfix.CharUtils;

/**
 * The order-creating action of the sell side: its order creator sells.
 */
public class SellAction extends CreateOrderAction {
    public SellAction() {
        getOrderCreator().setSide(CharUtils.SELL);
    }

    /**
     * The sell order the callers filled in, as it is submitted.
     */
    public jclient.OrderCreator getRequest() {
        return getOrderCreator();
    }
}
