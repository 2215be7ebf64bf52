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

    /** The price of the contract's last trade, which its market data shows. */
    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
        MarketData md = getMarketData();
        if (md != null)
            md.setLastPrice(lastPrice);
    }

    public static boolean isInvalid(Object contract) {
        return Contract2.isInvalid(contract);
    }

    private optionmodel.ModelParams modelParams;

    /** The option model's parameters for the contract; null until loaded. */
    public optionmodel.ModelParams getModelParams() {
        return modelParams;
    }

    /** The security type of the contract's underlying; NONE for a contract with none. */
    public jfix.OrderType getUnderlyingType() {
        return jfix.OrderType.NONE;
    }

    private String date;

    /** The date the scan result stamped on the contract (the scanner's time format); null when none. */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
