/*
 * Sort key that orders rows by the quantity the column's quantity source reports for each row.
 */
package jcolumn;

import jclient.RowContext;

import jcolumn.sort.DoubleSortKey;

class QuantitySortKey2 extends DoubleSortKey {
    final QuantityColumn column;

    QuantitySortKey2(QuantityColumn column) {
        this.column = column;
    }

    @Override
    public double getSortValue(RowContext row) {
        return QuantityColumn.quantitySource(this.column, (Object)row).quantityFor(row);
    }
}
