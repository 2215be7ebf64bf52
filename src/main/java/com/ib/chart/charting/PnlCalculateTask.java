/*
 * Runnable that carries the arguments of one PnL calculation request onto a background thread;
 * PnlChartSeries.calculatePnlFor creates it, and run forwards the captured data, series bridge and
 * refresh flag to PnlChartSeries.apply, which runs applyData.
 */
package com.ib.chart.charting;

import solleza.freechartbridge.ChartSeriesBridge;
import solleza.misc.TimeSeriesData;

class PnlCalculateTask implements Runnable {
    final TimeSeriesData selection;
    final ChartSeriesBridge chartData;
    final boolean forceRecalc;
    final PnlChartSeries owner;

    PnlCalculateTask(PnlChartSeries chartSeries, TimeSeriesData selection, ChartSeriesBridge chartData, boolean forceRecalc) {
        this.owner = chartSeries;
        this.selection = selection;
        this.chartData = chartData;
        this.forceRecalc = forceRecalc;
    }

    public void run() {
        PnlChartSeries.apply(this.owner, this.selection, this.chartData, this.forceRecalc);
    }
}
