package jcolumn;

/**
 * Ids of single columns that other parts name.
 */
public class ColumnIds {
    /** The column that identifies the contract of a row. */
    public static final int KEY = 99;

    private ColumnIds() {
    }
}
