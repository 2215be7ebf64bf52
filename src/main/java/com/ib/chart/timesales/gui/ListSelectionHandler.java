/*
 * A table selection listener that hands the selected row's timestamp to the owning panel's
 * controller through updateTime.
 */
package com.ib.chart.timesales.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.ib.chart.timesales.TimeSalesRecord2;

/**
 * A row picked in the table moves the chart to the bar that holds the row's time.
 */
class ListSelectionHandler implements ListSelectionListener {
    final TimeSalesPanel owner;

    ListSelectionHandler(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void valueChanged(final ListSelectionEvent e) {
        // Adjusting events are skipped, so the controller is updated only once the selection
        // settles.
        if (e.getValueIsAdjusting()) {
            return;
        }
        final int row = TimeSalesPanel.getTableOf(this.owner).getSelectedRow();
        // A row of -1 means no row is selected.
        if (row < 0) {
            return;
        }
        // Only TimeSalesRecord2 rows carry a timestamp, so other row objects are ignored.
        final Object record = TimeSalesPanel.getTableModelOf(this.owner).getRowObject(row, 0);
        if (record instanceof TimeSalesRecord2) {
            TimeSalesPanel.getControllerOf(this.owner).updateTime(((TimeSalesRecord2) record).getTimestamp());
        }
    }
}
