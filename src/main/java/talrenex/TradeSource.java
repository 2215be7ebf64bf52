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
}
