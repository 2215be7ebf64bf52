package jcolumn.sort;

import java.util.Comparator;

import jclient.RowContext;

/**
 * Orders rows by a numeric value of each row. Double.MAX_VALUE marks a row without a value.
 */
public abstract class ColumnComparator implements Comparator {
    public abstract double getSortValue(RowContext row);

    /**
     * Larger values come first unless a subclass sorts ascending.
     */
    protected boolean isAscending() {
        return false;
    }

    /**
     * Numeric values keep rows without a value (Double.MAX_VALUE) last in either direction.
     */
    protected boolean isNumeric() {
        return false;
    }

    public int compare(Object first, Object second) {
        double a = first instanceof RowContext ? getSortValue((RowContext) first) : Double.MAX_VALUE;
        double b = second instanceof RowContext ? getSortValue((RowContext) second) : Double.MAX_VALUE;
        if (isNumeric() && (a == Double.MAX_VALUE || b == Double.MAX_VALUE)) {
            return a == b ? 0 : (a == Double.MAX_VALUE ? 1 : -1);
        }
        int result = Double.compare(a, b);
        return isAscending() ? result : -result;
    }
}
