package talrenex;

import obtator.jutils.StringSink;

/**
 * The position of one contract in one account as the position book keeps it, with its profit
 * and loss figures. Double.MAX_VALUE marks a figure that is not known.
 */
public interface TradeSource {
    int getConId();

    double getPositionTotal();

    double getPositionLimit();

    double getValuePerUnit();

    double getTodaysSizeByType(char tradeType);

    double getSnapshotSizeByType(char tradeType);

    double getRealizedPnl();

    double getPnl(double last, boolean includeBroker);

    double getPnlAt(double price);

    double getPnlFor(double startingPrice);

    boolean hasNoTrades();

    ReportDetails getReportDetails();

    void dump(StringSink out);

    /*
     * PnLCalculator.contractInfo() reads three figures under these obfuscated names. Nothing reads
     * them after that, so their meaning is not shown; they are read as the position total, the value
     * per unit and today's size of a trade type.
     */
    default double c() {
        return getPositionTotal();
    }

    default double d() {
        return getValuePerUnit();
    }

    default double a(char tradeType) {
        return getTodaysSizeByType(tradeType);
    }

    /** The implied volatility the position keeps for its contract; no position keeps one, so it is not known. */
    default double getStoredVolatility() {
        return Double.MAX_VALUE;
    }

    default ReportDetails getDetails() {
        return getReportDetails();
    }

    /*
     * The chart's position indicator (ContractPositionWatcher) reads the position's upper and lower
     * bound under these names, and nothing reads them after that; no position keeps them, so they
     * are not known.
     */
    default double getMaximum() {
        return Double.MAX_VALUE;
    }

    default double getMinimum() {
        return Double.MAX_VALUE;
    }
}
