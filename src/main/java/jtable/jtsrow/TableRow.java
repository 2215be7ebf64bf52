package jtable.jtsrow;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class TableRow extends RowContext {
    public TableRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
