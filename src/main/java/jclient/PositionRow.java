/*
 * Abstract table row that PositionsFilter accepts as a position row.
 */
package jclient;

import jtable.row.BaseRowTable;

public abstract class PositionRow extends RowContext {
    public PositionRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
