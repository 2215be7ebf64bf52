package jfix;

import jmarketrules.MarketRule;

/** A traded product and the market rule of its prices. */
public class Product {
    private MarketRule marketRule;

    public MarketRule getMarketRule() {
        return marketRule;
    }
}
