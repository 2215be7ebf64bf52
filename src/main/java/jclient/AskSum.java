package jclient;

import jtable.layout.LayoutMeasure;
import jtable.layout.RowValue;

/** The ask amount of the row (size times multiplier). */
public class AskSum extends RowValue implements LayoutMeasure {
    public double measure(RowContext row) {
        return row.getSnapshot() == null ? Double.MAX_VALUE : row.getAskAmount();
    }
}
