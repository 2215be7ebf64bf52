package jclient;

/** The client's cache entry for a contract: its market data. */
public class ClientEntry {

    private MarketData marketData;

    public ClientEntry(MarketData marketData) {
        this.marketData = marketData;
    }

    public MarketData getMarketData() {
        return marketData;
    }
}
