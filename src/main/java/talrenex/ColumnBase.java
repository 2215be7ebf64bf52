package talrenex;

/**
 * A column of the trades table as its layout defines it: id, label key, minimum width, whether it
 * can be edited, its justification, its renderer argument and its sort order. Each kind of column
 * makes the column info its header and sorter read.
 */
public abstract class ColumnBase {
    private final int id;
    private final String labelKey;
    private final int minWidth;
    private final boolean editable;
    private final int justification;
    private final Object argument;
    private final int sortOrder;

    public ColumnBase(int id, String labelKey, int minWidth, boolean editable, int justification, Object argument, int sortOrder) {
        this.id = id;
        this.labelKey = labelKey;
        this.minWidth = minWidth;
        this.editable = editable;
        this.justification = justification;
        this.argument = argument;
        this.sortOrder = sortOrder;
    }

    public int getId() {
        return id;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getJustification() {
        return justification;
    }

    protected abstract ColumnInfo createColumnInfo(boolean visible);
}
