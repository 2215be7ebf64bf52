/*
 * Market data listener for feed events; PriceData's waiter uses it to catch a requested price.
 */
package jclient;

public interface QuoteListener extends MarketDataListener {
    void onFeedEvent(FeedEvent event);
}
