/*
 * Maps table column indexes to layout columns while skipping the position of ticker column id 530,
 * and reports a shifted index one lower when the layout contains that column.
 */
package jtable.layout;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.IColumn;

public class ShiftedColumnLookup extends ColumnLookup {

    @Override
    public int getShiftedIndex(Layout layout) {
        int shiftedIndex = super.getShiftedIndex(layout);
        return layout.hasColumn(530) ? shiftedIndex - 1 : shiftedIndex;
    }
    
    @Override
    public IColumn getColumnByIndex(LayoutTableModel model, int col, int row) {
        return model.getLayout().getColumn(shiftIndex(model.getLayout(), col));
    }

    @Override
    public Column findColumn(int col, LayoutTable layoutTable) {
        return layoutTable.columnLayout().tickerColumns().toColumn(layoutTable.columnLayout().getColumn(shiftIndex(layoutTable.columnLayout(), col)));
    }

    // skips the position of column 530 when it precedes the requested index
    private int shiftIndex(Layout layout, int col) {
        // Example: with 530 at ticker position 2, col 1 stays 1, col 2 becomes 3 and col 5 becomes
        // 6.
        int exIndex = layout.tickerColumns().indexOfId(530);

        if ((exIndex >= 0) && (exIndex <= col)) {
            col++;
        }

        return col;
    }
}
