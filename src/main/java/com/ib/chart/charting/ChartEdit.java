package com.ib.chart.charting;

/** An edit of a chart's markers that the chart's edit history records once it is committed. */
public interface ChartEdit {

    /** Ends the edit, so that its new state is the one the history keeps. */
    void commit();
}
