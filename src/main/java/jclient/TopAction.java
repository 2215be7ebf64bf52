/*
 * A result callback that flags the feed as subscribed to TOP market data, then as changed.
 */
package jclient;

import jccp.MarketDataType;

public class TopAction implements ResultCallback {
    public void onResult(FeedEvent feed) { feed.setSubscribedByType(true, MarketDataType.TOP); feed.setWasChanged(true); }
}
