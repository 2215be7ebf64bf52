/*
 * Callback that marks the feed unsubscribed for TOP data and flags it changed.
 */
package jclient;

import jccp.MarketDataType;

class TopOfBookReset implements ResultCallback {

    public void onResult(FeedEvent feed) {
        feed.setSubscribedByType(false, MarketDataType.TOP);
        feed.setWasChanged(true);
    }
}
