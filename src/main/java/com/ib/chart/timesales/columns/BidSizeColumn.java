/*
 * Renders the bid size column: the value shown is the record's first time, passed through the size
 * formatter, and its colour follows the record's first-time-after-last and first-time-before
 * flags.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jtable.basic.ColumnTableModel;

public class BidSizeColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        applyColor(component, record.isFirstTimeAfterLast(), record.isFirstTimeBefore());
        // A value of zero or less leaves the cell blank, as setSizeText does for every size
        // column.
        setSizeText(component, record.getFirstTime());
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.BID_SIZE;
    }

}
