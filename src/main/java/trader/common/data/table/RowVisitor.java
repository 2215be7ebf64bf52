package trader.common.data.table;

import jclient.RowContext;

/**
 * Called once for each row of a table.
 */
public interface RowVisitor {
    void visit(RowContext row);
}
