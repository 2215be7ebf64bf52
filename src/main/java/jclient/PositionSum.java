package jclient;

import jcolumn.portfolio.PositionValueColumn;
import jtable.layout.LayoutMeasure;
import jtable.layout.RowValue;

/** The position value of the row (as the position value column shows it). */
public class PositionSum extends RowValue implements LayoutMeasure {
    public double measure(RowContext row) {
        return PositionValueColumn.positionValue(row);
    }
}
