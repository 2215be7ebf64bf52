package trader.common.order;

import jclient.Order;

import trader.order.OrderKind;

/**
 * Picks the orders of one kind.
 */
public class OrderKindFilter {
    private final OrderKind kind;

    public OrderKindFilter(OrderKind kind, Object arg1) {
        this.kind = kind;
    }

    public OrderKindFilter(OrderKind kind) {
        this(kind, null);
    }

    public boolean matches(Order order) {
        return false;
    }

    /** The name of the kind this filter picks. */
    public String getKindName() {
        return kind.getName();
    }
}
