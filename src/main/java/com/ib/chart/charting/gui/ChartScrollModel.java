/*
 * Keeps a Swing bounded range model, as used by a scroll bar, in step with the chart's visible
 * time window in both directions. Chart changes arrive in chartChanged, which clears the renderer
 * cache and, once data is present, calls syncWithChart to turn the chart's visible start and end
 * into a value and extent. Bar changes arrive in stateChanged, which turns value and extent back
 * into times and hands them to a RangeListener. Positions are offsets from the data start with
 * calendar gap time removed, divided by scale so the data span fits 0 to MAX_SCROLL_VALUE;
 * adjusting, updating and atEnd carry state between the two paths, and most branches apply only
 * when MarkerContextMenu.mode is 0.
 */
package com.ib.chart.charting.gui;

import solleza.settings.DurationUnit;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ji18n.Language;

import veldaren.PopupOwner;

import com.ib.chart.charting.ChartCrosshair;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.rendering.ChartRenderer;

import org.jfree.chart.event.ChartChangeEvent;
import org.jfree.chart.event.ChartChangeListener;

public class ChartScrollModel extends DefaultBoundedRangeModel implements ChartChangeListener, ChangeListener {
    /**
     * Upper bound of the scroll range; the constructor starts with value 0 and an extent equal to
     * this bound, so the bar first covers everything.
     */
    public static final int MAX_SCROLL_VALUE = 715827882;
    /**
     * Five sevenths of DurationUnit.WEEK in milliseconds; canScroll compares a scaled value
     * against it.
     */
    private static final long MIN_SCROLL_SPAN = Math.round(DurationUnit.WEEK.toMillis() * 5L / 7.0D);
    private final ChartRenderer renderer;
    private final ChartModel chart;
    /**
     * Milliseconds of gap-free data per scroll unit; syncWithChart sets it to total span over
     * MAX_SCROLL_VALUE in mode 0, e.g. a span of 1,431,655,764 ms gives 2.0.
     */
    private double scale = 1.0D;
    /**
     * Set by resetRange and cleared by the next stateChanged, which in that one call rebuilds the
     * window from the data instead of from the bar position.
     */
    private boolean adjusting;
    /**
     * True only while setExtentAtEnd runs stateChanged itself; in mode 0 syncWithChart returns at
     * once while it is set, so a chart change caused by that update does not re-enter the sync.
     */
    private boolean updating;
    /**
     * Starts true; stateChanged sets it when the requested end comes within one view period of the
     * data end, and it is passed on to the range listener.
     */
    private boolean atEnd = true;
    private boolean shown;
    private final PopupOwner toolItem = new PopupOwner(Language.a("Tools"));
    /**
     * getRangeHandler picks altHandler only in mode 0 when isAlternateMode is true, which it never
     * returns here, so normalHandler receives the ranges.
     */
    private final RangeListener normalHandler = new ChartRangeListener(this);
    private final RangeListener altHandler = new AlternateScrollListener(this);

    public ChartScrollModel(ChartRenderer renderer, ChartModel chart) {
        super(0, MAX_SCROLL_VALUE, 0, MAX_SCROLL_VALUE);
        this.renderer = renderer;
        this.chart = chart;
    }

    public void chartChanged(ChartChangeEvent event) {
        int mode = MarkerContextMenu.mode;
        // The cache is cleared on every call, even when no sync follows.
        this.renderer.clearCache();
        if (mode == 0 && this.renderer.getTimeline() == null) {
            return;
        }

        // In mode 0 the sync waits until loading ends and the timeline has data; in other modes it
        // runs only while loading.
        boolean loading = this.chart.getContext().getLoadState().isLoading();
        boolean ready = loading;
        if (mode == 0) {
            if (loading) {
                return;
            }

            ready = this.renderer.getTimeline().hasData();
        }

        if (ready) {
            this.syncWithChart();
        }
    }

