package jclient.record;

import jclient.FeedEvent;

/**
 * Told when a market data record it follows has changed. The record tells its observers through
 * onFeedEvent, which is this same callback.
 */
public interface RecordStateListener extends jclient.QuoteListener {
    void onRecordChanged(FeedEvent event);

    default void onFeedEvent(FeedEvent event) {
        onRecordChanged(event);
    }
}
