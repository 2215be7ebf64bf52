package talrenex;

/** What the trades table header knows of one shown column. */
public class ColumnInfo {
    private final int colId;
    private final String labelKey;
    private final int minWidth;
    private final int justification;
    private final boolean editable;
    private final boolean visible;

    public ColumnInfo(int colId, String labelKey, int minWidth, int justification, boolean editable, boolean visible) {
        this.colId = colId;
        this.labelKey = labelKey;
        this.minWidth = minWidth;
        this.justification = justification;
        this.editable = editable;
        this.visible = visible;
    }

    /** The column's name (its language key). */
    public String getLabelKey() {
        return labelKey;
    }

    public int getColId() {
        return colId;
    }

    /** A column sorts when it has a name: the blank columns (0, 15, 19) show no text to order by. */
    public boolean isSortEnabled() {
        return labelKey != null && labelKey.length() > 0;
    }
}
