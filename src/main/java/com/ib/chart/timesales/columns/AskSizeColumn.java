/*
 * Renders the ask size column: the record's first size is shown as a right-aligned size, or left
 * blank when it is not positive, and coloured by the record's first-size greater and less flags.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jtable.basic.ColumnTableModel;

public class AskSizeColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        // When both flags are set, greater wins inside applyColor.
        applyColor(component, record.isFirstSizeGreater(), record.isFirstSizeLess());
        setSizeText(component, record.getFirstSize());
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.ASK_SIZE;
    }

}
