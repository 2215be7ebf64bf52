package feature.integratedticket.orderentry;

import jclient.Order;
import jclient.OrderCreator;

import trader.order.OrderOrigin;

/**
 * The creator of an order placed from the order entry panel: it carries the panel's order.
 */
public class OeOrderCreator extends OrderCreator {
    private final Order order;

    public OeOrderCreator(Order order) {
        super(OrderOrigin.ORDER_ENTRY);
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
