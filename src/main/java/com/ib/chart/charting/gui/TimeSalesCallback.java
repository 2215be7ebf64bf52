package com.ib.chart.charting.gui;

/**
 * Opens the time and sales of the menu's chart, once the feature's launch has been recorded.
 */
class TimeSalesCallback implements Runnable {
    final ChartPopupMenu menu;

    TimeSalesCallback(ChartPopupMenu menu) {
        this.menu = menu;
    }

    public void run() {
        ChartPopupMenu.chartOf(menu).getChartModel().onTimeSales();
    }
}
