/*
 * Keeps the time-axis state of a chart that can be zoomed and scrolled back through history. It
 * owns an active pair of ChartTimeline objects (primary and secondary), and swaps in a daily or an
 * intraday pair when the bar size crosses one day. Historical answers come in through
 * onHistoricalData, which stops live updates of re-requested series, collects corporate events and
 * feeds session opens and closes to both timelines. A remembered available range is widened by
 * getAvailableRange, extendAvailableRange and panning, and updatePlaceholders draws evenly spaced
 * placeholder points over it. Trading hours arrive later through a listener, reaching private
 * state through static package-level methods, and until they come the extension of the visible
 * range waits on updatesPending.
 */
package com.ib.chart.data;

import com.ib.chart.charting.AccessTag;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.axis.ChartPriceAxis;
import com.ib.chart.charting.axis.ChartTimeAxis;
import com.ib.chart.charting.gui.ChartTimeline;
import com.ib.chart.settings.gui.ChartSettingsProvider;

import feature.timerange.SessionList;
import feature.timerange.TradingHoursCallback;
import feature.timerange.TradingSchedule;

import solleza.data.HighLowDataSeries;
import solleza.data.MenuContext;
import solleza.data.TickUnitType;
import solleza.data.Bar;
import solleza.DataEngine;
import solleza.EventHistory;
import solleza.IndicatorManager;
import solleza.HmdsModel;
import solleza.PlotView;
import solleza.freechartbridge.TimeLineSeries;
import solleza.settings.BarSize;
import solleza.settings.TimePeriod;
import solleza.settings.PeriodConstants;
import solleza.twsdata.ChartDataSource;
import solleza.xml.AdjustedEvent;
import solleza.xml.ResultSet;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.Contract2;

import talrenex.history.HistoryDate;

import cybezo.data.VisibleRangeData;
import cybezo.data.series.PriceAxisSeries;
import cybezo.data.series.SeriesScrollModel;
import cybezo.data.series.TimeAxisSeries;
import chart.settings.ChartWindowConfig;

import belvalio.chart.GraphKey;
import belvalio.chart.SavedRange;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.StringUtils;
import jutils.ChartCalendar;
import jutils.DebugLog;

import com.ib.support.indicator.PriceRange;
import com.ib.support.indicator.TickLengthProvider;

import org.jfree.data.DomainInfo;
import org.jfree.data.Range;

/**
 * Adds zoom, trading-hours and timeline handling to Easing; as a JFreeChart DomainInfo it reports
 * the time bounds through getDomainBounds and its lower and upper variants.
 */
public class ZoomableChartModel extends Easing implements DomainInfo, ChartSettingsProvider, HmdsModel {

    /**
     * The active timeline pair. Both are assigned together, and the code touches the secondary
     * whenever the primary is non-null, so the two are both null or both set.
     */
    private ChartTimeline primaryChart;
    private ChartTimeline secondaryChart;
    /**
     * The daily pair, kept while an intraday pair is shown so a return to one-day bars can reuse
     * it; updateCharts fills it, and disposeCharts releases it.
     */
    private ChartTimeline backupPrimaryChart;
    private ChartTimeline backupSecondaryChart;
    /**
     * The intraday pair, built by merging from the daily pair or taken over from the active pair
     * when bars go from intraday to daily.
     */
    private ChartTimeline altPrimaryChart;
    private ChartTimeline altSecondaryChart;
    /**
     * The domain bounds captured by storeInitialRange; null before the first capture and after
     * clearInitialRange, and getAvailableRange returns null while it is null.
     */
    private Range initialRange;
    /**
     * Built lazily by getAvailableRange and then widened; refreshDisplayedCharts may trim its end
     * and clearInitialRange drops it.
     */
    private Range availableRange;
    private final TimeAxisSeries timeline;
    private final PriceAxisSeries dataSeries;
    private final VisibleRangeData rangeData;
    private final AccessTag tracker;
    /**
     * Symbols whose first historical answer with a positive end time has been handled; add returns
     * false for a repeat, so each symbol is cleaned up once until initialize clears the set.
     */
    private final Set requestedSymbols = new HashSet();
    /**
     * HistoryDate entries ordered by the set's natural order; populateTradingDays only adds to it,
     * and initialize and clearSessionData empty it.
     */
    private final SortedSet tradingDays = new TreeSet();
    private final EventHistory eventModel = new EventHistory(null);
    private boolean disposed;
    /**
     * Set by registerHoursListener the first time it runs, so trading hours are requested once
     * until resetZoom or clearSessionData puts it back to false.
     */
    private final AtomicBoolean rangeRequested = new AtomicBoolean(false);
    /**
     * Set when updateVisibleRange has to wait for trading hours; while true, extendAvailablePeriod
     * and panToTime do nothing.
     */
    private final AtomicBoolean updatesPending = new AtomicBoolean(false);
    /**
     * The week of sessions built from the trading hours; null until they come, and cleared again
     * by resetZoom and clearSessionData.
     */
    private WeekSchedule pendingHours;
    private TradingSchedule hoursSource;
    /**
     * The data delay of the current symbol, in the unit of the times it is added to and subtracted
     * from; 0 after initialize, meaning no delay.
     */
    private long delayedTime;
    private boolean noTrading;
    private long lastGoToTime;
    /**
     * True from initialize until the current symbol's data or markNoTrading arrives.
     */
    private boolean loading;
    /**
     * These helpers are handed this object during field initialization, before the constructor
     * body has set timeline, dataSeries, rangeData and tracker.
     */
    private final TradingHoursCallback hoursListener = new TradingHoursListener(this);
    private final InstrumentInfo instrumentInfo = new InstrumentInfo(this);
    private final DataEngine dataEngine = new DataEngine(this);
    private final IndicatorManager indicatorManager = new IndicatorManager();
    private boolean staticQuery;
    private boolean synthetic;
    private boolean showVolume;
    private final MainPlot mainPlot = new MainPlot();
    private final SeriesScrollModel priceAxis = new SeriesScrollModel();


    public ChartTimeline getPrimaryChart() {
        return primaryChart;
    }

    public ChartTimeline getSecondaryChart() {
        return secondaryChart;
    }

    public TimeAxisSeries getTimeline() {
        return timeline;
    }

    public PriceAxisSeries getDataSeries() {
        return dataSeries;
    }

    public VisibleRangeData getRangeData() {
        return rangeData;
    }

    public InstrumentInfo getInstrumentInfo() {
        return instrumentInfo;
    }

    public Range getInitialRange() {
        return initialRange;
    }

    /**
     * Shifts a time forward by the data delay but never past the latest time. It applies only with
     * a positive delay, a valid latest time and a value before it. With latest 10_000 and delay
     * 900, a value of 8_000 becomes 8_900 and 9_500 becomes 10_000.
     */
    private long clampToAvailable(long value) {
        if (delayedTime > 0 && StringUtils.isValidTime(getLatestTime()) && value < getLatestTime()) {
            return Math.min(value + delayedTime, getLatestTime());
        }
        return value;
    }

