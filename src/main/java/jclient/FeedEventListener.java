package jclient;

/** A market data subscription that hears each tick of the record it listens to. */
public interface FeedEventListener extends MarketDataListener {
    void onTick(FeedEvent event);
}
