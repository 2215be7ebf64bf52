package jcolumn;

public class ColumnSetBase {
    public ColumnSetBase(String name, Object paramArrayOfInt1, Object paramArrayOfInt2) {
    }
    public ColumnSetBase(String layoutName, int[] widths, int[] minWidths, int[] maxWidths) {
    }
}
