package feature.timerange;

/**
 * Request that subscribes to a trading schedule.
 */
public interface ComboRequest {
    boolean isAvailable();
    /**
     * The schedule is passed back through the callback, not returned.
     */
    void subscribe(SubscriptionListener callback);
    String getLabel();
    IRequestKey.RequestKeyType getRequestKeyType();
}