    public void stateChanged(ChangeEvent event) {
        int mode = MarkerContextMenu.mode;
        long scrollSpan = this.getVisibleSpan();
        int extent = this.getExtent();
        long dataStart = this.getDataStart();
        int value = 0;

        if (mode == 0) {
            // Times are built from offsets past the data start, so a zero data start or zero
            // extent leaves nothing to map.
            if (dataStart == 0L || extent == 0) {
                return;
            }

            this.renderer.clearCache();
            value = this.getValue();
        }

        long desiredStart = 0L;
        long desiredEnd;
        int endValue = this.adjusting ? 1 : 0;
        if (mode == 0) {
            // After resetRange without a manual range, the window comes from the data: a fixed
            // period ends at the gap-adjusted data end, otherwise it starts at the data start and
            // keeps the current visible span; the end pinning below is skipped.
            if (this.adjusting && !this.chart.isManualRange() && !this.isAlternateMode()) {
                if (this.chart.getFixedPeriod() != 0L) {
                    desiredEnd = this.getAdjustedEnd();
                    desiredStart = desiredEnd - this.chart.getFixedPeriod();
                } else {
                    desiredStart = this.getDataStart();
                    desiredEnd = desiredStart + scrollSpan;
                }

                if (desiredStart < desiredEnd) {
                    this.getRangeHandler().onRangeChanged(desiredStart, desiredEnd, this.atEnd);
                }

                this.adjusting = false;
                return;
            }

            // Example: scale 2.0, value 100, extent 50 gives offsets 200 and 300 ms, which toTime
            // turns into real times.
            desiredStart = this.toTime(Math.round(value * this.scale));
            endValue = value + extent;
        }

        desiredEnd = this.toTime(Math.round(endValue * this.scale));
        long currentEnd = this.getDataEnd();
        long chartViewPeriod = this.chart.getViewPeriod();
        if (mode == 0) {
            // When pinned, start moves by the same amount as end so the span is kept; e.g. data
            // end 1,000,000, view period 60,000, requested 900,000 to 950,000 becomes 950,000 to
            // 1,000,000.
            this.atEnd = !this.adjusting && desiredEnd >= currentEnd - chartViewPeriod;
            if (this.atEnd) {
                // Pin the range to the end of the data, shifting the start along
                double previousEnd = desiredEnd;
                desiredEnd = currentEnd;
                if (!this.isAlternateMode()) {
                    desiredStart = (long) (desiredStart + (desiredEnd - previousEnd));
                }
            }

            // Only a strictly increasing range is passed on.
            if (desiredStart < desiredEnd) {
                // Scroll range
                this.getRangeHandler().onRangeChanged(desiredStart, desiredEnd, this.atEnd);
            }
        } else {
            this.atEnd = this.adjusting;
        }

        // Cleared here so one resetRange affects only one state change.
        this.adjusting = false;
    }

    private RangeListener getRangeHandler() {
        if (MarkerContextMenu.mode == 0 && this.isAlternateMode()) {
            return this.altHandler;
        }

        return this.normalHandler;
    }

    public int getViewExtent() {
        // Example: a 60,000 ms view period at scale 2.0 is 30,000 scroll units.
        return (int) (this.chart.getViewPeriod() / this.scale);
    }

    public void resetRange() {
        this.adjusting = true;
        this.setMinimum(0);
        this.setMaximum(MAX_SCROLL_VALUE);
        // When the extent is already full in mode 0, nothing is set, so no state change follows
        // and adjusting stays set for the next one.
        if (MarkerContextMenu.mode == 0 && this.getExtent() == MAX_SCROLL_VALUE) {
            return;
        }

        this.setExtentAtEnd(MAX_SCROLL_VALUE);
    }

    /**
     * The value is scaled to milliseconds and compared with MIN_SCROLL_SPAN; in mode 0 the result
     * is true only at or below it, e.g. value 100 at scale 2.0 is 200 ms and gives true, while in
     * other modes -1 and 1 both have the low bit set, so only equality gives false.
     */
    public boolean canScroll(int value) {
        long scaledValue = Math.round(value * this.scale);
        int comparison = scaledValue < MIN_SCROLL_SPAN ? -1 : scaledValue == MIN_SCROLL_SPAN ? 0 : 1;
        if (MarkerContextMenu.mode == 0) {
            comparison = comparison <= 0 ? 1 : 0;
        }

        return (comparison & 1) != 0;
    }

    public boolean isAtEnd() {
        return this.atEnd;
    }

    public void notifyChanged() {
        this.fireStateChanged();
    }

    private boolean isAlternateMode() {
        return false;
    }

