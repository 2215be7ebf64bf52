package jbasket;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class BasketRow extends RowContext {
    public BasketRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
