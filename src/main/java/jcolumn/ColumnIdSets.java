package jcolumn;

/**
 * Ids of columns that column sets add together.
 */
public class ColumnIdSets {
    /** The ticker columns of the scale trader. */
    public static final int[] SCALE = new int[] {0, 1, 2, 4, 5, 7};
    /** The ticker columns that extended layouts add. */
    public static final int[] EXTENDED_IDS = ColumnIdPackages.EXTENDED;
    /** The first order columns of a simple layout. */
    public static final int[] SIMPLE_LAYOUT_IDS = new int[] {3000, 3010, 3020};

    private ColumnIdSets() {
    }
}
