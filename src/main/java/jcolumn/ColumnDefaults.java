package jcolumn;

import jtable.basic.IColumn;

/**
 * The columns a column selector turns on when the user asks for the defaults.
 */
public class ColumnDefaults {
    /** Every column of the layout shows. */
    public static final ColumnDefaults DEFAULT = new ColumnDefaults(true);

    private final boolean allShown;

    private ColumnDefaults(boolean allShown) {
        this.allShown = allShown;
    }

    /**
     * Whether the column shows once the defaults are restored; a required column always does.
     */
    public boolean isShown(IColumn column) {
        return allShown || column.isRequired();
    }
}
