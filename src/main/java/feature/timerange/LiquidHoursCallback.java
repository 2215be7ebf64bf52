package feature.timerange;

/**
 * Receives the liquid hours (trading schedule) asked for a contract.
 */
public interface LiquidHoursCallback {
    void onLiquidHours(TradingSchedule schedule);

    void onFailed();
}
