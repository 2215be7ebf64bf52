package jtable.jtsrow;

import jclient.RowContext;
import jtable.row.BaseRowTable;

/** A row of a list table model. */
public abstract class ListRow extends RowContext {
    public ListRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
