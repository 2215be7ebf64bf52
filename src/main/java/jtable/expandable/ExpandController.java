package jtable.expandable;

/**
 * Expands and collapses the rows of a table; the expand mouse adapters hand it the clicks on its
 * expand column.
 */
public abstract class ExpandController {
    /** The model index of the column whose clicks expand or collapse a row, -1 without one. */
    public abstract int getExpandColumn();

    /** Flips the expansion of the view row; -1 (below the last row) is ignored. */
    public abstract void toggleRow(int row);

    /** Expands the view row, leaving it expanded when it already is. */
    public abstract void selectRow(int row);
}
