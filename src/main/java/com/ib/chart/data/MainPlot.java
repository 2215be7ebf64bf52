package com.ib.chart.data;

import java.util.ArrayList;
import java.util.List;

import com.ib.support.indicator.PriceRange;

import solleza.freechartbridge.TimeLineSeries;

/**
 * What the zoomable model keeps of its chart's main plot: whether the plot fits its range to the
 * data, the range of time the plot waits to have loaded, and its overlay lines (the first one
 * holds the placeholders drawn over gaps in the data).
 */
public class MainPlot {
    private boolean autoRange = true;
    private PriceRange pendingRange;
    private final Overlays overlays = new Overlays();

    public void setAutoRange(boolean autoRange) {
        this.autoRange = autoRange;
    }

    /** The range of time the plot asked to see and that is not yet known; null when none waits. */
    public PriceRange getPendingRange() {
        return pendingRange;
    }

    public void clearPendingRange() {
        pendingRange = null;
    }

    public Overlays getOverlays() {
        return overlays;
    }

    /** The overlay lines of the plot, by index; a line is made the first time it is asked for. */
    public static class Overlays {
        private final List series = new ArrayList();

        public TimeLineSeries getSeries(int index) {
            while (series.size() <= index) {
                series.add(new TimeLineSeries("overlay" + series.size(), ""));
            }
            return (TimeLineSeries) series.get(index);
        }
    }
}
