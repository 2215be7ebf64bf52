/*
 * Marks the feed as subscribed for delayed top data and as changed.
 */
package jclient;

import jccp.MarketDataType;

public class DelayedTopAction implements ResultCallback {
    public void onResult(FeedEvent feed) { feed.setSubscribedByType(true, MarketDataType.DELAYED_TOP); feed.setWasChanged(true); }
}
