package trader.common.order;

import jclient.Order;

import trader.action.ToolBarSpec;

/**
 * The order part of an activity pane as its toolbar sees it: the toolbar acts on the pane's orders
 * once the order table is built.
 */
public class OrderPanel extends OrderManager implements ToolBarSpec {
    public OrderPanel(OrderFilter filter) {
        super(filter);
    }

    public Order[] getComponents() {
        return getOrders();
    }

    public boolean isEnabled() {
        return getTable() != null;
    }
}
