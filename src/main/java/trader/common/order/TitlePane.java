package trader.common.order;

import trader.common.data.table.DataTable;

/**
 * The order pane of a tool window: the orders its filter accepts, in a table.
 */
public class TitlePane extends OrderManager {
    public TitlePane(OrderFilter filter) {
        super(filter);
    }

    /** Shows the orders the filter accepts now. */
    public void reload() {
        reset();
    }

    static DataTable orderTable(TitlePane pane) {
        return pane.getTable();
    }

    static OrderTableModel orderModel(TitlePane pane) {
        return pane.getModel();
    }
}
