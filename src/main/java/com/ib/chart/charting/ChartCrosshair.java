package com.ib.chart.charting;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.PlotView;

/** The crosshair of a chart's plots: whether it shows, and whether it sticks to the data points. */
public class ChartCrosshair {
    private final PlotView plots;

    public ChartCrosshair(PlotView plots) {
        this.plots = plots;
    }

    public boolean isVisible() {
        return plots != null && (plots.isDomainCrosshairOn() || plots.isRangeCrosshairOn());
    }

    /** The crosshair of the price plot sticks to its data points instead of following the pointer. */
    public boolean isLocked() {
        AnnotatedPlot plot = plots == null ? null : plots.getPrimaryPlot();
        return plot != null && (plot.isDomainCrosshairLockedOnData() || plot.isRangeCrosshairLockedOnData());
    }
}
