package jclient;

import jtable.row.BaseRowTable;

public class SummaryRow extends RowContext {
    public SummaryRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
