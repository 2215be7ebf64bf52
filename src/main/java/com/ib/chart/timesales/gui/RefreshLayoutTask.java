package com.ib.chart.timesales.gui;

/**
 * Runs once the new split is laid out: with fitting asked for, the divider is moved so that the
 * table keeps its minimum height.
 */
class RefreshLayoutTask implements Runnable {
    final TimeSalesPanel owner;
    final boolean fitDivider;

    RefreshLayoutTask(final TimeSalesPanel owner, final boolean fitDivider) {
        this.owner = owner;
        this.fitDivider = fitDivider;
    }

    public void run() {
        if (this.fitDivider) {
            TimeSalesPanel.adjustDividerOf(this.owner);
        }
    }
}
