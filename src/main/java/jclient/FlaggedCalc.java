package jclient;

/** The market value of the long positions (flag set) or of the short ones (flag clear). */
public class FlaggedCalc extends RowCalc {
    private boolean flag;

    /** The argument is unused (the totals share one instance). */
    public FlaggedCalc(Object unused) {
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    double valueOf(RowContext row) {
        MarketData md = dataOf(row);
        if (md == null || !MarketData.isValid(md.getPosition()))
            return Double.MAX_VALUE;
        boolean isLong = md.getPosition() > 0;
        return isLong == flag && md.getPosition() != 0 ? md.getValue() : Double.MAX_VALUE;
    }
}
