/*
 * Gives a position-value column its sort key. A RebalanceRow yields its position value. When the
 * guard is zero, any other row kind returns Double.MAX_VALUE, the largest possible key.
 */
package jcolumn.portfolio;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

import trader.rebalance.portfolio.RebalanceRow;

class PositionValueSort extends ColumnComparator {
    @Override
    public double getSortValue(RowContext row) {
        RowContext target = row;
        if (AbstractTransferColumn.COLUMN_GUARD == 0) {
            if (!(target instanceof RebalanceRow)) {
                return Double.MAX_VALUE;
            }
            target = row;
        }
        return ((RebalanceRow) target).getPositionValue();
    }
}
