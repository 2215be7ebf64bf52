package com.ib.chart.charting.axis;

/** The stack of zoomed ranges of a time axis: zooming in pushes a range, zooming out pops it. */
public interface ZoomHistory {

    void pushRange(long start, long stop);

    void zoomOut();

    boolean canUndo();

    boolean canRedo();

    void resetZoom();
}
