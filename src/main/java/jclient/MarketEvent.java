package jclient;

/** A handler that follows a market data record (a depth book, say) and hears each change of it. */
public interface MarketEvent {
    void onMarketEvent(DataEvent event, Integer requestState);
}
