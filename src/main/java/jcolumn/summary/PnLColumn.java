package jcolumn.summary;

import jclient.Contract2;
import jclient.RowContext;

public class PnLColumn {
    /** A row whose contract is excluded has no P&L value of its own. */
    public static boolean isExcluded(RowContext row) {
        return Contract2.isExcluded(row.getSnapshot());
    }
}
