/*
 * Wraps a list of orders, and the no-argument form starts with an empty ArrayList.
 */
package trader.common.order;

import java.util.ArrayList;
import java.util.List;

/** The orders an action works on. */
public class OrderContext {
    private final List orders;

    public OrderContext() {
        this(new ArrayList());
    }

    /**
     * The list is kept as passed, not copied.
     */
    public OrderContext(List orders) {
        this.orders = orders;
    }

    public List getOrders() {
        return orders;
    }
}
