package jcolumn.sort;

/**
 * Orders rows by a numeric key of each row; rows without a value (Double.MAX_VALUE) come after
 * every row with one.
 */
public abstract class DoubleSortKey extends ColumnComparator {
    protected boolean isNumeric() {
        return true;
    }
}
