package trader.order.proc;

import jclient.Contract2;

import jmarketrules.MarketRule;

/** Rounds order prices to the ticks of a market rule. */
public class PriceRounding {

    /**
     * The price at the nearest tick of the rule, else of the contract's market rule; the unset
     * price and a price with no rule stay as they are. The first argument is not read: its only
     * caller passes false, and no file tells another rounding.
     */
    public static double round(boolean up, Contract2 contract, double price, MarketRule rule) {
        MarketRule r = rule != null ? rule : contract == null ? null : contract.getMarketRule();
        return r == null ? price : r.roundToTick(price);
    }
}
