package ia.riskfeed;

import broker.riskfeed.ContractDetails;

import jfix.OrderType;

import jmarketrules.MarketRule;

/**
 * How the prices of one contract parameter are shown: the contract's market rule and type, and
 * the description (the underlying symbol) shown with them.
 */
public class PriceFormatter {
    private final ContractDetails parameter;
    private final MarketRule marketRule;
    private final OrderType orderType;
    private final String description;

    public PriceFormatter(ContractDetails parameter, MarketRule marketRule, OrderType orderType, String description) {
        this.parameter = parameter;
        this.marketRule = marketRule;
        this.orderType = orderType;
        this.description = description;
    }
}
