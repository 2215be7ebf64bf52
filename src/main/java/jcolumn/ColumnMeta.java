package jcolumn;

/**
 * What the feature lists show of a column: its id.
 */
public interface ColumnMeta {
    int getId();
}
