package jclient;

import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

/**
 * The summary line under a portfolio's core rows. Its cells show the columns' summary
 * placeholders, so it holds no values of its own and cannot be edited.
 */
public class SummaryRow extends RowContext {
    public SummaryRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    public boolean isSummaryRow() {
        return true;
    }

    public boolean isEditable() {
        return false;
    }

    public int getRowType() {
        return 10;
    }

    public void update() {
    }

    public void clearValues() {
    }

    public IColumn createColumn(Layout layout, int index) {
        return layout.getColumn(index);
    }
}
