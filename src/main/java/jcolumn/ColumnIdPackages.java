package jcolumn;

/**
 * Ids of columns that come together with an optional part of the program.
 */
public class ColumnIdPackages {
    /** The ticker columns that the extended ticker ids have beyond the simplified ones. */
    public static final int[] EXTENDED = new int[] {15};

    private ColumnIdPackages() {
    }
}
