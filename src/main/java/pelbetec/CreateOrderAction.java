package pelbetec;

import belvalio.AttachedOrderData;
import belvalio.PriceTypeQuantityUnit;

import jclient.OrderCreator;

import trader.order.OrderSource;

/**
 * An action that creates an order: the callers fill its order creator (type, price, quantity,
 * account) before the order is sent. Its attached orders are its own attached order data.
 */
public class CreateOrderAction extends AttachedOrderData {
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
