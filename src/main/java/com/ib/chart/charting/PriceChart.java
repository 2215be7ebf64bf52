package com.ib.chart.charting;

import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.axis.DomainAxis;
import com.ib.chart.charting.axis.RangeAxis;
import com.ib.chart.charting.rendering.RenderingOptions;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.execution.ExecutionChartFactory;
import com.ib.chart.gui.ChartModel;
import com.ib.chart.order.OrderChartFactory;

public class PriceChart {
    public PriceChart(ChartModel model, ZoomableChartModel zoomableModel, DomainAxis domainAxis, RangeAxis rangeAxis, OrderChartFactory orderFactory, ExecutionChartFactory executionFactory, ChartWindowConfig cfg, RenderingOptions persistence, boolean historical, ChartPainter painter, boolean isLocked) {
    }
}
