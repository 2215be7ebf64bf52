/*
 * Renders the bid price column from the record's max bid, formatted through the market rule and
 * coloured by isMaxBidRisen and isMinBidFell, each given half the price increment.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jtable.basic.ColumnTableModel;

public class BidPriceColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        // Computed on every render, so a later setMarketData changes the threshold at once.
        double tickSize = getTickSize();
        applyColor(component, record.isMaxBidRisen(tickSize), record.isMinBidFell(tickSize));
        setPriceText(component, record.getMaxBid());
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.BID_PRICE;
    }

}
