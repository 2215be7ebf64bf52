package jclient;

/** The position (quantity) of the row's contract. */
public class FirstCalc extends RowCalc {
    /** The argument is unused (the totals share one instance). */
    public FirstCalc(Object unused) {
    }

    double valueOf(RowContext row) {
        MarketData md = dataOf(row);
        return md == null ? Double.MAX_VALUE : md.getPosition();
    }
}
