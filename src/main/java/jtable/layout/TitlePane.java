package jtable.layout;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * The layout side of a layout table: it keeps the column widths the user sets for layouts that do
 * not save widths themselves.
 */
public class TitlePane {

    /**
     * Gives the layout's column under the table's column at the view index the width, for the
     * session: the layout is not marked as changed.
     */
    public void storeColumnWidth(LayoutTable table, Layout layout, int index, int width) {
        Column column = layout.getColumn(table.convertColumnIndexToModel(index));
        if (column != null) {
            column.setWidth(width);
        }
    }

    /** True when the table's layout has a ticker column place at the index to move a column to. */
    public boolean canPlaceTicker(int index, CustomTable table) {
        Layout layout = table.columnLayout();
        return layout != null && index >= 0 && index < layout.getColumnCount();
    }

    /** True when the table's layout has an order column place at the index to move a column to. */
    public boolean canPlaceOrder(int index, CustomTable table) {
        Layout layout = table.columnLayout();
        return layout != null && jclient.OrderRow.orderColumn(layout, index) != null;
    }

    /** The ticker column under the table's column at the view index; null when there is none. */
    public Column tickerColumnAt(int viewColumn, CustomTable table) {
        Layout layout = table.columnLayout();
        int index = table.convertColumnIndexToModel(viewColumn);
        return layout == null ? null : layout.getColumn(index);
    }

    /** The order column under the table's column at the view index; null when there is none. */
    public Column orderColumnAt(int viewColumn, CustomTable table) {
        Layout layout = table.columnLayout();
        int index = table.convertColumnIndexToModel(viewColumn);
        return jclient.OrderRow.orderColumn(layout, index);
    }
}
