package trader.common.data.table;

import jclient.RowContext;

/** Picks the rows of a table that a lookup or selection wants. */
public interface RowFilter {
    boolean accept(RowContext row);
}
