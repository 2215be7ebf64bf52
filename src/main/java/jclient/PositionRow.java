package jclient;

import jtable.row.BaseRowTable;

public class PositionRow extends RowContext {
    public PositionRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
