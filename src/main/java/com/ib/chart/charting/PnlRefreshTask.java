package com.ib.chart.charting;

/**
 * Posted by scheduleRefresh; refreshes the chart model.
 */
class PnlRefreshTask implements Runnable {
    final PnlChartSeries owner;

    PnlRefreshTask(PnlChartSeries chartSeries) {
        this.owner = chartSeries;
    }

    public void run() {
        PnlChartSeries.getChartModel(this.owner).refresh();
    }
}
