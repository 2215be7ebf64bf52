package jcolumn;

import jclient.Contract2;

import jmarketrules.MarketRule;

/**
 * The average cost of a position.
 */
public class AvgCostColumn {
    /** The cost in the contract's price format; "" while unknown. */
    public static String formatAvgCost(Contract2 contract, double avgCost) {
        MarketRule rule = contract.priceFormat();
        return (rule != null ? rule : MarketRule.DEFAULT).format(avgCost);
    }
}
