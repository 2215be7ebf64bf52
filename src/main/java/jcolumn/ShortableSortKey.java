/*
 * Sort key that orders rows by ShortableColumn's shortable value for each row.
 */
package jcolumn;

import jclient.RowContext;

import jcolumn.sort.DoubleSortKey;

class ShortableSortKey extends DoubleSortKey {
    @Override
    public double getSortValue(RowContext row) {
        return ShortableColumn.shortableValue(row);
    }
}
