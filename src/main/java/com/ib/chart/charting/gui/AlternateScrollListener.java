package com.ib.chart.charting.gui;

/**
 * Applies a changed range to the chart in the alternate scroll mode, where the chart is not kept
 * at its realtime end, so no reload is asked for.
 */
class AlternateScrollListener implements RangeListener {

    final ChartScrollModel chart;

    AlternateScrollListener( ChartScrollModel chart) {
        this.chart = chart;
    }

    @Override
    public void onRangeChanged( long start, long end, boolean loadData) {
        ChartScrollModel.controllerOf(chart).setRange( start, end, false);
        ChartScrollModel.controllerOf(chart).getChartData().fireDataChanged();
    }
}
