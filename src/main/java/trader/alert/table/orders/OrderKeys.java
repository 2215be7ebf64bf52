package trader.alert.table.orders;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import trader.common.tag.TagConstants;

/** The orders of an alert, one row each, as the orders tab shows them. */
public class OrderKeys extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    private final List orders = new ArrayList();

    public void addOrder(Object order) {
        int row = orders.size();
        orders.add(order);
        fireTableRowsInserted(row, row);
    }

    public void removeOrder(int row) {
        orders.remove(row);
        fireTableRowsDeleted(row, row);
    }

    public Object getOrder(int row) {
        return orders.get(row);
    }

    public int getRowCount() {
        return orders.size();
    }

    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return TagConstants.ORDER.text();
    }

    public Object getValueAt(int row, int column) {
        return String.valueOf(orders.get(row));
    }

    /** A robot table fills its rows itself, as results come in (the scanner's table), rather than the user adding them. */
    public static boolean isRobotTable(jtable.basic.ColumnTableModel table) {
        return table instanceof scanner.ScannerTableModel;
    }

    /** A page whose hotkeys trade (its hotkey context is the trading page); the pending and non-trading pages are not. */
    public static boolean isHotkeyModel(javax.swing.table.TableModel model) {
        return model instanceof jclient.AccountInfo
            && ((jclient.AccountInfo) model).getHotkeyContext() == pelbetec.selection.Context.TRADING_PAGE;
    }
}
