package jtable.layout;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.IColumn;

/** Finds a layout table's columns by their index in the table. */
public class ColumnLookup {

    /** The number of column places the layout gives the table. */
    public int getShiftedIndex(Layout layout) {
        return layout.getColumnCount();
    }

    /** The model's column at the index for the row (-1: any row). */
    public IColumn getColumnByIndex(LayoutTableModel model, int col, int row) {
        return model.getColumn(col, row);
    }

    /** The ticker column of the table's layout at the index. */
    public Column findColumn(int col, LayoutTable layoutTable) {
        Layout layout = layoutTable.columnLayout();
        return layout.tickerColumns().toColumn(layout.getColumn(col));
    }
}
