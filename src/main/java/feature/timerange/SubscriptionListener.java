package feature.timerange;

import jclient.AppContext;

/**
 * Told the trading schedule a request subscribed to (ComboRequest.subscribe).
 */
public interface SubscriptionListener {
    void onSchedule(TradingSchedule schedule);

    /** The cache the owner's requests go through: the session's schedule loader. */
    static ScheduleCache getCache(SubscriptionListener owner) {
        return AppContext.getInstance().getScheduleLoader();
    }

    /** The request the owner (a cache entry) subscribed. */
    static ComboRequest getRequest(SubscriptionListener owner) {
        return ((ScheduleHolder) owner).getRequest();
    }
}
