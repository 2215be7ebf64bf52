package com.ib.chart.data;

import belvalio.chart.TwsChartSettings;
import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.axis.ChartTimeAxis;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;
import feature.timerange.TimeRange;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import cybezo.data.series.GraphSeriesCollection;
import com.ib.support.indicator.TickLengthProvider;
import jutils.ChartCalendar;
import jutils.StringUtils;
import solleza.data.TickUnitType;
import solleza.settings.TimePeriod;
import org.jfree.data.Range;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import solleza.HmdsListener;
import solleza.PlotView;
import solleza.data.MenuContext;
import solleza.data.HighLowDataSeries;
import solleza.xml.Bar;
import solleza.xml.ResultSet;

/**
 * Base of the chart's data model: holds the plot view, chart settings, time axis and window
 * config that the model was built with.
 */
public class Easing
{
    private final PlotView plotView;
    private TwsChartSettings chartSettings;
    private final ChartTimeAxis domainAxis;
    private final ChartWindowConfig windowConfig;

    public Easing(PlotView plotView, TwsChartSettings chartSettings, ChartTimeAxis domainAxis, ChartWindowConfig windowConfig)
    {
        this.plotView = plotView;
        this.chartSettings = chartSettings;
        this.domainAxis = domainAxis;
        this.windowConfig = windowConfig;
    }
    public static boolean flag;

    public ChartWindowConfig getWindowConfig()
    {
        return windowConfig;
    }

    public TwsChartSettings getChartSettings()
    {
        return chartSettings;
    }

    /** The same settings as getChartSettings(), under the name the chart panel, plots and markers call. */
    public TwsChartSettings getSettings()
    {
        return chartSettings;
    }

    /** ChartPanel4 swaps the settings in, and back to the old ones when applying them fails. */
    public void setChartSettings(TwsChartSettings chartSettings)
    {
        this.chartSettings = chartSettings;
    }

    /** The ranges of time whose data is known (loaded or requested), merged into disjoint ranges. */
    protected final KnownRanges db = new KnownRanges();
    /** The chart panels told of the model's queries (HmdsListener declares no callback yet). */
    private final List listeners = new ArrayList();
    private final List changeListeners = new ArrayList();
    /** The bar size shown, in seconds; 0 while it is the primary graph's own. */
    private long barSizeSeconds;
    /** Long.MAX_VALUE marks no time. */
    private long latestTime = Long.MAX_VALUE;
    private long dataStart = Long.MAX_VALUE;
    private long dataEnd = Long.MAX_VALUE;
    private boolean scrolledToEnd = true;
    /** The time zone the data comes in; null until the data says. */
    private String dataTimeZone;

    /** The application the chart runs in: the one context the program created at its start. */
    public jclient.AppContext getAppContext()
    {
        return jclient.AppContext.getInstance();
    }

    /** The key of the chart's own contract: the name of the primary graph. */
    public String getContractKey()
    {
        return chartSettings == null ? null : chartSettings.getPrimaryGraphName();
    }

    public boolean isCurrentSymbol(String symbol)
    {
        return symbol != null && symbol.equals(getContractKey());
    }

    /** Zooming over the loaded days is on for every chart or for none (ChartData.zoomEnabled). */
    public boolean isZoomEnabled()
    {
        return cybezo.data.ChartData.zoomEnabled;
    }

    public boolean isHistoricalOnly()
    {
        return chartSettings.isHistoricalOnly();
    }

    /** The chart gets live updates: it is not historical only. */
    public boolean isRealTime()
    {
        return !isHistoricalOnly();
    }

    public boolean hasFixedStart()
    {
        return chartSettings.hasFixedStart();
    }

    /** The bar size the data was requested with: the primary graph's. */
    public long getBaseBarSizeSeconds()
    {
        TwsGraphSettings graph = chartSettings == null ? null : chartSettings.getPrimaryGraph();
        return graph == null ? solleza.settings.BarSizes.DEFAULT.getDuration() : graph.getBarSize().getDuration();
    }

    /** The bar size shown: the one set last, else the base one. */
    public long getBarSizeSeconds()
    {
        return barSizeSeconds > 0 ? barSizeSeconds : getBaseBarSizeSeconds();
    }

    public long getBarSizeMillis()
    {
        return 1000L * getBarSizeSeconds();
    }

    public void setBarSize(long interval)
    {
        this.barSizeSeconds = interval;
        fireDataChanged();
    }

    public long getLatestTime()
    {
        return latestTime;
    }

    public void setLatestTime(long latestTime)
    {
        this.latestTime = latestTime;
    }

    public long getDataStart()
    {
        return dataStart;
    }

    public long getDataEnd()
    {
        return dataEnd;
    }

    /** Data has come in: its range has a start. */
    public boolean hasData()
    {
        return StringUtils.isValidTime(dataStart);
    }

