package com.ib.chart.timesales.gui;

/**
 * Asks for the window's data again after a refresh (not a request from the chart).
 */
class RefreshDataTask implements Runnable {
    final TimeSalesPanel owner;

    RefreshDataTask(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void run() {
        TimeSalesPanel.requestDataOf(this.owner, false);
    }
}
