/*
 * Gives a cost column its sort key, the row snapshot's cost value. When the guard is zero and the
 * row has no snapshot, it returns Double.MAX_VALUE, so such rows get the largest possible key.
 */
package jcolumn.portfolio;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

class CostValueSort extends ColumnComparator {
    @Override
    public double getSortValue(RowContext row) {
        Contract2 snapshot = row.getSnapshot();
        if (AbstractTransferColumn.COLUMN_GUARD == 0) {
            if (snapshot == null) {
                return Double.MAX_VALUE;
            }
            snapshot = row.getSnapshot();
        }
        return snapshot.getCostValue();
    }
}
