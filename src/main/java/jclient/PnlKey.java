package jclient;

/** The unrealized P&L of the row's position. */
public class PnlKey extends RowCalc {
    /** The argument is unused (the totals share one instance). */
    public PnlKey(Object unused) {
    }

    double valueOf(RowContext row) {
        MarketData md = dataOf(row);
        return md == null ? Double.MAX_VALUE : md.getUnrealized();
    }
}
