package com.ib.chart.charting.gui;

/**
 * The component a chart is drawn on, as the chart's mouse handler sees it: it takes the focus,
 * and it claims the points where it shows an item of its own (its tooltip is shown there).
 */
public interface ChartCanvas {

    void requestFocus();

    /** Whether the canvas shows an item at the point. */
    boolean hitsEntity(double x, double y);
}
