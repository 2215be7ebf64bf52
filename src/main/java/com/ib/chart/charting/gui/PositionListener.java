package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartPlot;

/**
 * The handler that runs a chart tool: it follows the pointer while the tool works and takes back
 * the mouse when the tool is done.
 */
public interface PositionListener {

    /** The pointer moved or dragged; gives whether something under it reacts to it. */
    boolean updateHover(MouseEvent event, Rectangle2D data);

    /** The tool finished its gesture; the handler goes back to its default state. */
    void resetState();

    /** The plot the handler's tools work on. */
    ChartPlot getPlot();

    /** The chart the handler's tools work on. */
    ChartModel getChart();
}
