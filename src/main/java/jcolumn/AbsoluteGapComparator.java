package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by the gap of their market data in its absolute amount; rows without a contract
 * come last.
 */
public class AbsoluteGapComparator extends ColumnComparator {
    public double getSortValue(RowContext row) {
        Contract2 ct = row.getSnapshot();
        return ct == null ? Double.MAX_VALUE : ct.getMarket().getGap(row.getView()).getValue();
    }

    protected boolean isNumeric() {
        return true;
    }
}
