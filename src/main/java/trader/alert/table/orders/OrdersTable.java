package trader.alert.table.orders;

import javax.swing.JTable;

import trader.alert.table.condition.ConditionTable;

/** The table of an alert's orders; its column widths are kept for the session like the condition table's. */
public class OrdersTable extends JTable {
    private static final long serialVersionUID = 1L;

    public OrdersTable(OrderKeys model) {
        super(model);
    }

    public OrderKeys getOrdersModel() {
        return (OrderKeys) getModel();
    }

    public void scrapeSettings() {
        ConditionTable.saveWidths(this, getClass().getName());
    }

    public void applySettings() {
        ConditionTable.restoreWidths(this, getClass().getName());
    }
}
