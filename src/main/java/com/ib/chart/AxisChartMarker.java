/*
 * A chart marker that can draw itself in two ways: it builds its own coloured tick for one edge of
 * a price axis, and it draws itself onto a plot controller's plots for a given marker state,
 * colour manager and painter.
 */
package com.ib.chart;

import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.axis.ColoredTick;
import com.ib.chart.charting.axis.PriceAxis;
import com.ib.chart.charting.plot.PlotController;

import chart.settings.ChartColorMgr;

import org.jfree.ui.RectangleEdge;

public interface AxisChartMarker {

    ColoredTick createAxis(PriceAxis axis, RectangleEdge edge, ChartColorMgr settings, ChartPainter policy);

    void apply(PlotController controller, ChartMarkerState state, ChartColorMgr settings, ChartPainter policy);
}