    private void syncWithChart() {
        int mode = MarkerContextMenu.mode;
        // Mode 0 skips the sync while updating or without a time axis; other modes sync only while
        // updating.
        if (mode == 0) {
            if (this.updating || !this.chart.hasTimeAxis()) {
                return;
            }
        } else if (!this.updating) {
            return;
        }

        long dataStart = this.getDataStart();
        long dataEnd = this.getAdjustedEnd();
        long visibleStart = this.getScrollStart();
        long visibleEnd = this.getScrollEnd();
        if (mode == 0 && ChartModel.isEmptyRange(dataStart, dataEnd)) {
            return;
        }

        double totalSpan = Math.abs(dataEnd - dataStart);
        long visibleSpan = visibleEnd - visibleStart;
        // Detached so the setRangeProperties calls below do not reach stateChanged and push the
        // range back to the chart; every later return adds it back first.
        this.removeChangeListener(this);
        int extent = this.getExtent();
        double newScale = totalSpan / MAX_SCROLL_VALUE;
        int value = 0;
        if (mode == 0) {
            if (this.scale != newScale) {
                this.scale = newScale;
            }

            // Everything fits into the view
            if (totalSpan <= visibleSpan) {
                this.resetRange();
                this.addChangeListener(this);
                return;
            }

            value = this.getValue();
        }

        long viewPeriod = this.chart.getViewPeriod();
        // The view must end more than 30,000 ms or one view period, whichever is larger, before
        // the data end to clear atEnd; e.g. data end 1,000,000 with a 10,000 ms view period gives
        // 970,000.
        long forwardLimit = dataEnd - Math.max(30000L, viewPeriod);
        boolean stickToEnd = false;
        if (mode == 0) {
            if (visibleEnd < forwardLimit) {
                this.atEnd = false;
            }

            // && binds tighter than ||: the bar's end within one unit of the maximum counts only
            // without a manual range, while the other two conditions count alone.
            stickToEnd = !this.chart.isManualRange() && MAX_SCROLL_VALUE - value - extent <= 1
                    || visibleEnd >= dataEnd - viewPeriod
                    || this.atEnd;
        }

        // Spans are turned into scroll units by scale; e.g. visible start 400,000 ms after data
        // start at scale 2.0 gives value 200,000.
        int newExtent = (int) Math.round(visibleSpan / this.scale);
        long newValue = Math.round((visibleStart - dataStart) / this.scale);
        boolean scrolledToEnd = this.chart.isScrolledToEnd();
        if (mode == 0) {
            if (!scrolledToEnd && !stickToEnd) {
                this.setRangeProperties((int) newValue, newExtent, this.getMinimum(), this.getMaximum(), this.getValueIsAdjusting());
                this.chart.setScrolledToEnd(false);
            } else {
                if (this.chart.getContext().isRealtime() && this.isAlternateMode()) {
                    this.chart.setRealtime(false);
                }

                // More than 10 ms short of the data end, setExtentAtEnd pins the bar and, through
                // stateChanged, moves the chart to the data end; otherwise only the bar is placed
                // at the top of its range.
                if (visibleEnd + 10L < dataEnd) {
                    this.setExtentAtEnd(newExtent);
                } else if (this.isAlternateMode()) {
                    this.setRangeProperties((int) newValue, newExtent, this.getMinimum(), this.getMaximum(), this.getValueIsAdjusting());
                    this.chart.setScrolledToEnd(false);
                } else {
                    this.setRangeProperties(this.getMaximum() - newExtent, newExtent, this.getMinimum(), this.getMaximum(), this.getValueIsAdjusting());
                }
            }
        } else {
            this.setRangeProperties(scrolledToEnd ? 1 : 0, newExtent, this.getMinimum(), this.getMaximum(), this.getValueIsAdjusting());
            this.setRangeProperties((int) newValue, newExtent, this.getMinimum(), this.getMaximum(), this.getValueIsAdjusting());
            this.chart.setScrolledToEnd(false);
            this.resetRange();
        }

        this.addChangeListener(this);
    }

    public boolean isReady() {
        return this.chart.hasTimeAxis();
    }

    private long getVisibleSpan() {
        return this.getScrollEnd() - this.getScrollStart();
    }

    private long getScrollStart() {
        long scrollStart = Math.round(this.chart.getVisibleStart());
        if (MarkerContextMenu.mode == 0) {
            if (scrollStart > this.getDataStart()) {
                // Gaps between the data start and the visible start are removed; a visible start
                // at or before the data start is clamped to it.
                return scrollStart - this.getGapBefore(scrollStart);
            }

            return this.getDataStart();
        }

        return scrollStart;
    }

    public long getScrollEnd() {
        long scrollEnd = Math.round(this.chart.getVisibleEnd());
        return scrollEnd - this.getGapBefore(scrollEnd);
    }

