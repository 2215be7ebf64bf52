package com.ib.chart.charting;

import com.ib.chart.gui.ChartControls;

import chart.settings.ChartWindowConfig;

/**
 * The component that shows a chart: its scrolling and zoom, as the chart window and the time axis
 * drive them.
 */
public interface ChartView extends solleza.ChartView {

    /** Views spanning more than this show no time-of-day ticks. */
    long MAX_DETAIL_SPAN = 365L * 86400000L;

    ChartWindowConfig getConfig();

    ChartControls getControls();

    void refresh();

    void repaintChart();

    void resetView();

    void extendRight();

    void setFollowLatest(boolean followLatest);

    void beginScroll();

    void endScroll();

    /** The component the chart is drawn on, which takes the focus and the hit tests. */
    com.ib.chart.charting.gui.ChartCanvas getCanvas();

    /** The scaling the chart was last drawn with, which maps its points back; null when it was not scaled. */
    java.awt.geom.AffineTransform getScaleTransform();

    /** Whether the view from min to max is too wide for detailed time ticks. */
    static boolean isZoomedOut(long min, long max) {
        return max - min > MAX_DETAIL_SPAN;
    }

    /** The transform from the chart's points to device pixels: its last scaling, else none. */
    default java.awt.geom.AffineTransform D() {
        java.awt.geom.AffineTransform scale = getScaleTransform();
        return scale == null ? new java.awt.geom.AffineTransform() : scale;
    }
}
