package com.ib.chart.charting;

/** What the chart's renderers show besides the bars: trade flags, extended hours and the shape cache. */
public interface ChartDisplayOptions {

    /** The chart's own trades are flagged on the bars. */
    boolean isTradeFlagged();

    /** The bars outside the regular trading hours are shown. */
    boolean isExtendedHours();

    /** The shapes drawn are kept between drawings (the window's buffer is on). */
    boolean isCacheEnabled();
}
