package jclient;

/** The market value of the row's position. */
public class ValueCalc extends RowCalc {
    /** The argument is unused (the totals share one instance). */
    public ValueCalc(Object unused) {
    }

    double valueOf(RowContext row) {
        MarketData md = dataOf(row);
        return md == null ? Double.MAX_VALUE : md.getValue();
    }
}
