package trader.action;

import jclient.Order;

import trader.common.order.OrderManager;

/** The actions of a tool over its order pane. */
public class ActionSet {
    private final OrderManager orders;

    public ActionSet(OrderManager orders) {
        this.orders = orders;
    }

    /** The tool's orders, as its pane holds them. */
    public Order[] getOrders() {
        return orders.getOrders();
    }
}
