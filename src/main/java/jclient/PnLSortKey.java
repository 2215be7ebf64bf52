/*
 * Gives a row's sort value from its row model, read through the view for its visual type; excluded
 * or invalid rows get Double.MAX_VALUE, so ascending sorts put them last.
 */
package jclient;

import jcolumn.summary.PnLColumn;

class PnLSortKey implements talrenex.SortKeyProvider {

    public double sortKey(RowContext context) {
        if (PnLColumn.isExcluded(context)) {
            return Double.MAX_VALUE;
        }
        if (!context.getRowModel().isValid(context)) {
            return Double.MAX_VALUE;
        }
        return context.getRowModel().getValue(
                context, context.getRecords().getView(
                context.getVisualType()));
    }

    private PnLSortKey() {
    }

    PnLSortKey(PnLSortKeyAccess access) {
        this();
    }
}
