package jclient;

import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

/** The heading row of a group of rows: it holds no values of its own and is not edited. */
public class GroupRowContext extends RowContext {
    public GroupRowContext(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    public boolean isEditable() {
        return false;
    }

    /** The group row type, as the table's row groups give it. */
    public int getRowType() {
        return ROW_TYPE_9;
    }

    public void clearValues() {
    }

    public IColumn createColumn(Layout layout, int index) {
        return layout.getColumn(index);
    }
}
