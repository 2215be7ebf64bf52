package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderType;

/** A change asked of an order (its time in force or its type), which the order accepts or refuses (Order.accepts). */
public class ChangeRequest {
    private final Order order;
    private final String tif;
    private final OrderType orderType;

    private ChangeRequest(Order order, String tif, OrderType orderType) {
        this.order = order;
        this.tif = tif;
        this.orderType = orderType;
    }

    public static ChangeRequest forTif(Order order, String tif) {
        return new ChangeRequest(order, tif, null);
    }

    public static ChangeRequest forOrderType(Order order, OrderType orderType) {
        return new ChangeRequest(order, null, orderType);
    }

    /** A change of the order's type. */
    public boolean isTypeChange() {
        return orderType != null;
    }
}
