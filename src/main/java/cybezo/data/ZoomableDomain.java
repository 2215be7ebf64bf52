/*
 * Wraps a base DomainInfo with a stack of zoomed time ranges in milliseconds. pushRange and
 * zoomOut grow and shrink the stack; with the static ChartData.zoomEnabled flag off, the reported
 * bounds are the top saved range, or, with an empty stack, the base bounds stretched to an
 * expansion time once one is set. constrainRange clips a requested range to those bounds and
 * applies it through a RangeCorrector to this stack and the listener's saved stack, so setListener
 * must run first. setExpansion and resetZoom also flip ChartData.zoomEnabled and AppFlags.state.
 */
package cybezo.data;

import com.ib.chart.charting.ChartComponent;
import com.ib.chart.charting.axis.ZoomHistory;

import java.util.logging.Level;

import belvalio.chart.SavedRange;
import belvalio.chart.SavedRangeStack;

import jutils.ChartLogWriter.DebugArea;
import jutils.DateCalendar;
import jutils.DebugLog;

import org.jfree.data.DomainInfo;
import org.jfree.data.Range;
import org.jfree.data.time.DateRange;

import obtator.jutils.AppFlags;

public class ZoomableDomain implements DomainInfo, ZoomHistory {
    /**
     * Source of the unzoomed bounds; queried with true on each call, nothing is cached.
     */
    private final DomainInfo base;
    /**
     * Zoom history; with zoom mode off its top is the range reported as the domain.
     */
    private final SavedRangeStack history = new SavedRangeStack();
    private final RangeCorrector boundsKeeper = new StackRangeCorrector();
    /**
     * Time in millis the upper limit is stretched to; 0 means none, and only positive values
     * change the bounds.
     */
    private long expansion;
    /**
     * Receives corrected ranges in correctRange; null until setListener is called.
     */
    private ChartComponent listener;

    public void setListener(ChartComponent output) {
        listener = output;
    }

    public ZoomableDomain(DomainInfo base) {
        this.base = base;
    }

    public Range getDomainBounds(boolean b) {
        // With zoom off, the top saved range wins; an empty stack or zoom mode falls through to
        // getDomainRange.
        if (!ChartData.zoomEnabled && !history.isEmpty()) {
            return new DateRange(history.top().getStart(), history.top().getEnd());
        } else {
            return getDomainRange();
        }
    }

    public double getDomainUpperBound(boolean b) {
        return getDomainBounds(b).getUpperBound();
    }

    public double getDomainLowerBound(boolean b) {
        return getDomainBounds(b).getLowerBound();
    }

    /**
     * With zoom off and an empty stack this does nothing. Otherwise the request is intersected
     * with the current bounds; e.g. bounds 1000..5000 and a request 2000..9000 give 2000..5000,
     * while a request 6000..9000 leaves lower 6000 not below upper 5000, so the request is kept
     * unchanged.
     */
    public void constrainRange(final Range range) {
        if (ChartData.zoomEnabled || !history.isEmpty()) {
            Range bounds = getDomainRange();
            long lower = Math.round(bounds.getLowerBound());
            long upper = Math.round(bounds.getUpperBound());
            Range originalRange = range;
            if (ChartData.zoomEnabled) {
                upper = Math.min(Math.round(range.getUpperBound()), upper);
            } else if (range != null) {
                lower = Math.max(Math.round(range.getLowerBound()), lower);
                upper = Math.min(Math.round(range.getUpperBound()), upper);
            }
            // An empty or inverted intersection falls back to the caller's range.
            Range newRange = lower < upper ? new DateRange(lower, upper) : range;
            if (!ChartData.zoomEnabled) {
                if (!newRange.equals(originalRange)) {
                    DebugLog.log(DebugArea.ZOOM, Level.FINEST, this,
                            new Object[]{"Constrained target range", originalRange, newRange});
                }
                correctRange(newRange);
            }
            DebugLog.log(DebugArea.ZOOM, Level.FINEST, this, new Object[]{"Shift", lowerText(), upperText()});
        }
    }

