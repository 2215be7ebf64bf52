package jclient;

public class ClientEntry {

    private MarketData marketData;

    public MarketData getMarketData() {
        return marketData;
    }
}
