/*
 * Renders the midpoint column from the record's upper bound, coloured by isUpperExceeds and
 * isLowerExceeds against half a price increment. It formats with a rule derived by
 * withExtraDecimals with 1.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import jclient.Instrument2;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

public class MidpointColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean cellHasFocus, boolean isSelected) {
        // Uses the derived rule's increment, since that is the rule setMarketData stored.
        double tickSize = getTickSize();
        applyColor(component, record.isUpperExceeds(tickSize), record.isLowerExceeds(tickSize));
        setPriceText(component, record.getUpperBound());
    }

    @Override
    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        // A null rule is ignored, leaving any earlier contract and rule in place.
        if (mktRule != null) {
            super.setMarketData(contract, MarketRule.withExtraDecimals(mktRule, 1));
        }
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.MIDPOINT;
    }
}
