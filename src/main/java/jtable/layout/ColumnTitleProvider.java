/*
 * Supplies a display title for a column given its index.
 */
package jtable.layout;

public interface ColumnTitleProvider {
    String getColumnTitle(int index);
}
