/*
 * Column subclass adding nothing; it passes id, key and entry straight to Column.
 */
package jcolumn;

public class FixedDummyColumn extends Column {
    public FixedDummyColumn(int colId, int key, Object entry) {
        super(colId, key, entry);
    }
}
