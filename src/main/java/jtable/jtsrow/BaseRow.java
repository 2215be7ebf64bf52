package jtable.jtsrow;

/**
 * A row of a table model; it is the key under which the table keeps the row's overlines and
 * inline editors.
 */
public abstract class BaseRow extends RowKey {
    public abstract boolean isGroupHeader();

    /** The row leaves its table and lets go of what it holds. */
    public abstract void dispose();
}
