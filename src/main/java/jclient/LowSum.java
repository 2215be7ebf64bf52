package jclient;

import jtable.layout.LayoutMeasure;
import jtable.layout.RowValue;

/** The low price of the row's contract. */
public class LowSum extends RowValue implements LayoutMeasure {
    public double measure(RowContext row) {
        MarketData md = RowCalc.dataOf(row);
        return md == null ? Double.MAX_VALUE : md.getLow();
    }
}