    private long getGapBefore(long time) {
        TradingCalendar calendar = this.chart.getChartData().getPrimaryChart();
        if (MarkerContextMenu.mode == 0 && calendar == null) {
            return 0L;
        }

        // Gap time is measured from the data start to one millisecond before the given time; in
        // mode 0 without a calendar there is no gap.
        return calendar.getGapTime(this.getDataStart(), time - 1L);
    }

    private long getGapSinceCalendarStart(long time) {
        TradingCalendar calendar = this.chart.getChartData().getPrimaryChart();
        if (MarkerContextMenu.mode == 0 && calendar == null) {
            return 0L;
        }

        return calendar.getGapTime(calendar.getStartTime(), time - 1L);
    }

    public long toTime(long timeOffsetInMillis) {
        // With no gap the offset maps straight onto data start plus offset; with gaps the calendar
        // turns the gap-free offset, shifted to calendar start, back into a real time.
        long time = timeOffsetInMillis + this.getDataStart();
        long gap = this.getGapBefore(time);
        if (MarkerContextMenu.mode != 0) {
            return gap;
        }

        if (gap != 0L) {
            TradingCalendar calendar = this.chart.getChartData().getPrimaryChart();
            time = calendar.toMillisecond(timeOffsetInMillis + (this.getStartOffset() - calendar.getStartTime()));
        }

        return time;
    }

    public long toOffset(long time) {
        // Example: data start 1,000,000, time 1,500,000 and 100,000 ms of gaps give offset
        // 400,000.
        return time - this.getGapBefore(time) - this.getDataStart();
    }

    public long getDataStart() {
        return this.chart.getDataStart();
    }

    public long getDataEnd() {
        return this.chart.getDataEnd();
    }

    private long getStartOffset() {
        long start = this.chart.getDataStart();
        // The data start expressed in gap-free calendar time, used by toTime.
        return start - this.getGapSinceCalendarStart(start);
    }

    public long getAdjustedEnd() {
        long time = this.chart.getDataEnd();
        return time - this.getGapBefore(time);
    }

    public void scrollStartTo(long time) {
        this.setValue((int) Math.round(this.toOffset(time) / this.scale));
    }

    public void scrollEndTo(long time) {
        long duration = this.toOffset(time);
        // The extent is subtracted so the visible window ends at the given time instead of
        // starting there.
        this.setValue((int) Math.round(duration / this.scale) - this.getExtent());
    }

    public void scrollToEnd() {
        this.setValue(this.getMaximum() - this.getExtent());
    }

    private void setExtentAtEnd(int range) {
        // In mode 0 stateChanged is called directly because syncWithChart has detached the
        // listener when it calls this; updating is cleared afterwards in every mode.
        this.setRangeProperties(this.getMaximum() - range, range, this.getMinimum(), this.getMaximum(), this.getValueIsAdjusting());
        if (MarkerContextMenu.mode == 0) {
            if (this.isAlternateMode()) {
                return;
            }

            this.updating = true;
            this.stateChanged((ChangeEvent) null);
        }

        this.updating = false;
    }

    private void discard(Object[] array) {
    }

    /**
     * Give package code the chart and the current scale.
     */
    static ChartModel controllerOf(ChartScrollModel model) {
        return model.chart;
    }

    static double accessScale(ChartScrollModel model) {
        return model.scale;
    }

    /** Marks the chart's view shown and tells the scroll bar. */
    public void show() {
        this.shown = true;
        this.fireStateChanged();
    }

    public boolean isShown() {
        return this.shown;
    }

    /** The view's tools: the model holds the tool item that the chart's popup menu shows. */
    public ChartScrollModel getToolBar() {
        return this;
    }

    /** The tools submenu of the chart's view. */
    public PopupOwner getToolItem() {
        return this.toolItem;
    }

    /** The crosshair of the chart this model scrolls. */
    public ChartCrosshair getCrosshair() {
        return this.chart.getCrosshair();
    }

    /** The visible range of the view, in scroll units. */
    public int getRange() {
        return this.getExtent();
    }

    /** Shows the range given, ending at the latest data. */
    public void setRange(int range) {
        this.setExtentAtEnd(range);
    }

    /** Redraws the view afresh: the renderer's cache is dropped and the scroll bar is put in step with the chart. */
    public void refresh() {
        this.chartChanged(null);
    }

    /** The whole scrollable range, in scroll units. */
    public int getScrollableWidth() {
        return this.getMaximum() - this.getMinimum();
    }
}
