package com.ib.chart.charting.gui;

import com.ib.chart.charting.axis.TradingCalendarAxis;
import com.ib.chart.data.ZoomableChartModel;

/**
 * The trading calendar of a zoomable chart: its trading days, and the timeline that leaves out
 * their closed time, with the bar size that the chart's model shows.
 */
public class ChartTimeline extends TradingCalendarAxis implements TradingCalendar {

    private final ZoomableChartModel model;

    public ChartTimeline(ZoomableChartModel model, boolean suppressGaps) {
        super(suppressGaps, model.getBarSizeMillis(), model.getChartSettings().getTimePeriod().getMillis(), true,
                model.getWindowConfig());
        this.model = model;
    }

    /** The bar size of the model, read on every call so that it follows bar size changes. */
    @Override
    protected long getInterval() {
        return model == null ? super.getInterval() : model.getBarSizeMillis();
    }

    public long getStartTime() {
        return getAxisStart();
    }

    public long getGapTime(long start, long end) {
        return end <= start ? 0L : (end - start) - tradingLength(start, end);
    }

    /** The timeline's days, in order. */
    public java.util.List<solleza.data.Bar> getDays() {
        return java.util.Collections.unmodifiableList(days);
    }
}
