package jbasket;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class BasketRow extends RowContext {
    public BasketRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    /** What the row shows: each kind of basket row gives its own data. */
    public abstract Object getData();
}
