package jtable.overline;

import jtable.jtsrow.RowKey;

/** Shows the overlines of one data type on the rows of a table. */
public interface OverlineHandler {
    /** Looks at the row again and shows or hides its overline as the row now asks. */
    void applyToRow(RowKey row);

    void applyIndex(int index, boolean enabled);

    void applyRow(RowKey row, boolean enabled);

    boolean isOverlaid(RowKey row);

    void dispose();
}
