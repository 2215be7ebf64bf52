package jtable.jtsrow;

/**
 * A row of a table model.
 */
public abstract class BaseRow {
    public abstract boolean isGroupHeader();

    /** The row leaves its table and lets go of what it holds. */
    public abstract void dispose();
}
