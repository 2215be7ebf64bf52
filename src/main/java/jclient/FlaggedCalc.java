package jclient;

/** The market value of the long positions (longPositions set) or of the short ones (clear). */
public class FlaggedCalc extends RowCalc {
    private boolean longPositions;

    /** The argument is unused (the totals share one instance). */
    public FlaggedCalc(Object unused) {
    }

    public void setFlag(boolean longPositions) {
        this.longPositions = longPositions;
    }

    double valueOf(RowContext row) {
        MarketData md = dataOf(row);
        if (md == null || !MarketData.isValid(md.getPosition()))
            return Double.MAX_VALUE;
        boolean isLong = md.getPosition() > 0;
        return isLong == longPositions && md.getPosition() != 0 ? md.getValue() : Double.MAX_VALUE;
    }
}
