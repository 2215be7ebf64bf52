package ixnorel;

public class DataHandler {
    private final MarketDataService marketDataService = new MarketDataService();

    /** The market data the session's portfolio positions take their prices from. */
    public MarketDataService getMarketDataService() {
        return marketDataService;
    }
}
