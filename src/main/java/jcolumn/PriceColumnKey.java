/*
 * Sort key that orders rows by the price the column's price source gives for each row.
 */
package jcolumn;

import jclient.RowContext;

import jcolumn.sort.DoubleSortKey;

class PriceColumnKey extends DoubleSortKey {
    final PriceColumn column;

    PriceColumnKey(PriceColumn column) {
        this.column = column;
    }

    @Override
    public double getSortValue(RowContext row) {
        return PriceColumn.priceSource(this.column, (Object)row).priceFor(row);
    }
}
