package jclient;

import jtable.layout.LayoutMeasure;
import jtable.layout.RowValue;

/** The bid amount of the row (size times multiplier). */
public class BidSum extends RowValue implements LayoutMeasure {
    public double measure(RowContext row) {
        return row.getSnapshot() == null ? Double.MAX_VALUE : row.getBidAmount();
    }
}
