package feature.optionhedger.write;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;

import trader.common.data.table.DataTable;
import trader.common.order.OrderManager;

/**
 * The services the write tab's buttons act through: the orders the user selected in its order
 * table.
 */
public class WriteServices {
    private final OrderManager orders;

    WriteServices(OrderManager orders) {
        this.orders = orders;
    }

    /** The orders of the selected rows of the order table (its rows are the pane's orders, in order). */
    public Order[] getSelectedOrders() {
        Order[] all = orders.getOrders();
        DataTable table = orders.getTable();
        List selected = new ArrayList();
        if (table != null) {
            int[] rows = table.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                int row = table.convertRowIndexToModel(rows[i]);
                if (row >= 0 && row < all.length) {
                    selected.add(all[row]);
                }
            }
        }
        return (Order[]) selected.toArray(new Order[selected.size()]);
    }
}
