package com.ib.chart.charting;

/** Where the chart lays its plots out: the empty space kept after the last bar. */
public interface ChartLayout {

    /** The width, in pixels, of the empty space after the last bar; 0 when none is added. */
    int getAxisOffset();
}
