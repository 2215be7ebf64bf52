package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderType;

/**
 * A change of an order's settings, which the order applies or refuses (Order.applyUpdate).
 */
public class AttributeUpdate {
    private final OrderType orderType;

    private AttributeUpdate(OrderType orderType) {
        this.orderType = orderType;
    }

    /** The update that gives the order the type. */
    public static AttributeUpdate forOrderType(Order order, OrderType orderType) {
        return new AttributeUpdate(orderType);
    }

    public OrderType getOrderType() {
        return orderType;
    }
}
