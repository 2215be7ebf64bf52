/*
 * Renders the VWAP column from the record's trade price, coloured by the trade-above-reference and
 * trade-below-reference flags. It formats with a rule derived by withExtraDecimals with 2.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import jclient.Instrument2;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

public class VwapColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean cellHasFocus, boolean isSelected) {
        // Unlike the other price columns, no half-increment threshold is passed, so no tick size
        // is read here.
        applyColor(component, record.isTradeAboveReference(), record.isTradeBelowReference());
        setPriceText(component, record.getTradePrice());
    }

    @Override
    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        // A null rule is ignored, so any earlier contract and rule remain.
        if (mktRule != null) {
            super.setMarketData(contract, MarketRule.withExtraDecimals(mktRule, 2));
        }
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.VWAP;
    }
}
