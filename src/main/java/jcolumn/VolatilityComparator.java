package jcolumn;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by the numeric value of a volatility-sensitive column; rows without a value come
 * last.
 */
public class VolatilityComparator extends ColumnComparator {
    private final VolatilitySensitiveTickerColumn column;

    public VolatilityComparator(VolatilitySensitiveTickerColumn column) {
        this.column = column;
    }

    public double getSortValue(RowContext row) {
        return column.getNumericValue(row);
    }

    protected boolean isNumeric() {
        return true;
    }
}