    @Override
    public long getDomainEnd(boolean now) {
        // The raw end is used when now is true; otherwise the end is moved by the delay clamp, so
        // a delayed feed ends closer to the latest time.
        long value = super.getDomainEnd(now);
        return now ? value : clampToAvailable(value);
    }

    /**
     * Needs the primary timeline to exist, as after initialize, since its start time is read
     * without a null check.
     */
    public Range getAvailableRange() {
        if (getInitialRange() == null) {
            return null;
        }

        boolean fullRange = isFullRange();
        long maxRangeEnd = Long.MIN_VALUE;
        if (getPrimaryChart() != null && getPrimaryChart().getLastDay() != null
                && StringUtils.isValidTime(getPrimaryChart().getLastDay().getEnd())) {
            maxRangeEnd = getPrimaryChart().getLastDay().getEnd();
        }

        long availableStart = getPrimaryChart().getStartTime();

        // The last trading day's end is used only for a window-config graph showing its full
        // range; otherwise the end is the later of the initial upper bound and the data end.
        long baseEnd = getChartSettings().hasWindowConfigGraph() && fullRange && StringUtils.isValidTime(maxRangeEnd)
                ? maxRangeEnd
                : Math.max(Math.round(getInitialRange().getUpperBound()), getDataEnd());

        // On the first call a window-config graph that is not at its full range ends at the
        // current time. A start that is not before the end stores nothing and returns null, so the
        // next call tries again.
        if (availableRange == null) {
            if (getChartSettings().hasWindowConfigGraph() && !fullRange) {
                baseEnd = ChartCalendar.nowMillis();
            }
            if (availableStart < baseEnd) {
                availableRange = new Range(availableStart, baseEnd);
                DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, this,
                        new Object[]{"Stored available range", ChartCalendar.format(availableStart), ChartCalendar.format(baseEnd)});
                return availableRange;
            }

            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.WARNING, this,
                    new Object[]{"Invalid available range", ChartCalendar.format(availableStart), ChartCalendar.format(baseEnd)});
            return availableRange;
        }

        // Once stored, the range is only widened: a start or end outside it is added by
        // expandToInclude, never by replacing the range.
        if (!availableRange.contains(availableStart)) {
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, this,
                    new Object[]{"Extending available range", ChartCalendar.format(availableStart),
                        ChartCalendar.format(Math.round(availableRange.getLowerBound())),
                        ChartCalendar.format(Math.round(availableRange.getUpperBound()))});
            availableRange = Range.expandToInclude(availableRange, availableStart);
        }

        if (!availableRange.contains(baseEnd)) {
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, this,
                    new Object[]{"Extending available range",
                        ChartCalendar.format(Math.round(availableRange.getLowerBound())),
                        ChartCalendar.format(Math.round(availableRange.getUpperBound())), ChartCalendar.format(baseEnd)});
            availableRange = Range.expandToInclude(availableRange, baseEnd);
        }
        return availableRange;
    }

    public boolean hasInitialRange() {
        return !ChartModel.isEmpty(getInitialRange());
    }

    public boolean hasAvailableRange() {
        return !ChartModel.isEmpty(getAvailableRange());
    }

    /**
     * The superclass is built first, and then the four series and the tracker, each bound to this
     * model.
     */
    public ZoomableChartModel(PlotView plotView, TwsChartSettings chartSettings,
            ChartTimeAxis domainAxis, ChartPriceAxis dataAxis, ChartWindowConfig windowConfig, boolean displayOnly) {

        super(plotView, chartSettings, domainAxis, windowConfig);
        this.timeline = new TimeAxisSeries(this, domainAxis);
        this.dataSeries = new PriceAxisSeries(this, dataAxis, displayOnly);
        this.rangeData = new VisibleRangeData(this);
        this.tracker = new AccessTag(this);
    }

    public AccessTag getTracker() {
        return tracker;
    }

    /**
     * Empties the time-axis series and the visible ranges; the timelines and the stored ranges
     * stay.
     */
    public void reset() {
        timeline.clear();
        rangeData.clear();
    }

    /**
     * A disposed model ignores it. Trading days and events are cleared before the superclass runs,
     * and the new timelines exist before the trading-hours request, whose answer may use them.
     */
    @Override
    public void initialize() {
        if (disposed) {
            return;
        }
        tradingDays.clear();
        eventModel.getEvents().clear();
        super.initialize();
        createCharts();
        registerHoursListener();
        // The per-query state goes back to its defaults: no delay, no handled symbols, no known
        // lack of trading, and loading until data arrives.
        delayedTime = 0L;
        requestedSymbols.clear();
        noTrading = false;
        loading = true;
    }

    /**
     * The old timelines are released first, so each call leaves exactly one fresh active pair; the
     * secondary timeline gets the true flag.
     */
    private void createCharts() {
        disposeCharts();
        this.primaryChart = new ChartTimeline(this, false);
        this.secondaryChart = new ChartTimeline(this, true);
    }

    /**
     * Nothing is done before the first createCharts.
     */
    private void disposeCharts() {
        if (primaryChart == null) {
            return;
        }
        // The active pair is released here only when it is neither the intraday nor the daily
        // pair, because those two are released below and one timeline must not be disposed twice.
        // Only in this branch are the active fields nulled.
        if (primaryChart != altPrimaryChart && primaryChart != backupPrimaryChart) {
            primaryChart.dispose();
            secondaryChart.dispose();
            primaryChart = null;
            secondaryChart = null;
        }
        if (altPrimaryChart != null) {
            altPrimaryChart.dispose();
            altSecondaryChart.dispose();
            altPrimaryChart = null;
            altSecondaryChart = null;
        }
        if (backupPrimaryChart != null) {
            backupPrimaryChart.dispose();
            backupSecondaryChart.dispose();
            backupPrimaryChart = null;
            backupSecondaryChart = null;
        }
    }

    /**
     * Runs once: the data engine stops before the tracker and timelines go, so no answer arrives
     * for a released timeline, and later calls return at once.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        dataEngine.stop();
        tracker.dispose();
        disposeCharts();
        StringUtils.release(timeline);
        super.dispose();
    }

    @Override
    public void updateGraphSettings(GraphKey key, String value, TwsGraphSettings graphSettings) {
        // The graph's new value also becomes the source of both active timelines, once they exist.
        super.updateGraphSettings(key, value, graphSettings);
        if (getPrimaryChart() != null) {
            getPrimaryChart().setSource(value);
            getSecondaryChart().setSource(value);
        }
    }

    @Override
    public void onDelayedData(MenuContext context) {
        if (disposed) {
            return;
        }
        handleDelayedUpdate(context);
        super.onDelayedData(context);
    }

    @Override
    public void onHistoricalData(String symbol, ResultSet resultSet, long endTime) {
        // The clean-up runs only for the first answer for a symbol with a positive end time. It
        // stops live updates on bar series and empties line series in all three maps, but only for
        // entries whose key matches the symbol.
        if (requestedSymbols.add(symbol) && endTime > 0) {
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this,
                    new Object[]{"Removing data from live update", symbol});

            HighLowDataSeries primaryBars = (HighLowDataSeries) getPrimaryBarSeries().get(symbol);
            if (primaryBars != null && primaryBars.getKey().equals(symbol)) {
                primaryBars.stopLiveUpdate();
            }

            HighLowDataSeries secondaryBars = (HighLowDataSeries) getSecondaryBarSeries().get(symbol);
            if (secondaryBars != null && secondaryBars.getKey().equals(symbol)) {
                secondaryBars.stopLiveUpdate();
            }

            HighLowDataSeries tertiaryBars = (HighLowDataSeries) getTertiaryBarSeries().get(symbol);
            if (tertiaryBars != null && tertiaryBars.getKey().equals(symbol)) {
                tertiaryBars.stopLiveUpdate();
            }

            TimeLineSeries primaryLine = (TimeLineSeries) getPrimaryLineSeries().get(symbol);
            if (primaryLine != null && primaryLine.getKey().equals(symbol)) {
                primaryLine.clear();
            }

            TimeLineSeries secondaryLine = (TimeLineSeries) getSecondaryLineSeries().get(symbol);
            if (secondaryLine != null && secondaryLine.getKey().equals(symbol)) {
                secondaryLine.clear();
            }

            TimeLineSeries tertiaryLine = (TimeLineSeries) getTertiaryLineSeries().get(symbol);
            if (tertiaryLine != null && tertiaryLine.getKey().equals(symbol)) {
                tertiaryLine.clear();
            }
        }

        // Only the chart's own symbol adds events and sessions and ends the loading state; other
        // symbols still reach the engine and the superclass below.
        if (isCurrentSymbol(symbol)) {
            addEvents(resultSet);
            addSessions(resultSet, symbol);
            loading = false;
        }
        // The engine learns of a finished request only on the last part of an answer; the
        // superclass still gets every part.
        if (resultSet.isLast()) {
            dataEngine.onAnswered(symbol);
        }

        super.onHistoricalData(symbol, resultSet, endTime);
    }

    /** Keeps the events of the chart's own contract that carry corporate event items (dividends, splits). */
    private void addEvents(ResultSet resultSet) {
        // Each matching event is appended, so an event that comes in two answers is stored twice.
        for (Iterator it = resultSet.getEvents().iterator(); it.hasNext();) {
            Object event = it.next();
            if (event instanceof AdjustedEvent && !((AdjustedEvent) event).getItems().isEmpty()) {
                eventModel.getEvents().add(event);
            }
        }
    }

    /** The answer's opens and closes of trading are the sessions of the timelines, whose time between them is left out. */
    private void addSessions(ResultSet resultSet, String symbol) {
        // Only Open and Close events are used; others are skipped. The loop stops at the first
        // null timeline, so nothing is added before createCharts.
        for (Iterator it = resultSet.getEvents().iterator(); it.hasNext();) {
            Object event = it.next();
            ChartTimeline[] charts = {getPrimaryChart(), getSecondaryChart()};
            for (int i = 0; i < charts.length && charts[i] != null; i++) {
                if (event instanceof solleza.xml.Open) {
                    charts[i].addOpen(((solleza.xml.Open) event).getRefDateMillis(), ((solleza.xml.Open) event).getTimeMillis(), symbol, false);
                } else if (event instanceof solleza.xml.Close) {
                    charts[i].addCloseAt(((solleza.xml.Close) event).getTimeMillis(), symbol);
                }
            }
        }
    }

    /** The corporate events of the chart's contract, for the event annotations. */
    public EventHistory getEventModel() {
        return eventModel;
    }

    /**
     * The list is the event model's own list, so callers see later additions and the clear in
     * initialize.
     */
    public List getEventList() {
        return eventModel.getEvents();
    }

    @Override
    public void refresh() {
        if (disposed) {
            return;
        }
        updateRanges();
        updateCharts2();
        updatePlaceholders();
        super.refresh();
    }

    @Override
    public void updateRange(long startTime, long endTime, String symbol) {
        // The superclass records the span first, then both active timelines get it, once they
        // exist.
        super.updateRange(startTime, endTime, symbol);
        if (getPrimaryChart() != null) {
            getPrimaryChart().addSpan(startTime, endTime, symbol);
            getSecondaryChart().addSpan(startTime, endTime, symbol);
        }
    }

    @Override
    public void updateTime(long time, String symbol) {
        if (getPrimaryChart() != null) {
            getPrimaryChart().addPoint(time, symbol);
            getSecondaryChart().addPoint(time, symbol);
        }
    }

    @Override
    public void invalidateLayout() {
        if (disposed) {
            return;
        }
        super.invalidateLayout();
        updateCharts2();
    }

    @Override
    protected void resetZoom() {
        // After the superclass reset, a window-config graph with zoom off turns off the main
        // plot's auto-range.
        super.resetZoom();
        if (!isZoomEnabled()) {
            if (getChartSettings().hasWindowConfigGraph()) {
                getMainPlot().setAutoRange(false);
            }
        }

        // The stored ranges, both flags and the hours are cleared, so the next setBarSize stores a
        // new initial range and registerHoursListener can request hours again.
        clearInitialRange();
        rangeRequested.set(false);
        updatesPending.set(false);
        setPendingHours(null);
    }

    @Override
    protected void onDataReset() {
        super.onDataReset();
        updatePlaceholders();
    }

    @Override
    public void relayout() {
        if (disposed) {
            return;
        }
        super.relayout();
        if (getPrimaryChart() != null) {
            getPrimaryChart().refresh();
            getSecondaryChart().refresh();
        }
    }

    @Override
    public boolean isSessionCurrent() {
        if (!getChartSettings().hasWindowConfigGraph()) {
            return super.isSessionCurrent();
        }
        if (hoursSource == null) {
            return false;
        }
        SessionList sessions = hoursSource.getCurrentSessions();
        if (!sessions.isClosed()) {
            long sessionEnd = sessions.getEndMillis();
            long currentTime = ChartCalendar.nowMillis();
            if (sessionEnd <= currentTime) {
                applySessionTimes(sessions.getSessionTimes(), getInstrumentInfo().getTimeZoneId());
                return super.isSessionCurrent();
            }
        }
        return true;
    }

    @Override
    protected void setupTickUnits(TickUnitType unitType, String dateFormat, String timeFormat, TickLengthProvider lengthAdjuster) {
        // For bars under one day, tick lengths are stretched by 24 hours over the first day's
        // trading length. A 6.5-hour day of 23_400_000 ms gives 86_400_000 / 23_400_000 ≈ 3.69; a
        // zero length gives a factor of 1.
        if (getBarSizeMillis() < 86400000L && getPrimaryChart() != null && getPrimaryChart().getFirstDay() != null) {
            long checkDate = getPrimaryChart().getFirstDay().getDay();
            double dayLength = getPrimaryChart().tradingLength(checkDate, checkDate + 86400000L);
            double adjustmentFactor = dayLength > 0.0 ? 86400000.0 / dayLength : 1;
            super.setupTickUnits(unitType, dateFormat, timeFormat, new LengthAdjuster(this, unitType, adjustmentFactor, lengthAdjuster));
            return;
        }
        super.setupTickUnits(unitType, dateFormat, timeFormat, lengthAdjuster);
    }

    /**
     * Does nothing after dispose, and only logs a warning when no timeline exists yet; otherwise
     * both active timelines refresh.
     */
    public void updateCharts2() {
        if (disposed) {
            return;
        }
        if (getPrimaryChart() == null) {
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.WARNING, this, new Object[]{"No chart timeline"});
            return;
        }
        getPrimaryChart().refresh();
        getSecondaryChart().refresh();
    }

    /**
     * Reads the settings through the superclass accessor.
     */
    private TwsChartSettings getChartSettings2() {
        return super.getChartSettings();
    }

    /**
     * The zoom is applied before the price series is cleared and before the saved ranges are
     * pushed back.
     */
    public void restoreState() {
        applyZoomSettings();
        clearDataSeries();
        restoreZoomRanges();
    }

    private void applyZoomSettings() {
        // A saved zoom span is applied with its offset. Otherwise a minutes value is turned into
        // seconds and zeroed, for example 15 into 900, and no zoom is applied in this call.
        if ((getChartSettings2().getZoomSpan() > 0)) {
            getTimeline().applyZoom(getChartSettings2().getZoomSpan(), getChartSettings2().getZoomOffset());
        } else if (getChartSettings2().getZoomMinutes() > 0) {
            getChartSettings2().setZoomSeconds(60 * getChartSettings2().getZoomMinutes());
            getChartSettings2().setZoomMinutes(0);
        }
    }

    private void clearDataSeries() {
        getDataSeries().clear();
    }

    private void restoreZoomRanges() {
        // Walks the saved stack from the top index down, so index 0 is added last; only index 0
        // also goes to db, and only with zoom enabled.
        for (int i = getChartSettings2().getSavedRangeStack().size() - 1; i >= 0; i--) {
            SavedRange range = (SavedRange) getChartSettings2().getSavedRangeStack().get(i);
            long start = Math.round(range.getLower());
            long end = Math.round(range.getUpper());
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this,
                    new Object[]{"Restoring zoom " + i, ChartCalendar.format(start), ChartCalendar.format(end)});
            getRangeData().addRange(start, end);
            if (i == 0 && isZoomEnabled()) {
                db.addRange(start, end);
            }
        }

        // With a zoomed timeline the visible ranges take its anchor and its bounds.
        if (getTimeline().isZoomed()) {
            long value = Math.round(getTimeline().getAnchor().getValue());
            getRangeData().setAnchor(value);
            getRangeData().setBounds(getTimeline().getDomainBounds(true));
        }
    }

    @Override
    public void setBarSize(long interval) {
        if (disposed) {
            return;
        }
        long previousInterval = getBarSizeSeconds();
        storeInitialRange();
        super.setBarSize(interval);
        updateCharts(previousInterval, interval);
    }

    public void storeInitialRange() {
        // Only the first call stores a range. A window-config graph first moves the latest time to
        // the end of the current bar. Empty bounds leave the range null, so a later call tries
        // again.
        if (getInitialRange() != null) {
            return;
        }
        if (getChartSettings().hasWindowConfigGraph()) {
            extendToPeriodEnd();
        }
        Range range = getDomainBounds(true);
        long start = Math.round(range.getLowerBound());
        long end = Math.round(range.getUpperBound());
        if (ChartModel.isEmpty(start, end)) {
            return;
        }
        DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, this,
                new Object[]{"Stored initial range", ChartCalendar.format(start), ChartCalendar.format(end)});
        this.initialRange = range;
        updateVisibleRange();
    }

    public void extendToPeriodEnd() {
        long currentTime = getLatestTime();
        // Rounds the latest time down to a whole bar, then adds one bar and one second. With
        // 60-second bars, 125_000 becomes 125_000 − 5_000 + 60_000 + 1_000 = 181_000. A bar size
        // of 0 makes the modulo throw ArithmeticException.
        setLatestTime(currentTime - currentTime % (1000L * getBarSizeSeconds()) + (1000L * getBarSizeSeconds()) + 1000L);
    }

    public void clearInitialRange() {
        if (initialRange != null) {
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this, new Object[]{"Cleared initial range"});
        }
        this.initialRange = null;
        // The available range goes with the initial range, since getAvailableRange rebuilds it
        // from the initial range.
        this.availableRange = null;
    }

    private void registerHoursListener() {
        // getAndSet makes this request the hours once per reset. It also sets the flag when no
        // contract is found, so no request is sent until the flag is cleared.
        if (!isZoomEnabled() || rangeRequested.getAndSet(true)) {
            return;
        }
        Contract2 contract = getChartSettings2().getContract(getContractKey());
        if (contract != null) {
            AppContext.getInstance().getTradingHoursService().requestTradingHours(contract, hoursListener);
        }
    }

    private void updateRanges() {
        // The main plot's pending range is consumed once; without one nothing changes.
        PriceRange visibleRange = getMainPlot().getPendingRange();
        if (visibleRange == null) {
            return;
        }
        getMainPlot().clearPendingRange();
        long start = Math.round(visibleRange.getLow());
        long end = Math.round(visibleRange.getHigh());
        // Trading days are filled even with zoom off.
        populateTradingDays(start, end);
        if (!isZoomEnabled()) {
            return;
        }
        DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, this,
                new Object[]{"Adjusting ranges known", ChartCalendar.format(start), ChartCalendar.format(end)});
        Range range = new Range(start, end);
        db.addKnownRange(range);
        // Both ends are rounded down to a multiple of 86_400_000 ms, for example 90_000_000 to
        // 86_400_000, to match the timelines' day keys.
        start -= (start % 86400000);
        end -= (end % 86400000);
        getPrimaryChart().clearApproximations(start, end);
        getSecondaryChart().clearApproximations(start, end);
        Bar bar = getPrimaryChart().getFirstDay();
        if (bar == null) {
            updateCharts2();
            return;
        }
        long chartStart = bar.getDay();
        // When the first day of the timeline is the day the range starts and that day is not yet
        // complete, the period is extended instead of refreshed; every other case just refreshes.
        if (chartStart != start) {
            updateCharts2();
            return;
        }
        if (!bar.isComplete()) {
            extendAvailablePeriod();
            return;
        }
        updateCharts2();
    }

    public void updatePlaceholders() {
        // Only with an initial range, zoom enabled and a non-empty available range; the other
        // cases leave the placeholder series untouched.
        if (getInitialRange() == null || !isZoomEnabled() || !hasAvailableRange()) {
            return;
        }

        TimeLineSeries placeholders = getMainPlot().getOverlays().getSeries(0);
        placeholders.clear();
        Range range = getAvailableRange();
        long gapStartValue = Math.round(range.getLowerBound());
        // The span ends at the available end, but not later than the current time minus the delay.
        // Its ends are turned into timeline positions, which leave out closed time.
        long gapEndValue = Math.min(Math.round(range.getUpperBound()), ChartCalendar.nowMillis() - delayedTime);
        long gapStartPixels = getPrimaryChart().toTimelineValue(gapStartValue);
        long gapEndPixels = getPrimaryChart().toTimelineValue(gapEndValue);
        long gapPixels = gapEndPixels - gapStartPixels;
        Range combined = getRangeData().getDomainBounds(true);
        long combinedStart = Math.round(combined.getLowerBound());
        long combinedEnd = Math.round(combined.getUpperBound());
        long combinedStartPixels = getPrimaryChart().toTimelineValue(combinedStart);
        // The spacing is half the visible width in timeline units. If it is not positive the
        // method returns with the series already emptied.
        long offset = (getPrimaryChart().toTimelineValue(combinedEnd) - combinedStartPixels) / 2;
        if (offset <= 0) {
            return;
        }
        long barMillis = getBarSizeSeconds() * 1000;
        // keep the number of placeholders per gap bounded
        if (gapPixels / offset > 100) {
            offset = gapPixels / 100;
        }
        placeholders.setSpacing(offset);

        RangeSet knownRanges = db.getKnownRanges();
        if (knownRanges == null) {
            return;
        }
        // The set is copied so adding the visible bounds does not change db's own known ranges.
        RangeSet barSet = knownRanges.copy();
        barSet.add(combined);

        // Each piece of the known ranges plus visible bounds that falls inside the span gets
        // placeholders.
        for (Range gap : (Iterable<Range>) barSet.intersect(new Range(gapStartValue, gapEndValue))) {
            long gapBetweenStart = Math.round(gap.getLowerBound());
            long gapBetweenEnd = Math.round(gap.getUpperBound());
            // align the gap to whole bars
            if (gapBetweenStart % barMillis != 0) {
                gapBetweenStart = gapBetweenStart - (gapBetweenStart % barMillis) + barMillis;
            }
            gapBetweenEnd -= gapBetweenEnd % barMillis;
            if (gapBetweenEnd < gapStartValue || gapBetweenStart > gapEndValue || gapBetweenStart == gapBetweenEnd) {
                continue;
            }
            // A piece that reaches a span edge reuses that edge's position instead of converting
            // its own end.
            long startPixels = gapStartValue < gapBetweenStart ? getPrimaryChart().toTimelineValue(gapBetweenStart) : gapStartPixels;
            long endPixels = gapBetweenEnd < gapEndValue ? getPrimaryChart().toTimelineValue(gapBetweenEnd) : gapEndPixels;
            // Points are added only when the piece is wider than an eighth of the spacing. They
            // sit at the average of the prices at its two ends.
            if (startPixels + offset / 8 < endPixels) {
                double value = (getInstrumentInfo().getPriceAt(gapBetweenStart) + getInstrumentInfo().getPriceAt(gapBetweenEnd)) / 2D;
                long position = startPixels + ((endPixels - startPixels) / 2);
                int count = 1;
                placeholders.add(new Date(getPrimaryChart().toMillisecond(position)), value);
                // From the middle point, one pair is added at each multiple of the spacing on both
                // sides, stopping an eighth of the spacing short of the piece's end. The count is
                // always odd.
                for (long i = offset; i < endPixels - position - offset / 8; i += offset) {
                    placeholders.add(new Date(getPrimaryChart().toMillisecond(position + i)), value);
                    placeholders.add(new Date(getPrimaryChart().toMillisecond(position - i)), value);
                    count += 2;
                }
                DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this,
                        new Object[]{"Added placeholder ?s", ChartCalendar.format(gapBetweenStart),
                            ChartCalendar.format(gapBetweenEnd), Integer.valueOf(count), Long.valueOf(offset), Double.valueOf(value)});
            }
        }
    }

    private void updateCharts(long previousInterval, long newInterval) {
        // From daily to intraday bars: on a daily base with no intraday pair yet, the daily pair
        // is kept as the backup and a new intraday pair is merged from it. Then the intraday pair
        // becomes active. A new pair is refined against the hours, and a reused one is only
        // refreshed.
        if (previousInterval == 86400 && newInterval < 86400) {
            boolean created = getBaseBarSizeSeconds() == 86400 && altPrimaryChart == null;
            if (created) {
                backupPrimaryChart = primaryChart;
                backupSecondaryChart = secondaryChart;
                altPrimaryChart = new ChartTimeline(this, false);
                altSecondaryChart = new ChartTimeline(this, true);
                altPrimaryChart.mergeFrom(backupPrimaryChart);
                altSecondaryChart.mergeFrom(backupSecondaryChart);
            }
            primaryChart = altPrimaryChart;
            secondaryChart = altSecondaryChart;
            if (created) {
                refreshDisplayedCharts();
            } else {
                updateCharts2();
            }
        } else if (previousInterval < 86400 && newInterval == 86400) {
            if (getBaseBarSizeSeconds() != 86400 && backupPrimaryChart == null) {
                altPrimaryChart = primaryChart;
                altSecondaryChart = secondaryChart;
                backupPrimaryChart = new ChartTimeline(this, false);
                backupSecondaryChart = new ChartTimeline(this, true);
                String timeZoneId = getInstrumentInfo().getTimeZoneId();
                backupPrimaryChart.mergeFromKeyed(altPrimaryChart, timeZoneId);
                backupSecondaryChart.mergeFromKeyed(altSecondaryChart, timeZoneId);
            }
            primaryChart = backupPrimaryChart;
            secondaryChart = backupSecondaryChart;
            updateCharts2();
        } else {
            updateCharts2();
        }
    }

    private void refreshDisplayedCharts() {
        // Without hours, or on a historical-only chart, the timelines are just refreshed. With
        // hours, both approximations are refined in the instrument's time zone first. The
        // placeholders are redrawn in every case.
        WeekSchedule week = getActiveHours();
        if (week == null) {
            updateCharts2();
        } else {
            String timeZoneId = getInstrumentInfo().getTimeZoneId();
            primaryChart.refineApproximation(week, timeZoneId);
            secondaryChart.refineApproximation(week, timeZoneId);
            if (getChartSettings().hasWindowConfigGraph() && getPrimaryChart() != null && getPrimaryChart().getLastDay() != null) {
                long intervalEnd = getPrimaryChart().getLastDay().getEnd();
                // Trims the available range so it does not end past the last bar. An unset
                // available range is left as it is.
                if (availableRange != null && availableRange.getUpperBound() > intervalEnd) {
                    availableRange = new Range(availableRange.getLowerBound(), intervalEnd);
                }
                updateCharts2();
            } else {
                updateCharts2();
            }
        }
        updatePlaceholders();
    }

    public double getDomainLowerBound(boolean start) {
        // Both bounds come from getDomainBounds, which may build or widen the available range as
        // it runs.
        return getDomainBounds(start).getLowerBound();
    }

    public double getDomainUpperBound(boolean start) {
        return getDomainBounds(start).getUpperBound();
    }

    /**
     * The domain start and end are put in order first, since the start can lie after the end.
     * Without an available range, or with zoom off, these two are the bounds.
     */
    public Range getDomainBounds(boolean start) {
        boolean dailyTimeframe = isDailyPeriod();
        boolean hasFullRange = isFullRange();
        long domainStart = getDomainStart(dailyTimeframe);
        long domainEnd = getDomainEnd(hasFullRange);
        long lowest = Math.min(domainStart, domainEnd);
        long highest = Math.max(domainStart, domainEnd);
        Range availableRange = getAvailableRange();
        if (availableRange == null || !isZoomEnabled()) {
            return new Range(lowest, highest);
        }
        long availableStart = Math.round(availableRange.getLowerBound());
        long availableEnd = Math.round(availableRange.getUpperBound());
        boolean adjustedStart = false;
        boolean adjustedEnd = false;
        // On a daily period the low edge extends to the start of the day holding the available
        // start, and at full range the high edge to the end of the day holding the available end.
        // A day whose edge is Long.MAX_VALUE is skipped.
        if (dailyTimeframe) {
            Bar barByDate = primaryChart.findDay(availableStart);
            if (barByDate != null && barByDate.getStart() != Long.MAX_VALUE) {
                lowest = Math.min(lowest, barByDate.getStart());
                adjustedStart = true;
            }
        }
        if (hasFullRange) {
            Bar barByDate = primaryChart.findDay(availableEnd);
            if (barByDate != null && barByDate.getEnd() != Long.MAX_VALUE) {
                highest = Math.max(highest, barByDate.getEnd());
                adjustedEnd = true;
            }
        }
        // Edges not set from a day use the raw available bounds, so the result is never narrower
        // than the domain. With a domain of 1000–5000 and an available range of 800–6000 it is
        // 800–6000.
        if (!adjustedStart) {
            lowest = Math.min(lowest, availableStart);
        }
        if (!adjustedEnd) {
            highest = Math.max(highest, availableEnd);
        }
        return new Range(lowest, highest);
    }

    public Range getCombinedRangeBounds(boolean excludeUnknown) {
        // Starts from an empty interval, min above max, so the first non-null bounds set both
        // ends; null bounds are skipped.
        double minValue = Double.MAX_VALUE;
        double maxValue = -Double.MAX_VALUE;
        Range bounds = getMainDataset().getRangeBounds(excludeUnknown);

        if (bounds != null) {
            minValue = Math.min(bounds.getLowerBound(), minValue);
            maxValue = Math.max(bounds.getUpperBound(), maxValue);
        }
        bounds = getOverlayDataset().getRangeBounds(excludeUnknown);
        if (bounds != null) {
            minValue = Math.min(bounds.getLowerBound(), minValue);
            maxValue = Math.max(bounds.getUpperBound(), maxValue);
        }
        bounds = getStudyDataset().getRangeBounds(excludeUnknown);
        if (bounds != null) {
            minValue = Math.min(bounds.getLowerBound(), minValue);
            maxValue = Math.max(bounds.getUpperBound(), maxValue);
        }
        bounds = getExtraDataset().getRangeBounds(excludeUnknown);
        if (bounds != null) {
            minValue = Math.min(bounds.getLowerBound(), minValue);
            maxValue = Math.max(bounds.getUpperBound(), maxValue);
        }
        // With main 10–20 and overlay 5–15 the result is 5–20. With no bounds at all it is
        // Range(0, 0).
        return minValue <= maxValue ? new Range(minValue, maxValue) : new Range(0, 0);
    }

    public SortedSet getTradingDays() {
        // Filled from the data span on first use. The live set is returned, so later fills show
        // through.
        if (tradingDays.isEmpty()) {
            populateTradingDays(getDataStart(), getDataEnd());
        }
        return tradingDays;
    }

    private void populateTradingDays(long start, long end) {
        if (ChartModel.isEmpty(start, end)) {
            return;
        }
        // Walks back day by day from the end, at most one week, and not earlier than a week before
        // the latest day already stored. A range spanning a month adds 8 dates, the end day and
        // the 7 before it. The set drops repeats.
        long weekMillis = 604800000L;
        long startTime = Math.max(start, end - weekMillis);
        if (!tradingDays.isEmpty()) {
            startTime = Math.max(startTime,
                    ChartCalendar.parse(((HistoryDate) tradingDays.last()).getDate()).getTimeInMillis() - weekMillis);
        }
        ChartCalendar now = new ChartCalendar(end);
        while (now.getTimeInMillis() >= startTime) {
            HistoryDate day = new HistoryDate(now.formatDate());
            tradingDays.add(day);
            now.add(Calendar.DAY_OF_YEAR, -1);
        }
    }

    private boolean isDailyPeriod() {
        // A period for which RANGE_LIMIT compares longer is not daily; otherwise it is daily
        // unless the start is fixed.
        if (PeriodConstants.RANGE_LIMIT.compareLength(getChartSettings().getTimePeriod()) > 0) {
            return false;
        }
        return !hasFixedStart();
    }

    private boolean isFullRange() {
        // Full range means a daily period scrolled to its end.
        return isDailyPeriod() && isScrolledToEnd();
    }

    public void extendAvailablePeriod() {
        DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this,
                new Object[]{"Extend available period", Boolean.valueOf(isZoomEnabled())});
        // Nothing happens with zoom off or while updateVisibleRange waits for hours.
        if (!isZoomEnabled() || updatesPending.get()) {
            return;
        }
        TimePeriod pendingPeriod = getChartSettings2().getExtensionSettings().getExtensionPeriod();
        // The extension period is turned into whole days by truncation, so 36 hours gives 1 day
        // and anything under a day gives 0, which setDayRange ignores.
        setDayRange((int) (pendingPeriod.getMillis() / 86400000L), pendingPeriod.getUnit() == TickUnitType.DAY, true);
    }

    public void extendAvailableRange(long newEndTime) {
        // Only a later end widens it; a null range or an earlier end is ignored. The new range is
        // announced to listeners.
        if (availableRange == null || newEndTime <= availableRange.getUpperBound()) return;
        availableRange = Range.expandToInclude(availableRange, newEndTime);
        fireDataChanged();
    }

    public void panToTime(long startTime) {
        if (!isZoomEnabled() || updatesPending.get()) return;
        if (!hasAvailableRange()) return;
        // Days are counted from the target time to the available start, truncated toward zero. A
        // target 10 days earlier gives 10 and adds 10 days without refreshing. A zero or positive
        // count also extends the period, and a later target adds nothing.
        int daysDifference = (int) ((Math.round(getAvailableRange().getLowerBound()) - startTime) / 86400000L);
        setDayRange(daysDifference, false, false);
        if (daysDifference >= 0) extendAvailablePeriod();
        fireDataChanged();
    }

    private void updateVisibleRange() {
        // Nothing happens with zoom off. A live chart without hours only sets updatesPending and
        // returns, and no days are added on that call.
        if (!isZoomEnabled()) {
            return;
        }
        // wait for the trading hours before extending the range
        if (!isHistoricalOnly() && pendingHours == null) {
            updatesPending.set(true);
            return;
        }
        // A window-config graph also gets a tail period on both timelines, built from the active
        // hours.
        if (getChartSettings().hasWindowConfigGraph()) {
            String timeZoneId = getInstrumentInfo().getTimeZoneId();
            WeekSchedule hours = getActiveHours();
            getPrimaryChart().addTailPeriod(timeZoneId, hours);
            getSecondaryChart().addTailPeriod(timeZoneId, hours);
        }

        TimePeriod period = getChartSettings2().getTimePeriod();
        TimePeriod availablePeriod = period.getAvailablePeriod();
        // Adds the difference between the available period and the chart period, in whole days. A
        // 1-day period with a 30-day available period adds 29 days. A non-positive difference uses
        // DEFAULT_RANGE instead.
        long length = availablePeriod.getMillis() - period.getMillis();
        if (length <= 0) {
            length = PeriodConstants.DEFAULT_RANGE.getMillis();
        }
        int size = (int) (length / 86400000L);

        setDayRange(size, availablePeriod.getUnit() == TickUnitType.DAY, true);
    }

    private void setDayRange(int numDays, boolean inclusive, boolean refresh) {
        // Zero or negative day counts change nothing.
        if (numDays <= 0) return;

        String timeZoneId = getInstrumentInfo().getTimeZoneId();
        WeekSchedule hours = getActiveHours();

        getPrimaryChart().addHeadPeriod(numDays, inclusive, timeZoneId, hours);
        getSecondaryChart().addHeadPeriod(numDays, inclusive, timeZoneId, hours);

        // Callers that refresh later pass false, and only the head period is added.
        if (!refresh) return;

        // A live chart still without hours goes through refreshDisplayedCharts, which then just
        // refreshes and redraws placeholders. Every other chart refreshes and redraws them here.
        if (!isHistoricalOnly() && hours == null) {
            refreshDisplayedCharts();
            return;
        }

        updateCharts2();
        updatePlaceholders();
    }

    /** The trading hours that closed time is measured against; null until they have come. */
    public WeekSchedule getSessionModel() {
        return pendingHours;
    }

    /** Whether the trading hours of the chart's contract have come. */
    public boolean hasTradingHours() {
        return pendingHours != null;
    }

    private WeekSchedule getActiveHours() {
        // Historical-only charts never use trading hours, even when they have come.
        if (isHistoricalOnly()) return null;
        return pendingHours;
    }

    private void setPendingHours(WeekSchedule hours) {
        this.pendingHours = hours;
    }

    private WeekSchedule buildTradingHours(TradingSchedule schedule) {
        WeekSchedule hours = new WeekSchedule();
        // Session lists are given to days starting with today, in the calendar's DAY_OF_WEEK
        // numbers, wrapping from 7 to 1. If today is Thursday (5), they go to 5, 6, 7→Friday,
        // 1→Monday, 2 and on.
        int dayOfWeek = new ChartCalendar().get(Calendar.DAY_OF_WEEK);
        // Regular hours are used only when the settings ask for them and the contract allows them.
        boolean useRTH = getChartSettings2().isUseRTH() && isRthEnabled();
        DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this,
                new Object[]{"Collecting trading hours", "useRTH", Boolean.valueOf(useRTH)});
        for (Iterator iter = schedule.sessionsIterator(useRTH); iter.hasNext(); dayOfWeek = (dayOfWeek % 7) + 1) {
            // weekend days are stored under the nearest weekday
            int dayIndex = (dayOfWeek == Calendar.SUNDAY) ? Calendar.MONDAY
                    : (dayOfWeek == Calendar.SATURDAY ? Calendar.FRIDAY : dayOfWeek);
            SessionList sessions = (SessionList) iter.next();
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, this,
                    new Object[]{"LH response", Integer.valueOf(dayOfWeek), Integer.valueOf(dayIndex), sessions});
            hours.setDaySessions(dayIndex, sessions);
        }
        return hours;
    }

    private boolean isRthEnabled() {
        // With no contract found, regular hours count as available; otherwise any of the three
        // contract flags allows them.
        Contract2 contract = getChartSettings2().getContract(getContractKey());
        if (contract == null) return true;
        return contract.getDetails().supportsRth() || contract.getDetails().requiresRth() || contract.isRthDefault();
    }

    private void handleDelayedUpdate(MenuContext context) {
        // Every delay is logged, but only the current symbol's delay is kept.
        DebugLog.log(ChartLogWriter.DebugArea.DATA, Level.FINE, this,
                new Object[]{"Delayed", context.getSymbol(), Long.valueOf(context.getDelay())});
        if (!isCurrentSymbol(context.getSymbol())) return;
        this.delayedTime = context.getDelay();
    }

    @Override
    public ChartDataSource getDataSource() {
        return getTracker();
    }

    /**
     * Static package-level accessors give other types in the package the private state and helpers
     * below.
     */
    static boolean isDisposedOf(ZoomableChartModel model) {
        return model.disposed;
    }

    static TradingSchedule setHoursSourceOf(ZoomableChartModel model, TradingSchedule hoursSource) {
        model.hoursSource = hoursSource;
        return hoursSource;
    }

    static TradingSchedule getHoursSourceOf(ZoomableChartModel model) {
        return model.hoursSource;
    }

    static WeekSchedule buildHoursFor(ZoomableChartModel model, TradingSchedule schedule) {
        return model.buildTradingHours(schedule);
    }

    static TwsChartSettings getSettingsOf(ZoomableChartModel model) {
        return model.getChartSettings2();
    }

    static void setPendingHoursOf(ZoomableChartModel model, WeekSchedule hours) {
        model.setPendingHours(hours);
    }

    /**
     * Hands out the updatesPending flag object itself, so changes made through it are seen by
     * extendAvailablePeriod and panToTime.
     */
    static AtomicBoolean getRangeRequestedOf(ZoomableChartModel model) {
        return model.updatesPending;
    }

    /** The chart's primary contract, as the settings hold it for the contract key. */
    public Contract2 getContract() {
        return getChartSettings2().getContract(getContractKey());
    }

    static void updateVisibleRangeOf(ZoomableChartModel model) {
        model.updateVisibleRange();
    }

    /**
     * The close of the chart's own bar at the time: the bar that holds it, else the nearest one.
     * NaN while the chart has no bars.
     */
    public double getValueAt(long time) {
        // Looks up the bar series under the contract key and takes the close at the nearest item,
        // with 0 as the tolerance argument.
        HighLowDataSeries series = (HighLowDataSeries) getPrimaryBarSeries().get(getContractKey());
        int index = series == null ? -1 : series.findNearestItem(time, 0D);
        return index < 0 ? Double.NaN : series.getItem(index).getClose();
    }

    /** The chart's bar series, by the name of the request that fills them. */
    public Map getSeriesMap() {
        return getPrimaryBarSeries();
    }

    /** A series of the graph's first request has come in. */
    public boolean hasDataFor(TwsGraphSettings graph) {
        if (graph == null) {
            return false;
        }
        // Only the graph's first request id is checked against the bar series keys; a graph with
        // no ids counts as having no data.
        String[] ids = graph.getRequestBuilder().getRequestIds(graph, graph.getGraphId());
        return ids != null && ids.length > 0 && getSeriesMap().containsKey(ids[0]);
    }

    /** The trading day of the chart's contract is over: it has no session, or its last one has ended. */
    public boolean isPrimaryClosed() {
        // Without an hours source or sessions the contract counts as open.
        SessionList sessions = hoursSource == null ? null : hoursSource.getCurrentSessions();
        if (sessions == null) {
            return false;
        }
        return sessions.isClosed() || sessions.getEndMillis() <= ChartCalendar.nowMillis();
    }

    /** When the chart's contract closed: the end of its last session, else the end of its data. */
    public long getCloseTime() {
        SessionList sessions = hoursSource == null ? null : hoursSource.getCurrentSessions();
        // A closed session list counts as no session, so the data end is used instead.
        return sessions != null && !sessions.isClosed() ? sessions.getEndMillis() : getDataEnd();
    }

    /** Stops the live updates of every bar series; the bars loaded stay. */
    public void stopUpdates() {
        // Every value of the three bar-series maps is cast to HighLowDataSeries, so any other
        // value would throw ClassCastException.
        Map[] maps = {getPrimaryBarSeries(), getSecondaryBarSeries(), getTertiaryBarSeries()};
        for (int i = 0; i < maps.length; i++) {
            for (Iterator it = maps[i].values().iterator(); it.hasNext();) {
                ((HighLowDataSeries) it.next()).stopLiveUpdate();
            }
        }
    }

    /** The chart shows this range of time now. */
    public void setVisibleRange(long start, long end) {
        // Replaces the visible ranges with this one instead of adding to them.
        rangeData.clear();
        rangeData.addRange(start, end);
    }

    /** The requested period ends with the latest data, or now while none has come. */
    public long getPeriodEnd() {
        // Uses the raw end, without the delay clamp; an invalid time falls back to the current
        // time.
        long end = getDomainEnd(true);
        return StringUtils.isValidTime(end) ? end : ChartCalendar.nowMillis();
    }

    /** The requested period starts the chart's time period before its end. */
    public long getPeriodStart() {
        // With an end of 10_000_000 and a period of 3_600_000 the start is 6_400_000. Without a
        // period the start equals the end.
        TimePeriod period = getChartSettings2().getTimePeriod();
        return period == null ? getPeriodEnd() : getPeriodEnd() - period.getMillis();
    }

    /** The chart shows part of its data, so it can scroll: its timeline is zoomed. */
    public boolean isScrollable() {
        return getTimeline().isZoomed();
    }

    /** The data loaded can stay when the chart turns to the new contract: it is the same contract. */
    public boolean reusesData(Contract2 oldContract, Contract2 newContract) {
        // A null old contract never reuses data.
        return oldContract != null && oldContract.isSameAs(newContract);
    }

    /** A new trading day began: the hours and trading days of the last session are dropped. */
    public void clearSessionData() {
        // rangeRequested is cleared here so that the next startNewSession can request hours again.
        setPendingHours(null);
        hoursSource = null;
        tradingDays.clear();
        rangeRequested.set(false);
    }

    /** The new session's trading hours are asked for. */
    public void startNewSession() {
        registerHoursListener();
    }

    /** The request is the primary graph's first one, whose name requestData sends. */
    public boolean isPrimaryRequest(String requestId) {
        // A null id is never the primary one.
        return requestId != null && requestId.equals(getPrimaryRequestId());
    }

    /** The name of the primary graph's first request, which fills the chart's own bars; null without one. */
    public String getPrimaryRequestId() {
        TwsGraphSettings graph = getChartSettings2().getPrimaryGraph();
        if (graph == null) {
            return null;
        }
        String[] ids = graph.getRequestBuilder().getRequestIds(graph, graph.getGraphId());
        return ids != null && ids.length > 0 ? ids[0] : null;
    }

    /** The primary request found no trading in the requested period; a new query clears it. */
    public void markNoTrading() {
        // Also ends loading, so isLoading turns false without any data.
        noTrading = true;
        loading = false;
    }

    /** The requested period holds no data: the primary request found no trading in it. */
    public boolean hasNoDataForPeriod() {
        return noTrading;
    }

    /** The time the chart last went to (PriceChart.goTo); 0 while it went to none. */
    public long getLastGoToTime() {
        return lastGoToTime;
    }

    public void setLastGoToTime(long lastGoToTime) {
        this.lastGoToTime = lastGoToTime;
    }

    /** The chart plots each trade, not bars: it is a time and sales chart. */
    public boolean isTickData() {
        return getChartSettings2().isTimeSales();
    }

    /** The chart's points are bars of time, not single trades. */
    public boolean isTimeBased() {
        return !isTickData();
    }

    /** A query was prepared and neither the chart's own data nor the news of no trading has come yet. */
    public boolean isLoading() {
        return loading;
    }

    /** The chart's historical data requests. */
    public DataEngine getDataEngine() {
        return dataEngine;
    }

    /** Drops the requests asked for; their answers are no longer waited for. */
    public void cancelQueries() {
        dataEngine.clear();
    }

    public boolean hasPendingQueries() {
        return dataEngine.hasPendingRequests();
    }

    /** The connection is back: the chart's query is asked for again. */
    public void reconnect() {
        dataEngine.start();
    }

    /** The query has ended without any data of the chart's own contract before the period's end. */
    public boolean hasNoDataPrior() {
        // Before loading ends this is always false.
        return !loading && !hasData();
    }

    /** A static query asks for a fixed range: its chart gets no live updates. */
    public void setStaticQuery(boolean staticQuery) {
        this.staticQuery = staticQuery;
    }

    @Override
    public boolean isHistoricalOnly() {
        // A static query forces historical-only mode even where the superclass would allow live
        // data.
        return staticQuery || super.isHistoricalOnly();
    }

    /** The primary graph is synthetic (ChartPanel3.updateSyntheticFlag); nothing reads it yet. */
    public void setSynthetic(boolean synthetic) {
        this.synthetic = synthetic;
    }

    /** The volume is shown (ChartPanel3.onShowHideVolume); nothing reads it yet. */
    public void setShowVolume(boolean showVolume) {
        this.showVolume = showVolume;
    }

    public IndicatorManager getIndicatorManager() {
        return indicatorManager;
    }

    /** What the model keeps of the chart's main plot: its auto-range, its pending range and its overlay lines. */
    public MainPlot getMainPlot() {
        return mainPlot;
    }

    /** The chart's price axis: its lock, its scroll position and the panel beside the chart. */
    public SeriesScrollModel getPriceAxis() {
        return priceAxis;
    }

    /** The chart was made anew: the price axis fits the data again and the timelines refresh. */
    public void resetSeries() {
        // The price series is emptied before the timelines refresh.
        clearDataSeries();
        updateCharts2();
    }

    /**
     * A period holds at most as many bars as its smallest bar size allows: a smaller bar size is
     * raised to that one.
     */
    public void applyBarLimit() {
        // With 60-second bars and a minimum of 300 the bar size becomes 300. This goes through
        // setBarSize, so it also stores the initial range and may swap timelines. Without a period
        // nothing changes.
        TimePeriod period = getChartSettings2().getTimePeriod();
        if (period == null) {
            return;
        }
        BarSize min = period.getMinBarSize();
        if (getBarSizeSeconds() < min.getDuration()) {
            setBarSize(min.getDuration());
        }
    }

    /** The price the main plot marks: the close of the chart's last bar; NaN while it has none. */
    public double getMarkerValue() {
        // Reads at the data end, so a missing bar series also gives NaN.
        return getValueAt(getDataEnd());
    }

    /** The trading schedule of the chart's contract, null until the trading hours service gave one. */
    public TradingSchedule getTradingSchedule() {
        // The same object the static setter stores; clearSessionData drops it.
        return hoursSource;
    }
}