    /**
     * Base lower bound rounded to whole milliseconds.
     */
    public long getLowerLimit() {
        return Math.round(base.getDomainLowerBound(true));
    }

    /**
     * Never below the expansion time; e.g. a base upper bound of 5000 with expansion 8000 gives
     * 8000.
     */
    public long getUpperLimit() {
        return Math.max(expansion, Math.round(base.getDomainUpperBound(true)));
    }

    public boolean isZoomable() {
        return true;
    }

    /**
     * Zero-width selections are dropped and reversed ends swapped, so pushRange(5000, 2000) saves
     * 2000..5000.
     */
    @Override public void pushRange(long start, long stop) {
        if (start == stop) return;
        SavedRange range = new SavedRange(Math.min(start, stop), Math.max(start, stop));
        history.addRange(range);
        DebugLog.log(DebugArea.ZOOM, Level.FINER, this, new Object[]{"In", lowerText(), upperText()});
    }

    /**
     * With zoom off and an empty stack, nothing is popped.
     */
    @Override public void zoomOut() {
        if (ChartData.zoomEnabled || !history.isEmpty()) {
            history.removeTop();
            DebugLog.log(DebugArea.ZOOM, Level.FINER, this, new Object[]{"Out", lowerText(), upperText()});
        }
    }

    /**
     * True with zoom off when the stack has entries, and with zoom on only when it is empty.
     */
    @Override public boolean canUndo() {
        return ChartData.zoomEnabled == history.isEmpty();
    }

    /**
     * With zoom on, redo needs an odd stack size, e.g. 3; with zoom off, at least two entries.
     */
    @Override public boolean canRedo() {
        return ChartData.zoomEnabled ? (history.size() & 1) != 0 : history.size() > 1;
    }

    /**
     * Stores the expansion, then inverts ChartData.zoomEnabled only if AppFlags.state is set.
     */
    public void setExpansion(long max) {
        boolean oldChartWindowMode = ChartData.zoomEnabled;
        DebugLog.log(DebugArea.ZOOM, Level.FINER, this, new Object[]{"Expand", DateCalendar.fromMillis(max)});
        expansion = max;
        if (AppFlags.state) ChartData.zoomEnabled = !oldChartWindowMode;
    }

    /**
     * Clears history and expansion; if zoom mode was on beforehand, AppFlags.state is inverted
     * rather than the zoom flag.
     */
    @Override public void resetZoom() {
        boolean oldChartWindowMode = ChartData.zoomEnabled;
        history.clearRanges();
        expansion = 0;
        DebugLog.log(DebugArea.ZOOM, Level.FINER, this, new Object[]{"Reset", lowerText(), upperText()});
        if (oldChartWindowMode) AppFlags.state = !AppFlags.state;
    }

    private Range getDomainRange() {
        if (ChartData.zoomEnabled) {
            return getDomainBounds(true);
        }
        // With a positive expansion the bounds run from the base lower bound to the expanded upper
        // limit; otherwise the base bounds are returned as given.
        return expansion > 0 ? new Range(getLowerLimit(), getUpperLimit()) : base.getDomainBounds(true);
    }

    /**
     * Applies the same pending range first to this history, then to the listener's settings stack;
     * the listener must be set or this throws.
     */
    private void correctRange(Range pending) {
        DebugLog.log(DebugArea.ZOOM, Level.FINER, this,
                new Object[]{"Correct range", DateCalendar.fromMillis(Math.round(pending.getLowerBound())),
                DateCalendar.fromMillis(Math.round(pending.getUpperBound()))});
        boundsKeeper.correct(history, pending);
        boundsKeeper.correct(listener.getSettings().getSavedRangeStack(), pending);
    }

    /**
     * Lower and upper bounds as calendar values, used only in log messages.
     */
    private DateCalendar lowerText() {
        return DateCalendar.fromMillis(Math.round(getDomainLowerBound(true)));
    }

    private DateCalendar upperText() {
        return DateCalendar.fromMillis(Math.round(getDomainUpperBound(true)));
    }
}
