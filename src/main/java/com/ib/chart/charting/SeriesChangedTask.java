/*
 * Runs on the Swing thread after an account switch, rebuilding the PnL series and then notifying
 * the series' listeners that it changed.
 */
package com.ib.chart.charting;

class SeriesChangedTask implements Runnable {
    final PnlChartSeries owner;

    SeriesChangedTask(PnlChartSeries chartSeries) {
        this.owner = chartSeries;
    }

    public void run() {
        PnlChartSeries.rebuild(this.owner);
        PnlChartSeries.getSeries(this.owner).fireSeriesChanged();
    }
}
