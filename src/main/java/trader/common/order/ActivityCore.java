package trader.common.order;

import javax.swing.table.JTableHeader;

import trader.common.data.table.DataTable;

/** The core of an activity pane: the order table its orders are listed in. */
public class ActivityCore {
    private final OrderTableGroup orderTable;

    public ActivityCore(OrderTableGroup orderTable) {
        this.orderTable = orderTable;
    }

    public DataTable getTable() {
        return orderTable.getTable();
    }

    /** The height of the order table's header, which stays the same whatever the number of rows shown. */
    public int getHeaderHeight(int rows) {
        JTableHeader header = getTable().getTableHeader();
        return header == null ? 0 : header.getPreferredSize().height;
    }
}
