package jclient;

import feature.mt.HistoryListener;

/**
 * Stand-in for the historical data server's contract adjustments (splits and the like): no server
 * of this program serves them, so a request tells its listener so and brings no adjustment.
 */
public class AdjustmentService {
    public void requestAdjustments(String symbol, jfix.OrderType secType, String exchange, String currency, String expiry,
            String to, String from, HistoryListener listener) {
        listener.logMessage("Adjustments of " + symbol + " " + secType + " " + exchange + " " + currency
                + (expiry == null ? "" : " " + expiry) + " from " + to + " to " + from + ": no server serves adjustments");
    }
}
