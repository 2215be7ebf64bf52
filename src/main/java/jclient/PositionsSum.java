package jclient;

import jcolumn.portfolio.PositionValueColumn;
import jtable.layout.LayoutMeasure;

/** The position value of each row, for the sum of a table's positions. */
public class PositionsSum implements LayoutMeasure {
    public double measure(RowContext row) {
        return PositionValueColumn.positionValue(row);
    }
}
