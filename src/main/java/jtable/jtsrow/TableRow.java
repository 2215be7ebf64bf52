package jtable.jtsrow;

import jclient.RowContext;
import jtable.row.BaseRowTable;

/** A row of a table model. */
public abstract class TableRow extends RowContext {
    public TableRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
