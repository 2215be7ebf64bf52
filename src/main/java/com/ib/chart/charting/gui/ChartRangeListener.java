/*
 * Range listener that passes a new start and end to the chart's controller and then fires a
 * data-changed event on the chart data.
 */
package com.ib.chart.charting.gui;

/** Applies a changed range to the chart. */
class ChartRangeListener implements RangeListener {

    final ChartScrollModel chart;

    ChartRangeListener( ChartScrollModel chart) {
        this.chart = chart;
    }

    @Override
    public void onRangeChanged( long start, long end, boolean loadData) {
        ChartScrollModel.controllerOf(chart).setRange( start, end, false);
        // The reload-pending flag is cleared only when the data is real-time and the caller asked
        // for a load; otherwise it is left unchanged.
        if( ChartScrollModel.controllerOf(chart).getChartData().isRealTime() && loadData)
            ChartScrollModel.controllerOf(chart).getSettings().setReloadPending( false);


        ChartScrollModel.controllerOf(chart).getChartData().fireDataChanged();
    }
}
