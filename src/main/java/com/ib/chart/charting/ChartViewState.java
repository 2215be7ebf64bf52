package com.ib.chart.charting;

/** Where a chart's view stands: at the latest data or not, with the bar size it shows. */
public interface ChartViewState {

    /** The view follows the latest data. */
    boolean isAtNow();

    /** Shows the next larger bar size made of whole bars of the data; after the largest, the data's own again. */
    void cycleBarSize();

    /** The data or axes changed: the chart must be laid out again. */
    void invalidate();
}
