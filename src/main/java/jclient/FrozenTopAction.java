/*
 * Result callback that marks the delivered feed as subscribed to FROZEN_TOP market data and as
 * changed.
 */
package jclient;

import jccp.MarketDataType;

public class FrozenTopAction implements ResultCallback {
    public void onResult(FeedEvent feed) { feed.setSubscribedByType(true, MarketDataType.FROZEN_TOP); feed.setWasChanged(true); }
}
