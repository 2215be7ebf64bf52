package feature.timerange;

/**
 * Told the trading schedule a request subscribed to (ComboRequest.subscribe).
 */
public interface SubscriptionListener {
    void onSchedule(TradingSchedule schedule);
}
