package trader.common.order;

import jclient.Order;

import trader.order.OrderKind;

/**
 * Picks the orders of one kind.
 */
public class OrderKindFilter extends OrderFilter {
    private final OrderKind kind;

    public OrderKindFilter(OrderKind kind, Object arg1) {
        this.kind = kind;
    }

    public OrderKindFilter(OrderKind kind) {
        this(kind, null);
    }

    /** An order of this filter's kind (kinds compared by name). */
    public boolean matches(Order order) {
        return order.getKind() != null && kind.getName().equals(order.getKind().getName());
    }

    public boolean accepts(Order order) {
        return matches(order);
    }

    public boolean isUnconditional() {
        return false;
    }

    /** The name of the kind this filter picks. */
    public String getKindName() {
        return kind.getName();
    }
}
