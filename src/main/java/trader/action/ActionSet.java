package trader.action;

import jclient.Order;

import trader.common.order.OrderManager;

/** The actions of a tool over its order pane. */
public class ActionSet {
    private final OrderManager orders;

    public ActionSet(OrderManager orders) {
        this.orders = orders;
    }

    private final pelbetec.selection.SelectionListener selectionListener = new pelbetec.selection.SelectionListener() {
        public void onSelectionChanged(pelbetec.selection.SelectionSnapshot snapshot) {
            selection = snapshot;
        }
    };
    private pelbetec.selection.SelectionSnapshot selection = pelbetec.selection.SelectionSnapshot.EMPTY;

    /** Follows the tool's selection, which the actions act on. */
    public pelbetec.selection.SelectionListener getSelectionProvider() {
        return selectionListener;
    }

    /** The tool's orders, as its pane holds them. */
    public Order[] getOrders() {
        return orders.getOrders();
    }
}