    public void setDataTimeZone(String dataTimeZone)
    {
        this.dataTimeZone = dataTimeZone;
    }

    /** The data's times are GMT (or UTC). */
    public boolean isGmtData()
    {
        return "GMT".equalsIgnoreCase(dataTimeZone) || "UTC".equalsIgnoreCase(dataTimeZone);
    }

    public boolean isScrolledToEnd()
    {
        return scrolledToEnd;
    }

    public void setScrolledToEnd(boolean scrolledToEnd)
    {
        this.scrolledToEnd = scrolledToEnd;
    }

    /** The domain starts with the data, at the start of its day when whole days are shown. */
    public long getDomainStart(boolean wholeDays)
    {
        if (!wholeDays || !StringUtils.isValidTime(dataStart))
        {
            return dataStart;
        }
        return dataStart - dataStart % 86400000L;
    }

    /** The domain ends with the data, or at the latest time of the feed when that is later and asked for. */
    public long getDomainEnd(boolean toLatest)
    {
        if (toLatest && StringUtils.isValidTime(latestTime) && (!StringUtils.isValidTime(dataEnd) || latestTime > dataEnd))
        {
            return latestTime;
        }
        return dataEnd;
    }

    /** The data of the chart's own symbol now covers startTime to endTime too. */
    public void updateRange(long startTime, long endTime, String symbol)
    {
        if (!isCurrentSymbol(symbol) || com.ib.chart.charting.ChartModel.isEmpty(startTime, endTime))
        {
            return;
        }
        dataStart = StringUtils.isValidTime(dataStart) ? Math.min(dataStart, startTime) : startTime;
        dataEnd = StringUtils.isValidTime(dataEnd) ? Math.max(dataEnd, endTime) : endTime;
        db.addRange(startTime, endTime);
    }

    /** A tick or bar of the chart's own symbol arrived at this time. */
    public void updateTime(long time, String symbol)
    {
        if (isCurrentSymbol(symbol) && StringUtils.isValidTime(time)
                && (!StringUtils.isValidTime(latestTime) || time > latestTime))
        {
            latestTime = time;
        }
    }

    /** The historical data of a symbol came in, up to endTime: its bars join the symbol's bar series. */
    public void onHistoricalData(String symbol, ResultSet resultSet, long endTime)
    {
        HighLowDataSeries series = (HighLowDataSeries) primaryBarSeries.get(symbol);
        if (series == null)
        {
            series = new HighLowDataSeries(symbol, chartSettings.getPrimaryGraph());
            primaryBarSeries.put(symbol, series);
        }
        for (Iterator it = resultSet.getEvents().iterator(); it.hasNext();)
        {
            Object event = it.next();
            if (event instanceof Bar)
            {
                Bar bar = (Bar) event;
                Date start = new Date(bar.getTimeMillis());
                series.addBar(bar.getOpenValue(), bar.getHighValue(), bar.getLowValue(), bar.getCloseValue(), start, start,
                        new Date(bar.getEndMillis()), false, 1, true, true);
                updateRange(bar.getTimeMillis(), bar.getEndMillis(), symbol);
            }
        }
        if (endTime > 0)
        {
            updateTime(endTime, symbol);
        }
        fireDataChanged();
    }

    /** The feed of a symbol is delayed: the plots show what came so far. */
    public void onDelayedData(MenuContext context)
    {
        fireDataChanged();
    }

    /** A graph's setting changed: the plots draw again. */
    public void updateGraphSettings(GraphKey key, String value, TwsGraphSettings graphSettings)
    {
        fireDataChanged();
    }

    /** Starts anew for a new query: no data or bars, no latest time, the primary graph's bar size. */
    public void initialize()
    {
        dataStart = Long.MAX_VALUE;
        dataEnd = Long.MAX_VALUE;
        latestTime = Long.MAX_VALUE;
        barSizeSeconds = 0;
        scrolledToEnd = true;
        db.clear();
        primaryBarSeries.clear();
    }

    public void dispose()
    {
        listeners.clear();
        changeListeners.clear();
        db.clear();
    }

    public void refresh()
    {
        fireDataChanged();
    }

    /** The plots lay themselves out again on the change event. */
    public void invalidateLayout()
    {
        fireDataChanged();
    }

    public void relayout()
    {
        fireDataChanged();
    }

    /** Back to the whole data, scrolled to its end. */
    protected void resetZoom()
    {
        scrolledToEnd = true;
        fireDataChanged();
    }

    /** The data was dropped: its range is unknown until new data comes. */
    protected void onDataReset()
    {
        dataStart = Long.MAX_VALUE;
        dataEnd = Long.MAX_VALUE;
        db.clear();
        fireDataChanged();
    }

