package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderType;

/** A change asked of an order (its time in force or its type), which the order accepts or refuses (Order.accepts). */
public class ChangeRequest {
    private final boolean typeChange;

    private ChangeRequest(boolean typeChange) {
        this.typeChange = typeChange;
    }

    public static ChangeRequest forTif(Order order, String tif) {
        return new ChangeRequest(false);
    }

    public static ChangeRequest forOrderType(Order order, OrderType orderType) {
        return new ChangeRequest(orderType != null);
    }

    /** A change of the order's type. */
    public boolean isTypeChange() {
        return typeChange;
    }
}
