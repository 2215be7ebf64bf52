package com.ib.chart.charting.tooltip;

/**
 * Shows the chart's tooltips in a window of their own (the chart window's tip window).
 */
public interface TooltipHandler {

    /** Shows text under the title; alwaysDisplay shows it even while the tip window is hidden. */
    void showTip(String text, String title, boolean alwaysDisplay);

    void hideTip();
}
