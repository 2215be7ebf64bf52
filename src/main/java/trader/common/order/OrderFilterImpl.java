package trader.common.order;

import trader.order.OrderKind;

/**
 * The order source of an activity window: the orders of one kind, for the window it was made for.
 */
public class OrderFilterImpl extends OrderKindFilter {
    public OrderFilterImpl(OrderKind kind, Object owner) {
        super(kind, owner);
    }

    /** The filter of standard orders, for a window of no particular kind. */
    public static OrderFilterImpl createDefault() {
        return new OrderFilterImpl(OrderKind.STANDARD, null);
    }
}
