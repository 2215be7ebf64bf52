package com.ib.chart.timesales.gui;

import jtable.basic.ColumnList;

import com.ib.chart.timesales.TimeSalesRecord2;
import com.ib.chart.timesales.TimeSalesTableModel;

/**
 * The table model of a time and sales window: when realtime rows are trimmed, the window's
 * realtime range starts at the oldest row kept.
 */
class TimeSalesTableModelImpl extends TimeSalesTableModel {
    final TimeSalesPanel owner;

    TimeSalesTableModelImpl(final TimeSalesPanel owner, final ColumnList columns) {
        super(columns);
        this.owner = owner;
    }

    @Override
    protected void onSale(final TimeSalesRecord2 rec) {
        if (rec != null) {
            TimeSalesPanel.setAnchorTime(this.owner, rec.getTimestamp());
        }
    }
}
