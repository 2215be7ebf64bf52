/*
 * A column action that recolours only coloured columns from the owning panel's time and sales
 * configuration, reading the colours afresh on every apply call.
 */
package com.ib.chart.timesales.gui;

import chart.settings.IConfigurableColumn;
import chart.settings.TimeSalesColors;

import com.ib.chart.timesales.columns.ColoredColumn;
import com.ib.chart.timesales.columns.ColumnAction;

/**
 * Gives each coloured column the configured colours of up, down, unchanged and aggregated
 * (several trades) rows.
 */
class ColumnsTask implements ColumnAction {
    final TimeSalesPanel owner;

    ColumnsTask(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void apply(final IConfigurableColumn column) {
        // Any column that is not a ColoredColumn returns before the configuration is read.
        if (!(column instanceof ColoredColumn)) {
            return;
        }
        // The colours are read on each call, so the next apply uses whatever the configuration
        // holds at that moment.
        final TimeSalesColors colors = TimeSalesPanel.getConfigOf(this.owner).getColors();
        final ColoredColumn colored = (ColoredColumn) column;
        colored.setUpColor(colors.getUpColor());
        colored.setDownColor(colors.getDownColor());
        colored.setNoChangeColor(colors.getNoChangeColor());
        colored.setAggregatedColor(colors.getMultipleTradesColor());
    }
}
