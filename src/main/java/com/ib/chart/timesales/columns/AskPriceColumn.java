/*
 * Renders the ask price column of a time-and-sales table. The cell shows the record's max ask,
 * formatted through the inherited market rule, and is coloured up or down with half a price
 * increment passed as the threshold.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jtable.basic.ColumnTableModel;

public class AskPriceColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean cellHasFocus, boolean isSelected) {
        // Needs a rule from setMarketData first; with an increment of 0.01 the threshold passed on
        // is 0.005.
        double tickSize = getTickSize();
        applyColor(component, record.isMaxAskRisen(tickSize), record.isMinAskFell(tickSize));
        setPriceText(component, record.getMaxAsk());
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.ASK_PRICE;
    }
}
