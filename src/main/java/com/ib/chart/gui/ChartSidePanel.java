package com.ib.chart.gui;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.data.ZoomableChartModel;

/**
 * The panel beside a chart that shows the chart's values; the chart panel attaches it once its
 * data arrived and updates it as the view changes.
 */
public interface ChartSidePanel {

    void attach(ChartModel chart, ZoomableChartModel data);

    void update(ZoomableChartModel data, ChartModel chart);
}
