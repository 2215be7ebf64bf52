package trader.common;

import feature.subscription.SubscriptionManager;

import jclient.AppContext;

/**
 * Where a window's market data comes from: the subscription it holds on the session's connection
 * and the handler that takes the data.
 */
public class MarketDataSource {
    private Integer subscriptionId = SubscriptionManager.NO_SUBSCRIPTION;
    private Object handler;

    /** The key the window's data is subscribed and its hosts registered under. */
    public Integer getKey() {
        return subscriptionId;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setHandler(Object handler) {
        this.handler = handler;
    }

    /** Data can be asked for only while the session is connected. */
    public boolean isConnected() {
        return AppContext.getInstance().isConnected();
    }
}
