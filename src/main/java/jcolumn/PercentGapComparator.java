package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by the gap of their market data in percent of its base value; rows without a
 * contract or without a base value come last.
 */
public class PercentGapComparator extends ColumnComparator {
    public double getSortValue(RowContext row) {
        Contract2 ct = row.getSnapshot();
        if (ct == null) {
            return Double.MAX_VALUE;
        }
        double value = ct.getMarket().getGap(row.getView()).getValue();
        double base = ct.getMarket().getGap(row.getView()).getBaseValue();
        if (value == Double.MAX_VALUE || base == Double.MAX_VALUE || base == 0) {
            return Double.MAX_VALUE;
        }
        return value / base * 100;
    }

    protected boolean isNumeric() {
        return true;
    }
}
