package jclient;

import jtable.row.BaseRowTable;

public class OrderRow extends RowContext {
    public OrderRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
