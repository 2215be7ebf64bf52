/*
 * A column subclass that hands its id, key and entry unchanged to Column.
 */
package jcolumn;

public class RealizedPAndLColumn extends Column {
    public RealizedPAndLColumn(int colId, int key, Object entry) {
        super(colId, key, entry);
    }
}
