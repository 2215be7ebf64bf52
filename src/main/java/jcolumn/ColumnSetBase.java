package jcolumn;

public class ColumnSetBase {
    /** The id list of a column set that starts with no columns. */
    public static final int[] EMPTY_IDS = new int[0];

    public ColumnSetBase(String name, Object paramArrayOfInt1, Object paramArrayOfInt2) {
    }
    public ColumnSetBase(String layoutName, int[] widths, int[] minWidths, int[] maxWidths) {
    }
}
