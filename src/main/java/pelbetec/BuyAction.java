package pelbetec;

import jfix.CharUtils;

/**
 * The order-creating action of the buy side: its order creator buys.
 */
public class BuyAction extends CreateOrderAction {
    public BuyAction() {
        getOrderCreator().setSide(CharUtils.BUY);
    }
}
