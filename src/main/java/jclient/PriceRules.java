package jclient;

import jmarketrules.Increment;
import jmarketrules.MarketRule;

/** The price rules of a contract: its market rule (the default rule while the contract has none). */
public class PriceRules {
    private final Contract2 contract;

    public PriceRules(Contract2 contract) {
        this.contract = contract;
    }

    public Rule getRule() {
        return new Rule(marketRule());
    }

    /** The rule of the contract's prices, as the chart's price axis reads its ticks from it. */
    public Rule getDefaultRule() {
        return getRule();
    }

    /** The nearest price the contract's rule allows. */
    public double round(double price) {
        return marketRule().round(price);
    }

    /** The price as the contract's rule shows it. */
    public String formatPrice(double price, Contract2 contract) {
        return marketRule().format(price, contract);
    }

    private MarketRule marketRule() {
        MarketRule rule = contract.getMarketRule();
        return rule == null ? MarketRule.DEFAULT : rule;
    }

    /** One market rule as the depth handling reads it. */
    public static class Rule {
        private final MarketRule rule;

        Rule(MarketRule rule) {
            this.rule = rule;
        }

        /** The smallest price step of the rule. */
        public double getTickSize() {
            return rule.getIncrementRule().getMinTick();
        }

        /** The smallest price step of the rule, as an increment. */
        public Increment getMinTick() {
            return rule.getIncrementRule().getIncrement();
        }
    }
}
