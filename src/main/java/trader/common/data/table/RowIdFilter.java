package trader.common.data.table;

import jclient.RowContext;

/**
 * Matches the row with the given row id.
 */
public class RowIdFilter implements RowMatcher {
    private final int id;

    public RowIdFilter(int id) {
        this.id = id;
    }

    public boolean accept(RowContext row) {
        return row != null && row.getRowId() == id;
    }
}
