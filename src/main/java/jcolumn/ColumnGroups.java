package jcolumn;

/**
 * Ids of ticker columns that column sets add together: the shared contract columns, the bid and
 * ask columns, the last trade columns and the high, low and volume columns.
 */
public class ColumnGroups {
    public static final int[] SHARED_FIRST = new int[] {0};
    public static final int[] SHARED_SECOND = new int[] {1};
    public static final int[] SHARED_THIRD = new int[] {2};
    public static final int[] FIFTH_SET = new int[] {3, 4, 5, 6};
    public static final int[] SIXTH_SET = new int[] {7, 8};
    public static final int[] SEVENTH_SET = new int[] {20, 21, 22};

    private ColumnGroups() {
    }
}
