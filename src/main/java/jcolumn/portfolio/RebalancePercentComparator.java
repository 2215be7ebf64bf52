package jcolumn.portfolio;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

import trader.rebalance.portfolio.RebalanceRow;

/**
 * Orders rebalance rows by their percent; rows without one (and other rows) come last.
 */
public class RebalancePercentComparator extends ColumnComparator {
    public double getSortValue(RowContext row) {
        return row instanceof RebalanceRow ? ((RebalanceRow) row).percent() : Double.MAX_VALUE;
    }

    protected boolean isNumeric() {
        return true;
    }
}
