package jclient;

import jtable.layout.LayoutMeasure;
import jtable.layout.RowValue;

/** The last price of the row's contract. */
public class LastSum extends RowValue implements LayoutMeasure {
    public double measure(RowContext row) {
        MarketData md = RowCalc.dataOf(row);
        return md == null ? Double.MAX_VALUE : md.getLast();
    }
}
