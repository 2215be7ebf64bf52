/*
 * Formats the accessor-selected order's amount with the row snapshot contract's size display, and
 * returns null when the row has no snapshot.
 */
package jcolumn.model;

import jclient.Contract2;
import jclient.RowContext;

class DirectFormatter extends SideFormatter {

    DirectFormatter(String name) {
        super(name);
    }

    @Override
    public String format(RowContext row, OrderAccessor accessor) {
        Contract2 contract = row.getSnapshot();
        if (contract == null)
            return null;

        return contract.getSizeDisplay().formatAmount(accessor.getOrder(row));
    }

}
