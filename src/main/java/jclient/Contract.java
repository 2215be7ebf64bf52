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

    public static boolean isInvalid(Object contract) {
        return Contract2.isInvalid(contract);
    }
}
