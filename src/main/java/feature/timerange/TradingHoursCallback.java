package feature.timerange;

/**
 * Receives the trading hours asked for a chart's contract.
 */
public interface TradingHoursCallback {
    void onResult(TradingSchedule result);

    void onFailure();
}