    /**
     * The trading sessions of the day, in the instrument's zone: the chart's latest time moves to
     * the end of the last session that has begun, when that is past the latest time held.
     */
    protected void applySessionTimes(TimeRange[] sessions, String timeZoneId)
    {
        long now = ChartCalendar.nowMillis();
        long end = Long.MIN_VALUE;
        for (int i = 0; sessions != null && i < sessions.length; i++)
        {
            if (sessions[i] != null && sessions[i].getStartMillis() <= now)
            {
                end = Math.max(end, Math.min(sessions[i].getEndMillis(), now));
            }
        }
        if (end != Long.MIN_VALUE && (!StringUtils.isValidTime(latestTime) || end > latestTime))
        {
            latestTime = end;
        }
    }

    /** The session is on while the feed's latest time is less than one bar old. */
    public boolean isSessionCurrent()
    {
        return StringUtils.isValidTime(latestTime) && ChartCalendar.nowMillis() - latestTime <= getBarSizeMillis();
    }

    /**
     * The time axis ticks in unitType now; the length handler is told how long, in seconds, the
     * history of the chart's time period is, which its queries cover.
     */
    protected void setupTickUnits(TickUnitType unitType, String dateFormat, String timeFormat, TickLengthProvider lengthHandler)
    {
        TimePeriod period = chartSettings.getTimePeriod();
        if (lengthHandler != null && period != null)
        {
            lengthHandler.handleLength(period.getMillis() / 1000L);
        }
    }

    public void addListener(HmdsListener listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public void removeListener(HmdsListener listener)
    {
        listeners.remove(listener);
    }

    /** The chart panels that follow the model's queries. */
    public List getListeners()
    {
        return new ArrayList(listeners);
    }

    public void addChangeListener(DatasetChangeListener listener)
    {
        if (!changeListeners.contains(listener))
        {
            changeListeners.add(listener);
        }
    }

    public void removeChangeListener(DatasetChangeListener listener)
    {
        changeListeners.remove(listener);
    }

    public void fireDataChanged()
    {
        DatasetChangeEvent event = new DatasetChangeEvent(this, null);
        for (Iterator it = new ArrayList(changeListeners).iterator(); it.hasNext();)
        {
            ((DatasetChangeListener) it.next()).datasetChanged(event);
        }
    }

    /** Per request symbol, the bar series of the primary, secondary and tertiary graphs. */
    private final Map primaryBarSeries = new HashMap();
    private final Map secondaryBarSeries = new HashMap();
    private final Map tertiaryBarSeries = new HashMap();
    /** Per request symbol, the line series of the primary, secondary and tertiary graphs. */
    private final Map primaryLineSeries = new HashMap();
    private final Map secondaryLineSeries = new HashMap();
    private final Map tertiaryLineSeries = new HashMap();
    /** The series the plots draw: price bars, overlays, studies, extra graphs and volume. */
    private final GraphSeriesCollection mainDataset = new GraphSeriesCollection(0);
    private final GraphSeriesCollection overlayDataset = new GraphSeriesCollection(0);
    private final GraphSeriesCollection studyDataset = new GraphSeriesCollection(0);
    private final GraphSeriesCollection extraDataset = new GraphSeriesCollection(0);
    private final GraphSeriesCollection volumeSeries = new GraphSeriesCollection(0);

    public Map getPrimaryBarSeries()
    {
        return primaryBarSeries;
    }

    public Map getSecondaryBarSeries()
    {
        return secondaryBarSeries;
    }

    public Map getTertiaryBarSeries()
    {
        return tertiaryBarSeries;
    }

    public Map getPrimaryLineSeries()
    {
        return primaryLineSeries;
    }

    public Map getSecondaryLineSeries()
    {
        return secondaryLineSeries;
    }

    public Map getTertiaryLineSeries()
    {
        return tertiaryLineSeries;
    }

    public GraphSeriesCollection getMainDataset()
    {
        return mainDataset;
    }

    public GraphSeriesCollection getOverlayDataset()
    {
        return overlayDataset;
    }

    public GraphSeriesCollection getStudyDataset()
    {
        return studyDataset;
    }

    public GraphSeriesCollection getExtraDataset()
    {
        return extraDataset;
    }

    public GraphSeriesCollection getVolumeSeries()
    {
        return volumeSeries;
    }

    /** The known ranges of the model's data. */
    protected static class KnownRanges
    {
        private RangeSet knownRanges;

        public void addKnownRange(Range range)
        {
            if (knownRanges == null)
            {
                knownRanges = new RangeSet();
            }
            knownRanges.add(range);
        }

        public void addRange(long start, long end)
        {
            if (start < end)
            {
                addKnownRange(new Range(start, end));
            }
        }

        /** null until a range is known. */
        public RangeSet getKnownRanges()
        {
            return knownRanges;
        }

        public void clear()
        {
            knownRanges = null;
        }
    }
}
