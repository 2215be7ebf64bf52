package jibtypes;

/** Rules an order of a market keeps to. */
public class TradingRules {
    private boolean priceCheckRequired;

    /** When set, a buy may not be priced above, nor a sell below, the last order price. */
    public boolean isPriceCheckRequired() {
        return priceCheckRequired;
    }
}
