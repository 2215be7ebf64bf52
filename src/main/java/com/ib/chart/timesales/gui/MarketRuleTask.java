package com.ib.chart.timesales.gui;

import chart.settings.IConfigurableColumn;
import jclient.Contract2;
import jclient.record.DelayedPolicy;
import jmarketrules.MarketRule;

public class MarketRuleTask implements com.ib.chart.timesales.columns.ColumnAction {
    private final Contract2 contract;
    private final MarketRule rule;

    /**
     * Stores the contract and price rule that apply hands to every column (the default rule while the
     * contract has none, as jclient.PriceRules gives); the filter argument is ignored.
     */
    MarketRuleTask(Contract2 contract, MarketRule rule, DelayedPolicy filter) {
        this.contract = contract;
        this.rule = rule != null ? rule : MarketRule.DEFAULT;
    }

    @Override
    public void apply(final IConfigurableColumn column) {
        column.setMarketData(this.contract, this.rule);
    }
}
