package jclient;

import jcolumn.Layout;

import jtable.basic.IColumn;

import jtable.row.BaseRowTable;

/**
 * A row of a tree table that shows a label and a value, such as an account tab value.
 */
public abstract class TableTreeRow extends RowContext {
    public TableTreeRow(BaseRowTable tableTree) {
        super(tableTree);
    }

    /** 1 for a read-only row, 0 for an editable one. */
    public int getReadOnlyFlag() { return 0; }

    /** Editable unless the row reports itself read-only. */
    public boolean isEditable() {
        return getReadOnlyFlag() == 0;
    }

    public abstract String getLabelText(Layout columnModel);

    public abstract String getValueText(Layout columnModel);

    /** The layout's own column: a tree row shows its label and value texts in it. */
    public IColumn createColumn(Layout layout, int index) {
        return layout.getColumn(index);
    }

    /** The label and value are held as text, so there is no market data to refresh. */
    public void update() {
    }

    public void clearValues() {
    }
}
