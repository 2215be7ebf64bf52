package jclient;

import jtable.layout.LayoutMeasure;
import jtable.layout.RowValue;

/** The high price of the row's contract. */
public class HighSum extends RowValue implements LayoutMeasure {
    public double measure(RowContext row) {
        MarketData md = RowCalc.dataOf(row);
        return md == null ? Double.MAX_VALUE : md.getHigh();
    }
}
