package jclient;

public class Contract {

    private boolean Af;
    private String Bf;
    private MarketData marketData;
    private double lastPrice;

    public boolean Af() {
        return Af;
    }

    public String Bf() {
        return Bf;
    }

    public MarketData getMarketData() {
        return marketData;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * A contract is invalid when it is missing or one of the placeholder contracts.
     */
    public static boolean isInvalid(Object contract) {
        return contract == null || contract == Contract2.NONE || contract == Contract2.EMPTY
                || contract == Contract2.NOT_APPLICABLE;
    }
}
