package pelbetec;

import belvalio.PriceTypeQuantityUnit;

import jclient.OrderCreator;

import trader.order.OrderSource;

/**
 * An action that creates an order: the callers fill its order creator (type, price, quantity,
 * account) before the order is sent.
 */
public class CreateOrderAction {
    private final OrderCreator orderCreator = new OrderCreator(OrderSource.DEFAULT);
    private String orderTypeCode;
    private PriceTypeQuantityUnit priceTypeQuantityUnit;

    public OrderCreator getOrderCreator() {
        return orderCreator;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public void setPriceTypeQuantityUnit(PriceTypeQuantityUnit priceTypeQuantityUnit) {
        this.priceTypeQuantityUnit = priceTypeQuantityUnit;
    }

    /**
     * The order the callers filled in, from which the order manager creates the order.
     */
    public OrderCreator getTemplate() {
        return orderCreator;
    }
}
