package trader.common.data.table;

import jclient.RowContext;

/**
 * Decides whether a row is the one looked for; the tables' find and filter loops also hand it null
 * rows.
 */
public interface RowMatcher {
    boolean accept(RowContext row);
}
