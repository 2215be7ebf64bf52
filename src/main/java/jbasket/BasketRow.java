package jbasket;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class BasketRow extends RowContext {
    public BasketRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
