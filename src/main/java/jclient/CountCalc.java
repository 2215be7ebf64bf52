package jclient;

/** Counts the rows: one for each. */
public class CountCalc extends RowCalc {
    /** The argument is unused (the totals share one instance). */
    public CountCalc(Object unused) {
    }

    double valueOf(RowContext row) {
        return 1;
    }
}
