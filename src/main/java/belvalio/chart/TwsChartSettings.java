package belvalio.chart;

import solleza.SecurityRef;
import solleza.data.TickUnitType;
import solleza.settings.DataTag;
import solleza.settings.LegacyTimePeriods;
import solleza.settings.TimePeriod;
import solleza.settings.TimeSpan;
import solleza.settings.TimeSpans;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.OrderHandler;
import jclient.Contract2;

import jfix.ContractInfo;
import jfix.JtsLookAndFeel;
import jfix.OrderType;

import chart.settings.ChartWindowConfig;

import ji18n.Language;

import belvalio.JtsCalendarWrapper;
import belvalio.Settings;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.JtsCalendar;
import jutils.RangeLimit;
import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;

import trader.common.ContractText;

/**
 * Holds the specific settings of one TwsChart (along with defaults)
 */
public class TwsChartSettings implements Cloneable, DontObfuscate {

    /** Instance of the default chart settings */
    public static final TwsChartSettings defaultSettings = new TwsChartSettings();

    /** Filters used to find graphs of a particular type */
    private final static GraphFilter primaryFilter = new PrimaryGraphFilter();
    private final static GraphFilter secondaryFilter = new SecondaryGraphFilter();
    /** The name of the graph to be used for volume rendering */
    public static final String VOLUME_NAME = "Volume";
    /** Value marking that no legacy time period is set */
    public static final int NO_TIME_PERIOD = -1;
    /** Default value used for bar inflation */
    private static final int DEFAULT_INFLATE = 1;

    private boolean m_userSetTheTitle = false;
    /**
     * Translated once, when the object is created.
     */
    private String m_title = Language.translate("None");
    /** Legacy time period of data in TwsChart */
    private int m_timePeriod = NO_TIME_PERIOD;
    /** Number of time units per bar */
    private int m_timePeriodCount;
    /** Name of time unit */
    private String m_timePeriodName;
    private JtsCalendarWrapper m_dateAndTimeFrom = null;
    private JtsCalendarWrapper m_dateAndTimeTo = null;
    private boolean m_dynamicOrStatic = true;            // false for static, true for dynamic
    private boolean m_updateLine = true;
    private boolean m_forceUserTimeZone = false;
    private boolean m_alwaysOnTop = false;
    private boolean m_useRTH = true;
    private boolean m_timeSales = false;                 // normal or time & sales
    private boolean m_showCrosshair;
    private boolean m_showHotButtons;
    private boolean m_showButtonsPanel;
    private boolean m_showQuotePanel;
    private TwsListOfMarkers m_markers = new TwsListOfMarkers();
    private TwsListOfAnnotations m_annotations = new TwsListOfAnnotations();
    private TwsListOfTextAnnotations m_textAnnotations = new TwsListOfTextAnnotations();
    private int m_savedDomainStackSize;
    private double m_rangeLowerBound;
    private double m_rangeUpperBound;
    /**
     * MAX_VALUE means unset. See hasSubChartBounds.
     */
    private int m_subChartLocationX = Integer.MAX_VALUE;
    private int m_subChartLocationY = Integer.MAX_VALUE;
    private int m_subChartWidth = Integer.MAX_VALUE;
    private int m_subChartHeight = Integer.MAX_VALUE;
    private int m_subChartDivider = -1;
    private boolean m_subchartIcon;
    private boolean m_showConstantBar;
    private int m_numberOfConstantBar;
    private int m_barInflate = DEFAULT_INFLATE;
    private boolean m_showChartTrader;
    private boolean m_collapseQuotePanel;
    private boolean m_showTrades;
    private boolean m_showDailyPnL;
    private int m_id;
    private int m_rightMargin;
    private boolean m_showLegend = true;
    private boolean m_showPriorClose = true;
    private boolean m_showQuoteZone = true;
    private boolean m_dailyEventsOnly;
    private ChartWindowConfig.PositionIndicatorType m_positionIndicatorType;
    private boolean m_showPositionIndicator;
    private TwsGraphSettingsMap m_graphs = new TwsGraphSettingsMap();
    private TwsRemovedDataMap m_removedDataMap = new TwsRemovedDataMap();
    private BarReplacementMap m_replacedDataMap = new BarReplacementMap();
    private SubPlotHeightMap m_subPlotHeight = new SubPlotHeightMap();
    private ListOfStrings m_additionalIndexConids;
    private ListOfStrings m_hiddenSubplotNames;
    /**
     * Transient fields are not persisted with the settings.
     */
    private transient boolean templateFlag = false;
    private transient boolean linkedFlag = false;
    private transient boolean hiddenFlag = false;
    private transient String sourceName = null;
    private transient TwsGraphSettings primaryGraph;
    private transient Window ownerWindow;
    private transient boolean frozen = false;
    private transient TimePeriod resolvedTimePeriod;
    private transient boolean enabledFlag = true;
    private transient TimePeriod cachedTimePeriod;
    private transient TimePeriod cachedEndTimePeriod;
    private transient SavedRangeStack savedRanges = new SavedRangeStack();
    private transient boolean locked;
    private transient TwsChartAnnotation.ArrowType type = TwsChartAnnotation.ArrowType.LINE;
    private transient long timestamp;
    private transient int revision;
    private transient boolean reloadPending;
    private transient ChartWindowConfig windowConfig;
    private transient boolean loaded;
    private transient OrderHandler chartModel;
    private transient boolean readOnly;
    private boolean m_logScale;
    private boolean m_percentScale;
    private boolean m_syncEnabled;
    private boolean m_showExecutions = true;
    private boolean m_historyOnly;
    private boolean m_timeZoneMode;
    private boolean m_spanAdjustable;
    private boolean m_autoSettings;
    private int m_barCount;
    private boolean m_barCountEnabled;
    private boolean m_barSizeLinked;
    private boolean m_anyBarSize;
    private int m_zoomSpan;
    private int m_zoomOffset;
    private int m_zoomSeconds;
    private transient boolean incremental;
    private transient boolean modified;
    private transient TimePeriod lastUsedTimePeriod;
    private transient Window chartWindow;
    private transient boolean historyWindowVisible;
    private transient RangeLimit rangeStart;
    private transient RangeLimit rangeEnd;
    private transient JtsCalendar goToDate;
    private transient TwsTextAnnotation textTemplate;

    public static AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * @return the templateFlag
     */
    public boolean isTemplateFlag() {
        return this.templateFlag;
    }

    /**
     * @return the linkedFlag
     */
    public boolean isLinkedFlag() {
        return this.linkedFlag;
    }

    /**
     * @return the hiddenFlag
     */
    public boolean isHiddenFlag() {
        return hiddenFlag;
    }

    /**
     * @return the sourceName
     */
    public String getSourceName() {
        return this.sourceName;
    }

    /**
     * Gets the title of the control
     *
     * @return the title of the control
     */
    public String getTitle() {
        return m_title;
    }

    /**
     * @return Date and time value for the beginning of the time period
     */
    public JtsCalendar getDateAndTimeFrom() {
        return JtsCalendarWrapper.unwrap(m_dateAndTimeFrom);
    }

    /**
     * See getDateAndTimeFrom()
     * @return Date and time value for the end of the time period
     */
    public JtsCalendar getDateAndTimeTo() {
        return JtsCalendarWrapper.unwrap(m_dateAndTimeTo);
    }

    /**
     * @return Dynamic or static setting
     */
    public boolean isDynamicOrStatic() {
        return m_dynamicOrStatic;
    }

    /**
     * @return Update line setting
     */
    public boolean isUpdateLine() {
        return m_updateLine;
    }

    /**
     * @return TimeZone setting
     */
    public boolean isForceUserTimeZone() {
        return m_forceUserTimeZone;
    }

    /**
     * @return window ontop settings
     */
    public boolean isAlwaysOnTop() {
        return m_alwaysOnTop;
    }

    /**
     * @return true if the chart is dynamic and can be updated, false otherwise
     */
    public boolean isDynamicAndUpdatable() {
        // A static chart is never updatable. A dynamic one is updatable unless it is a template,
        // has a pinned graph or has a new graph.
        if (!isDynamicOrStatic()) {
            return false;
        }
        return isUpdatable() ? true : false;
    }

    /**
     * @return true if the chart will use Regular Trading Hours
     */
    public boolean isUseRTH() {
        return m_useRTH;
    }

    /**
     * @return false if this is a 'normal' chart, true if it's a time and sales chart
     */
    public boolean isTimeSales() {
        return m_timeSales;
    }

    /**
     * @return the iterator of keys for this chart
     */
    public Iterator graphKeyIterator() {
        return m_graphs.keySet().iterator();
    }

    /**
     * @return the graph for the given key
     */
    public TwsGraphSettings getGraph(GraphKey key) {
        return m_graphs.getGraph(key);
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * @return the savedDomainStackSize
     */
    public int getSavedDomainStackSize() {
        return this.m_savedDomainStackSize;
    }

    /**
     * @return the revision
     */
    public int getRevision() {
        return this.revision;
    }

    /**
     * @return the rangeLowerBound
     */
    public double getRangeLowerBound() {
        return this.m_rangeLowerBound;
    }

    /**
     * @return the rangeUpperBound
     */
    public double getRangeUpperBound() {
        return this.m_rangeUpperBound;
    }

    public int getSubChartLocationX() {
        return m_subChartLocationX;
    }

    public int getSubChartLocationY() {
        return m_subChartLocationY;
    }

    public int getSubChartWidth() {
        return m_subChartWidth;
    }

    public int getSubChartHeight() {
        return m_subChartHeight;
    }

    public int getSubChartDivider() {
        return m_subChartDivider;
    }

    public boolean isSubchartIcon() {
        return m_subchartIcon;
    }

    public boolean isShowConstantBar() {
        return m_showConstantBar;
    }

    public int getNumberOfConstantBar() {
        return m_numberOfConstantBar;
    }

    public int getBarInflate() {
        return m_barInflate;
    }

    public boolean isShowCrosshair() {
        return m_showCrosshair;
    }

    public boolean isShowChartTrader() {
        return m_showChartTrader;
    }

    public boolean isCollapseQuotePanel() {
        return m_collapseQuotePanel;
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    public boolean isShowTrades() {
        return m_showTrades;
    }

    public boolean isShowDailyPnL() {
        return m_showDailyPnL;
    }

    public boolean isEnabled() {
        return this.enabledFlag;
    }

    public int getId() {
        return this.m_id;
    }

    /**
     * @return the rightMargin
     */

    public int getRightMargin() {
        return this.m_rightMargin;
    }

    public boolean isReloadPending() {
        return this.reloadPending;
    }

    public boolean isShowHotButtons() {
        return m_showHotButtons;
    }

    public boolean isShowButtonsPanel() {
        return m_showButtonsPanel;
    }

    public boolean isShowLegend() {
        return m_showLegend;
    }

    /**
     * @return the readOnly
     */
    public boolean isReadOnly() {
        return this.readOnly;
    }

    public boolean isShowPriorClose() {
        return m_showPriorClose;
    }

    public boolean isShowQuotePanel() {
        return m_showQuotePanel;
    }

    public boolean isShowQuoteZone() {
        return m_showQuoteZone;
    }

    public ChartWindowConfig.PositionIndicatorType getPositionIndicatorType() {
        return m_positionIndicatorType;
    }

    public boolean isShowPositionIndicator() {
        return m_showPositionIndicator;
    }

    public TwsGraphSettingsMap getGraphs() {
        return m_graphs;
    }

    public TwsRemovedDataMap getRemovedDataMap() {
        return m_removedDataMap;
    }

    public Window getOwnerWindow() {
        return this.ownerWindow;
    }

    public SavedRangeStack getSavedRangeStack() {
        return this.savedRanges;
    }

    public String getPrimaryGraphName() {
        TwsGraphSettings graph = getPrimaryGraph();
        if (graph == null) {
            return null;
        }
        return getPrimaryGraph().getName();
    }

    public TwsListOfAnnotations getAnnotationsStore() {
        // The store list is keyed by the primary graph name, which is null when no primary graph
        // exists.
        return getSession().getSettings().getSharedAnnotations().getList(getPrimaryGraphName());
    }

    public TwsListOfMarkers getMarkersStore() {
        return getSession().getSettings().getSharedMarkers().getList(getPrimaryGraphName());
    }

    public boolean isUseSavedConfig() {
        return this.windowConfig == null ? false
                : this.windowConfig.isUseSavedConfig();
    }

    /**
     * @return the locked
     */
    public boolean isLockedFlag() {
        return this.locked;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The order the chart was opened for (ChartWindowLauncher), null for a plain chart. */
    public OrderHandler getChartModel() {
        return chartModel;
    }

    /**
     * @param hiddenFlag
     *            the hiddenFlag to set
     */
    public void setHiddenFlag(boolean hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
    }

    /**
     * @param sourceName
     *            the sourceName to set
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    /**
     * sets custom date and time "from" field
     */
    public void setDateAndTimeFrom(JtsCalendar dateAndTimeFrom) {
        // Stores a copy, so later changes to the caller's calendar do not reach these settings.
        // Null clears the value.
        if (dateAndTimeFrom != null) {
            dateAndTimeFrom = dateAndTimeFrom.copy();
        }
        JtsCalendarWrapper calendar = JtsCalendarWrapper.wrap(m_dateAndTimeFrom, dateAndTimeFrom);
        m_dateAndTimeFrom = calendar;
    }

    /**
     * See setDateAndTimeFrom()
     */
    public void setDateAndTimeTo(JtsCalendar dateAndTimeTo) {
        if (dateAndTimeTo != null) {
            dateAndTimeTo = dateAndTimeTo.copy();
        }
        JtsCalendarWrapper calendar = JtsCalendarWrapper.wrap(m_dateAndTimeTo, dateAndTimeTo);
        m_dateAndTimeTo = calendar;
    }


    /**
     * @param dynamicOrStatic
     *            Set true for dynamic, false for static
     */
    public void setDynamicOrStatic(boolean dynamicOrStatic) {
        m_dynamicOrStatic = dynamicOrStatic;
    }

    /**
     * @param updateLine
     *            the update line setting
     */
    public void setUpdateLine(boolean updateLine) {
        m_updateLine = updateLine;
    }

    /**
     * @param timeZone
     *            whether the user TimeZone should be forced; never set for template charts
     */
    public void setForceUserTimeZone(boolean timeZone) {
        // Template charts never force the user time zone, so true is turned into false here.
        if (timeZone && isTemplateFlag()) {
            timeZone = false;
        }
        m_forceUserTimeZone = timeZone;
    }

    /**
     * @param alwaysOnTop
     *            window ontop setting
     */
    public void setAlwaysOnTop(boolean alwaysOnTop) {
        m_alwaysOnTop = alwaysOnTop;
    }

    /**
     * @param m_graphs
     *            the graphs to set
     */
    public void setGraphs(TwsGraphSettingsMap m_graphs) {
        this.m_graphs = m_graphs;
    }

    /**
     * @param useRth
     *            true to select Regular Trading Hours, false otherwise
     */
    public void setUseRTH(boolean useRth) {
        m_useRTH = useRth;
    }

    /**
     * @param timeSales
     *            true if this is a 'time & sales' chart, false otherwise
     */
    public void setTimeSales(boolean timeSales) {
        m_timeSales = timeSales;
    }

    /**
     * @param timestamp
     *            the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @param savedDomainStackSize
     *            the savedDomainStackSize to set
     */
    public void setSavedDomainStackSize(int savedDomainStackSize) {
        this.m_savedDomainStackSize = savedDomainStackSize;
    }

    /**
     * @param revision
     *            the revision to set
     */
    public void setRevision(int revision) {
        this.revision = revision;
    }

    /**
     * @param rangeLowerBound
     *            the rangeLowerBound to set
     */
    public void setRangeLowerBound(double rangeLowerBound) {
        this.m_rangeLowerBound = rangeLowerBound;
    }

    /**
     * @param rangeUpperBound
     *            the rangeUpperBound to set
     */
    public void setRangeUpperBound(double rangeUpperBound) {
        this.m_rangeUpperBound = rangeUpperBound;
    }

    /**
     * @param ownerWindow
     *            the ownerWindow to set
     */
    public void setOwnerWindow(Window ownerWindow) {
        this.ownerWindow = ownerWindow;
    }

    public void setShowConstantBar(boolean showConstantBar) {
        this.m_showConstantBar = showConstantBar;
    }

    public void setNumberOfConstantBar(int numberOfConstantBar) {
        this.m_numberOfConstantBar = numberOfConstantBar;
    }

    public void setBarInflate(int inflate) {
        this.m_barInflate = inflate;
    }

    public void setShowCrosshair(boolean showCrosshair) {
        this.m_showCrosshair = showCrosshair;
    }

    public void setShowChartTrader(boolean showChartTrader) {
        this.m_showChartTrader = showChartTrader;
    }

    public void setCollapseQuotePanel(boolean collapse) {
        this.m_collapseQuotePanel = collapse;
    }

    public void setSubChartDivider(int subChartDivider) {
        this.m_subChartDivider = subChartDivider;
    }

    /**
     * @param frozen
     *            the frozen to set
     */
    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public void setShowTrades(boolean showTrades) {
        this.m_showTrades = showTrades;
    }

    public void setShowDailyPnL(boolean showDailyPnL) {
        this.m_showDailyPnL = showDailyPnL;
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
    }

    public void setCachedTimePeriod(TimePeriod cachedTimePeriod) {
        this.cachedTimePeriod = cachedTimePeriod;
    }

    public void setCachedEndTimePeriod(TimePeriod cachedEndTimePeriod) {
        this.cachedEndTimePeriod = cachedEndTimePeriod;
    }

    /**
     * @param savedRanges
     *            the savedRanges to set
     */
    public void setSavedRangeStack(SavedRangeStack savedRanges) {
        this.savedRanges = savedRanges;
    }

    public void setId(int id) {
        m_id = id;
    }

    /**
     * @param locked
     *            the locked to set
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * @param linkedFlag
     *            the linkedFlag to set
     */
    public void setLinkedFlag(boolean linkedFlag) {
        this.linkedFlag = linkedFlag;
    }

    /**
     * @param rightMargin
     *            the rightMargin to set
     */

    public void setRightMargin(int rightMargin) {
        this.m_rightMargin = rightMargin;
    }

    /**
     * @param reloadPending
     *            the reloadPending to set
     */
    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    public void setWindowConfig(ChartWindowConfig windowConfig) {
        this.windowConfig = windowConfig;
    }

    /**
     * @param loaded
     *            the loaded to set
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * @param chartModel the chartModel to set
     */
    public void setChartModel(OrderHandler chartModel) {
        this.chartModel = chartModel;
    }

    public void setShowHotButtons(boolean showHotButtons) {
        m_showHotButtons = showHotButtons;
    }

    public void setShowButtonsPanel(boolean showButtonsPanel) {
        m_showButtonsPanel = showButtonsPanel;
    }

    public void setShowLegend(boolean showLegend) {
        m_showLegend = showLegend;
    }

    /**
     * @param readOnly the readOnly to set
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setShowPriorClose(boolean showPriorClose) {
        m_showPriorClose = showPriorClose;
    }

    public void setShowQuotePanel(boolean showQuotePanel) {
        m_showQuotePanel = showQuotePanel;
    }

    public void setShowQuoteZone(boolean showQuoteZone) {
        m_showQuoteZone = showQuoteZone;
    }

    public void setPositionIndicatorType(ChartWindowConfig.PositionIndicatorType positionIndicatorType) {
        m_positionIndicatorType = positionIndicatorType;
    }

    public void setShowPositionIndicator(boolean show) {
        m_showPositionIndicator = show;
    }

    public TwsChartSettings() {
    }

    /**
     * Constructor which initializes an (arbitrary) object
     * @param graph Object with graph settings for this chart
     */
    public TwsChartSettings(TwsGraphSettings graph, JtsCalendar fromCalendar,
            JtsCalendar toCalendar, boolean useRth, String srcName) {
        this(graph, fromCalendar, toCalendar, useRth, srcName, true);
    }

    /**
     * @param graph graph to display, cannot be null
     * @param fromCalendar "from" calendar
     * @param toCalendar "to" calendar
     * @param useRth use regular trading hours true or false
     * @param srcName name of submitting control
     */
    private TwsChartSettings(TwsGraphSettings graph, JtsCalendar fromCalendar,
            JtsCalendar toCalendar, boolean useRth, String srcName,
            boolean template) {
        // The template flag is set first because later logic keys off it. getPrimaryGraph returns
        // the field kept here for templates, and setForceUserTimeZone refuses true for templates.
        this.templateFlag = template;
        m_dateAndTimeFrom = JtsCalendarWrapper.wrap(
                m_dateAndTimeFrom, fromCalendar);
        m_dateAndTimeTo = JtsCalendarWrapper.wrap(
                m_dateAndTimeTo, toCalendar);
        m_useRTH = useRth;
        sourceName = srcName;

        primaryGraph = graph;
        // Throws if graph is null. The graph is stored under its own key and also kept as
        // primaryGraph.
        m_graphs.putGraph(graph.getKey(), graph);
        assignId();
    }

    /**
     * Resets value used for bar inflation
     * @see TwsChartSettings#DEFAULT_INFLATE
     */
    public void resetBarInflate() {
        m_barInflate = DEFAULT_INFLATE;
    }

    /**
     * The time period is derived from the legacy field, or from count and
     * time unit, with a default as fallback.
     * @return Interval of time between subsequent bars or samples
     */
    public TimePeriod getTimePeriod() {

        // The resolved period is cached until setTimePeriod replaces it. A valid legacy id (0 or
        // more) wins over count plus unit name. If neither yields a period, the window config's
        // period is used for non-template charts outside restricted mode. Otherwise one
        // DEFAULT_UNIT is used.
        if (resolvedTimePeriod == null) {

            // try immediate resolution first...
            if (m_timePeriod >= 0) {
                // setTimePeriod also rewrites the persisted fields and clears both cached periods,
                // so resolving here has side effects.
                setTimePeriod(LegacyTimePeriods.fromId(m_timePeriod));
            } else if (m_timePeriodCount > 0) {
                if (StringUtils.isNotEmpty(m_timePeriodName)) {
                    TickUnitType unit = TickUnitType.fromName(m_timePeriodName);
                    if (unit != null) {
                        setTimePeriod(
                            TimePeriod.of(m_timePeriodCount, unit));
                    }
                }
            }
            // Reached when the legacy id is unset and the count is 0 or less, or when the unit
            // name is empty or unknown.
            if (resolvedTimePeriod == null) {

                // fall back to useful default
                DebugLog.log(ChartLogWriter.DebugArea.CONFIG, Level.WARNING,
                        "Invalid time period, using default", new Object[] {Integer.valueOf(m_timePeriod),
                        Integer.valueOf(m_timePeriodCount), m_timePeriodName});
                if (!templateFlag && !getSession().isRestrictedMode() && windowConfig != null) {
                    setTimePeriod(windowConfig.getTimePeriod());
                } else {
                    setTimePeriod(TimePeriod.of(1,
                            TickUnitType.DEFAULT_UNIT));
                }
            }
        }
        return resolvedTimePeriod;
    }

    public void toggleHiddenSubplot(String name) {
        // Adds the name if absent and removes it if present.
        if (getHiddenSubplotNames().contains(name)) {
            getHiddenSubplotNames().remove(name);
        } else {
            getHiddenSubplotNames().add(name);
        }
    }

    /**
     * @param timePeriod - Time period of data in TwsChart
     * @return true if new time period differs from old
     */
    public boolean setTimePeriod(TimePeriod timePeriod) {

        boolean diff = !StringUtils.areEqual(resolvedTimePeriod, timePeriod);

        // Convert a legacy timeframe to count and unit when assigning a new timeframe.
        if (timePeriod.getLegacyId() >= 0) {
            m_timePeriod = timePeriod.getLegacyId();
            m_timePeriodCount = 0;
            m_timePeriodName = "";
        } else {
            m_timePeriod = NO_TIME_PERIOD;
            m_timePeriodCount = timePeriod.getCount();
            m_timePeriodName = timePeriod.getUnit().getName();
        }

        // Assigning a period drops any cached and cached-end periods, so the effective getters
        // fall back to this value.
        resolvedTimePeriod = timePeriod;
        cachedTimePeriod = null;
        cachedEndTimePeriod = null;
        return diff;
    }

    /**
     * @return the cached time period, or the chart time period if none is cached
     */
    public TimePeriod getEffectiveTimePeriod() {
        // Lookup order is the cached period, then the resolved chart period.
        if (cachedTimePeriod != null) {
            return cachedTimePeriod;
        }
        return getTimePeriod();
    }

    /**
     * Lookup order is the cached end period, then the effective period, then the chart period.
     */
    public TimePeriod getEffectiveEndTimePeriod() {
        if (cachedEndTimePeriod != null) {
            return cachedEndTimePeriod;
        }
        return getEffectiveTimePeriod();
    }

    public BarReplacementMap getReplacedDataMap() {
        // Created on first use whenever the field is null.
        if (m_replacedDataMap == null) {
            m_replacedDataMap = new BarReplacementMap();
        }
        return m_replacedDataMap;
    }

    public void setAdditionalIndexConids(ListOfStrings list) {
        m_additionalIndexConids = list;
    }

    public ListOfStrings getAdditionalIndexConids() {
        if (m_additionalIndexConids == null) {
            m_additionalIndexConids = new ListOfStrings();
        }
        return m_additionalIndexConids;
    }

    public ListOfStrings getHiddenSubplotNames() {
        if (m_hiddenSubplotNames == null) {
            m_hiddenSubplotNames = new ListOfStrings();
        }
        return m_hiddenSubplotNames;
    }

    private SubPlotHeightMap getSubPlotHeightMap() {
        if (m_subPlotHeight == null) {
            m_subPlotHeight = new SubPlotHeightMap();
        }
        return m_subPlotHeight;
    }

    /**
     * @return true if the time span of the primary graph is below the history limit
     */
    public boolean isTimeSpanBelowLimit() {
        // Throws if there is no primary graph. A null time span counts as not below the limit.
        TimeSpan timeSpan = getPrimaryGraph().getTimeSpan();

        if (timeSpan == null) {
            return false;
        }
        long msStartDelta = timeSpan.getMillis();
        long msPriceHistoryAge = TimeSpans.HISTORY_LIMIT.getMillis();
        return (msStartDelta < msPriceHistoryAge);
    }

    /**
     * Any one of the three conditions blocks updates.
     */
    private boolean isUpdatable() {
        if (isTemplateFlag()) {
            return false;
        } else if (hasPinnedGraph()) {
            return false;
        } else if (hasNewGraph()) {
            return false;
        }
        return true;
    }

    private boolean hasNewGraph() {
        Iterator iterator = m_graphs.values().iterator();
        while (iterator.hasNext()) {
            TwsGraphSettings graphSettings = (TwsGraphSettings) iterator.next();
            boolean newGraph = graphSettings.isNewGraph();
            if (newGraph) {
                return true;
            }
        }

        return false;
    }

    public boolean isPrimaryGraphComplete() {
        TwsGraphSettings primaryGraph = getPrimaryGraph();
        if (primaryGraph == null) {
            return false;
        }
        return primaryGraph.isComplete();
    }

    public boolean isPrimaryGraphFixed() {
        TwsGraphSettings primaryGraph = getPrimaryGraph();
        if (primaryGraph == null) {
            return false;
        }
        return primaryGraph.isFixed();
    }

    /**
     * @return true if the chart have any dual axis graph
     */
    public boolean hasDualAxisGraph() {
        Iterator iterator = m_graphs.values().iterator();
        while (iterator.hasNext()) {
            TwsGraphSettings graphSettings = (TwsGraphSettings) iterator.next();
            TwsGraphSettings.AxisSelection axis = graphSettings.getAxisSelection();
            if (axis == TwsGraphSettings.AxisSelection.DUAL) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return the tag of the first graph whose tag matches the given one, or the given tag
     */
    public DataTag findMatchingTag(DataTag other) {
        // Returns the chart's own instance of a tag with the same id, otherwise the argument
        // itself.
        Iterator iterator = m_graphs.values().iterator();
        while (iterator.hasNext()) {
            TwsGraphSettings graphSettings = (TwsGraphSettings) iterator.next();
            DataTag tag = graphSettings.getDataTag();
            if (!StringUtils.areEqual(tag.getId(), other.getId())) {
                continue;
            }
            return tag;
        }

        return other;
    }

    /**
     * @return the distinct data tags of the graphs
     */
    public DataTag[] getDataTags() {
        // The set removes duplicate tags, and the array order is not defined.
        Set tags = new HashSet();
        for (Iterator it = m_graphs.values().iterator(); it.hasNext();) {
            TwsGraphSettings graph = (TwsGraphSettings) it.next();
            tags.add(graph.getDataTag());
        }

        return (DataTag[]) tags.toArray(new DataTag[tags.size()]);
    }

    /**
     * @return the list of contracts rendered in chart
     */
    public LinkedHashSet getContracts() {
        // Insertion order puts the primary graph's contract first. Equal contracts collapse into
        // one entry.
        LinkedHashSet set = new LinkedHashSet();
        TwsGraphSettings settings = getPrimaryGraph();
        if (settings != null) {
            set.add(settings.getContract(getSession()));
        }
        for (TwsGraphSettings graph : (Collection<TwsGraphSettings>) m_graphs.values()) {
            set.add(graph.getContract(getSession()));
        }
        return set;
    }

    /**
     * @param resumeAuto before changing, usually set to true
     */
    public void setAutoUpdate(boolean resumeAuto) {
        for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) m_graphs.values()) {
            // Resuming sets only the flag. Stopping also resets each graph's start time to 0,
            // which getEarliestStartTime treats as unset.
            if (resumeAuto) {
                settings.setAutoUpdate(resumeAuto);
            } else {
                settings.setAutoUpdate(resumeAuto);
                settings.setStartTime(0L);
            }
        }
    }

    /**
     * @return the smallest non-zero start time of the graphs, or Long.MAX_VALUE if there is none
     */
    public long getEarliestStartTime() {
        // Graphs with a start time of 0 are skipped. The result is Long.MAX_VALUE when no graph
        // has a start time.
        long timestamp = Long.MAX_VALUE;
        for (TwsGraphSettings graph : (Collection<TwsGraphSettings>) m_graphs.values()) {

            long startDateTime = graph.getStartTime();
            if (startDateTime != 0) {
                timestamp = timestamp < graph.getStartTime() ? timestamp : graph.getStartTime();
            }
        }
        return timestamp;
    }

    /**
     * @return height of the subplot chart panel
     */
    public int getSubPlotHeight(String plotName) {
        return getSubPlotHeightMap().getHeight(plotName);
    }

    public void setSubPlotHeight(String plotName, int height) {
        getSubPlotHeightMap().put(plotName, height);
    }

    public void removeSubPlotHeight(String panelId) {
        getSubPlotHeightMap().remove(panelId);
    }

    public SubPlotHeightMap copySubPlotHeights() {
        SubPlotHeightMap newMap = new SubPlotHeightMap();
        newMap.putAll(getSubPlotHeightMap());
        return newMap;
    }

    public boolean isPlotVisible(String plotName) {
        // The Volume plot is shown when any graph has volume enabled. Any other plot name is shown
        // only when a secondary indicator's descriptor bears that name. The indicator check also
        // runs first for the Volume name.
        boolean result = VOLUME_NAME.equals(plotName);
        Iterator iterator = m_graphs.values().iterator();
        while (iterator.hasNext()) {
            TwsGraphSettings graph = (TwsGraphSettings) iterator.next();
            if (graph.isIndicator() && graph.isSecondary() && StringUtils.areEqual(plotName, graph.getDescriptor().getName())) {
                return true;
            }

            if (!result) {
                continue;
            }

            if (graph.isShowVolume()) {
                return true;
            }
        }

        return false;
    }

    public void stopAutoUpdate() {
        setAutoUpdate(false);
    }

    public void setSubChartBounds(int subChartLocationX, int subChartLocationY, int subChartWidth, int subChartHeight,
            boolean subchartIcon) {
        this.m_subChartLocationX = subChartLocationX;
        this.m_subChartLocationY = subChartLocationY;
        this.m_subChartWidth = subChartWidth;
        this.m_subChartHeight = subChartHeight;
        this.m_subchartIcon = subchartIcon;
    }

    public boolean hasSubChartBounds() {
        // Integer.MAX_VALUE in any of the four fields marks the bounds as never set.
        if (this.m_subChartLocationX == Integer.MAX_VALUE) {
            return false;
        } else if (this.m_subChartLocationY == Integer.MAX_VALUE) {
            return false;
        } else if (this.m_subChartWidth == Integer.MAX_VALUE) {
            return false;
        } else if (this.m_subChartHeight == Integer.MAX_VALUE) {
            return false;
        }
        return true;
    }

    public boolean hasFixedStart() {
        // Template charts never have a fixed start, even when a from date is stored.
        if (isTemplateFlag()) {
            return false;
        }
        JtsCalendar startCalendar = getDateAndTimeFrom();
        return (startCalendar != null);
    }

    public boolean hasCachedEndTimePeriod() {
        // Template charts never report a cached end period, even when one is stored.
        if (isTemplateFlag()) {
            return false;
        }
        return cachedEndTimePeriod != null;
    }

    /**
     * @param o the object to compare
     * @return true if the given object has the same contents (periods, modes etc.)
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TwsChartSettings)) {
            return false;
        }
        TwsChartSettings chart = (TwsChartSettings) o;
        // Only time period, dynamic, on-top, RTH, update-line, time-zone, constant-bar and
        // daily-PnL settings take part in the comparison. Graphs, title and annotations are
        // ignored. Calling getTimePeriod here may resolve and store the period on either object.
        boolean result = getTimePeriod().equals(chart.getTimePeriod());
        result = result && (m_dynamicOrStatic == chart.isDynamicOrStatic());
        result = result && (m_alwaysOnTop == chart.isAlwaysOnTop());
        result = result && (m_useRTH == chart.isUseRTH());
        result = result && (m_updateLine == chart.isUpdateLine());
        result = result && (m_forceUserTimeZone == chart.isForceUserTimeZone());
        result = result && (m_showConstantBar == chart.m_showConstantBar);
        result = result && (m_numberOfConstantBar == chart.m_numberOfConstantBar);
        result = result && (m_showDailyPnL == chart.m_showDailyPnL);
        return result;
    }

    /**
     * @return cloned Object with its id reset, or null if cloning failed
     */
    public TwsChartSettings copyWithoutId() {
        // super.clone is shallow, so the graph map, annotation lists, markers and calendar
        // wrappers are shared with the source. Transient state such as the owner window and chart
        // model is shared too. On failure the exception is logged and null is returned.
        try {
            TwsChartSettings result = (TwsChartSettings) super.clone();
            result.resetId();
            return result;
        } catch (Exception e) {
            StringUtils.logException(e);
            return null;
        }
    }

    /**
     * Returns a copy of this object with its own copy of the graph map.
     * @return object of the same type
     */
    public TwsChartSettings copySettings() {
        // Only the graph map is deep-copied. Every other reference field stays shared with this
        // object.
        TwsChartSettings result = copyWithoutId();
        result.setGraphs(getGraphs().deepCopy());
        return result;
    }

    /**
     * @param graph graph to look for
     * @return true if an equivalent graph is already present
     */
    public boolean containsGraph(TwsGraphSettings graph) {

        // A graph counts as present if its first identifier matches a secondary graph. Failing
        // that, its first type must match any graph.
        boolean found = hasSameIdentifier(graph);
        if (!found) {
            found = hasSameType(graph);
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks a secondary graph against the graphs of this chart.
     * @param graph graph to be added
     */
    public boolean checkSecondaryGraph(TwsGraphSettings graph) {
        // Returns false for non-secondary graphs and for graphs whose identifier already matches.
        // Only a type match on a new identifier returns true.
        if (graph.isSecondary()) {
            boolean found = hasSameIdentifier(graph);
            if (!found) {
                found = hasSameType(graph);
                return found;
            }
        }
        return false;
    }

    private boolean hasSameIdentifier(TwsGraphSettings graph) {
        boolean result = false;
        // Only the first identifier is compared, and only against secondary graphs.
        String identifier = graph.getDescriptor().getIdentifiers(graph)[0];
        Iterator graphs = m_graphs.values().iterator();
        while (graphs.hasNext()) {
            TwsGraphSettings child = (TwsGraphSettings) graphs.next();
            if (child.isSecondary()) {
                String childIdentifier =
                        child.getDescriptor().getIdentifiers(child)[0];
                if (StringUtils.areEqual(identifier, childIdentifier)) {
                    result = true;
                }
                if (result) {
                    break;
                }
            }
        }
        return result;
    }

    private boolean hasSameType(TwsGraphSettings graph) {
        boolean result = false;
        // Only the first type is compared, against graphs of every kind.
        String type = graph.getDescriptor().getTypes(graph)[0];
        Iterator graphs = m_graphs.values().iterator();
        while (graphs.hasNext()) {
            TwsGraphSettings child = (TwsGraphSettings) graphs.next();
            if (child.matchesType(type)) {
                result = true;
            }
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns the default data requests together with those for the given security.
     * @param ref the security to be graphed
     * @return the data requests
     */
    public DataRequests getDataRequests(SecurityRef ref) {
        DataRequests tags = getDefaultRequests();
        addSecurityRequests(ref, tags);
        return tags;
    }

    /**
     * @return the data requests of the graphs that do not depend on a security
     */
    public DataRequests getDefaultRequests() {
        DataRequests result = new DataRequests();
        // Collects only graphs that do not depend on a contract. Security-specific requests are
        // added separately.
        GraphIterator it = iterate(GraphFilters.CONTRACT_INDEPENDENT);
        while (it.hasNext()) {
            result.add(it.next());
        }
        result.complete();
        return result;
    }

    public DataRequests getSecurityRequests(SecurityRef ref) {
        DataRequests result = new DataRequests();
        addSecurityRequests(ref, result);
        return result;
    }

    public void addSecurityRequests(SecurityRef ref, DataRequests result) {
        // Each contract-dependent graph is added with the given security, and the request set is
        // completed again.
        GraphIterator it = iterate(GraphFilters.CONTRACT_DEPENDENT);
        while (it.hasNext()) {
            result.addWithSecurity(it.next(), ref);
        }
        result.complete();
    }

    public void applySubplots(DataRequests tags) {
        DataRequestIterator it = tags.requestIterator();
        while (it.hasNext()) {
            DataRequest entry = it.next();
            // Empty requests carry no contract or subplot and are skipped.
            if (entry.isEmpty()) {
                continue;
            }
            moveToSubplot(entry.getContract(), entry.getSubplot());
        }
    }

    private void moveToSubplot(Contract2 contract, String uiPlot) {
        SetSubplotAction factory = new SetSubplotAction(uiPlot, null);
        applyToGraphs(getGraphKeysFor(contract), factory);
    }

    public void applyContracts(DataRequests tags) {
        DataRequestIterator it = tags.requestIterator();
        while (it.hasNext()) {
            DataRequest entry = it.next();
            if (entry.isEmpty()) {
                continue;
            }
            assignContract(entry.getSubplot(), entry.getContract());
        }
    }

    private void assignContract(String uiPlot, Contract2 contract) {
        SubplotFilter filter = new SubplotFilter(uiPlot, null);
        GraphIterator it = iterate(filter);
        SetContractAction factory =
                new SetContractAction(contract, null);
        applyToGraphs(it, factory);
    }

    /**
     * Moves the graphs of the primary contract to the given contract.
     * @param contract new contract
     * @param ref security used to resolve the current primary contract
     */
    public void changeContract(Contract2 contract, SecurityRef ref) {
        // The current primary contract is resolved before any graph is moved. Resolving afterwards
        // could find the new contract.
        Contract2 current = getPrimaryContract(ref);

        // A combo contract drops all secondary graphs before the primary graphs are moved.
        if (contract.isCombo()) {
            iterate(secondaryFilter).removeAll();
        }

        replaceContract(current, contract);

        // zero out range bounds
        setRangeLowerBound(0.0);
        setRangeUpperBound(0.0);
    }

    public GraphKey findKey(TwsGraphSettings graph) {
        // Compares by identity, not equals. Returns null if the instance is not in the map.
        for (GraphKey key : (Set<GraphKey>) m_graphs.keySet()) {
            TwsGraphSettings value = m_graphs.getGraph(key);
            if (graph == value) {
                return key;
            }
        }

        return null;
    }

    public Contract2 getPrimaryContract(SecurityRef ref) {
        TwsGraphSettings graph = getPrimaryGraph();
        // A missing primary graph is logged and yields null.
        if (graph == null) {
            StringUtils.logError("No primary graph present on the chart");
        }
        if (graph == null) {
            return null;
        }
        return graph.resolveContract(ref);
    }

    public boolean isPrimaryContractSimple(SecurityRef ref) {
        return isSimpleContract(getPrimaryContract(ref));
    }

    public static boolean isSimpleContract(Contract2 contract) {
        if (contract == null) {
            return false;
        }
        return isSimpleType(contract.getOrderType());
    }

    /**
     * Helper function. Deduces if the type is a simple one.
     * @param type
     */
    public static boolean isSimpleType(OrderType type) {
        if (type == null) {
            return false;
        } else if (type.isSimple()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the target contract's graphs with the graphs of the source contract.
     *
     * @param source contract whose graphs are moved
     * @param target contract receiving the graphs
     */
    public void replaceContract(Contract2 source, Contract2 target) {
        // Returns early on a null source, which getPrimaryContract yields when there is no primary
        // graph.
        if (source==null) return;
        // Nothing happens when source and target are equal. Otherwise the target's own graphs are
        // removed first, then the source's graphs are moved onto it. The moved graphs replace the
        // removed ones rather than sitting next to them.
        if (!source.equals(target)) {
            removeGraphs(target);
            moveGraphs(source, target);
        }
    }

    /**
     * Moves the graphs matching the source contract to the target contract.
     *
     * @param source contract to match
     * @param target the destination
     */
    public void moveFilteredGraphs(Contract2 source, Contract2 target) {
        ChartContractFilter filter = new ChartContractFilter(source);
        GraphIterator it = iterate(filter);
        SetContractAction factory = new SetContractAction(target, null);
        applyToGraphs(it, factory);
    }

    public void removeGraphs(Contract2 contract) {
        getGraphKeysFor(contract).removeAll();
    }

    /**
     * Moves graphics from source into target.
     *
     * @param source source contract
     * @param target destination contract
     */
    private void moveGraphs(Contract2 source, Contract2 target) {
        GraphIterator it = getGraphKeysFor(source);
        SetContractAction factory = new SetContractAction(target, null);
        applyToGraphs(it, factory);
    }

    /**
     * Each graph is removed from the map before the action changes it, then put back through
     * addGraphs. Its key is derived from its contract, subplot and tag, so it has to be re-keyed
     * after the change. Calling it.remove() before apply keeps the old key from lingering.
     */
    private void applyToGraphs(GraphIterator it, GraphAction factory) {
        List quotes = new ArrayList();
        while (it.hasNext()) {
            TwsGraphSettings graph = it.next();
            it.remove();
            factory.apply(graph);
            quotes.add(graph);
        }
        addGraphs(quotes);
    }

    /**
     * Template charts always count as renderable, and an empty map never does. Otherwise a
     * complete primary graph is enough. An incomplete one makes the chart unrenderable only when
     * some graph passes the primary filter.
     */
    public boolean hasRenderableGraphs() {
        boolean result = templateFlag;
        if (!result) {
            if (m_graphs.size() == 0) {
                return false;
            }
            result = isPrimaryGraphComplete();
            if (!result) {
                result = anyGraphMatches(primaryFilter);
                if (result) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds graphs, keeping the keys of additional graphs unique.
     *
     * @param graphs collection of TwsGraphSettings
     */
    public void addGraphs(Collection graphs) {
        for (Iterator it = graphs.iterator(); it.hasNext();) {
            TwsGraphSettings graph = (TwsGraphSettings) it.next();
            GraphKey key = TwsGraphSettings.createKey(graph.getIdentity(), graph.getDataTag());
            if (!graph.requiresUniqueKey()) {
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Add",
                        new Object[] {key, graph.getDescription(), Boolean.valueOf(graph.isEnabled())});
                m_graphs.putGraph(key, graph);
                continue;
            }
            if (!graph.isSecondary()) {
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Add",
                        new Object[] {key, graph.getDescription(), Boolean.valueOf(graph.isEnabled())});
                m_graphs.putGraph(key, graph);
                continue;
            }
            // look up the key the graph would have with the opposite "additional" state
            boolean all;
            // Flips the additional state only long enough to build the twin's key, then restores
            // it. The key depends on that state, so the restore on the next lines must stay right
            // after createKey.
            all = graph.isAdditional();
            graph.setAdditional(!all);
            GraphKey otherKey = TwsGraphSettings.createKey(graph.getIdentity(), graph.getDataTag());
            graph.setAdditional(all);
            TwsGraphSettings existingGraph =
                    m_graphs.getGraph(otherKey);
            if (existingGraph == null) {
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Add",
                        new Object[] {key, graph.getDescription(), Boolean.valueOf(graph.isEnabled())});
                m_graphs.putGraph(key, graph);
            } else if (existingGraph == graph) {
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Add",
                        new Object[] {key, graph.getDescription(), Boolean.valueOf(graph.isEnabled())});
                m_graphs.putGraph(key, graph);
            } else {
                // The incoming graph is the additional one and an existing twin already covers it,
                // so it is dropped.
                if (all) {
                    DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Skip additional",
                            new Object[] {key, existingGraph.getDescription(), graph.getDescription()});
                    continue;
                }
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Remove existing additional",
                        new Object[] {key, existingGraph.getDescription(), graph.getDescription()});
                m_graphs.removeGraph(otherKey);
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Add",
                        new Object[] {key, graph.getDescription(), Boolean.valueOf(graph.isEnabled())});
                m_graphs.putGraph(key, graph);
            }
        }
    }

    public TwsGraphSettings getPrimaryGraph() {
        // template settings keep their own primary graph
        if (templateFlag) {
            return primaryGraph;
        }

        return m_graphs.getPrimaryGraph();
    }

    public void clearGraphs() {
        m_graphs.clearGraphs();
    }

    public boolean hasGraphs() {
        return m_graphs.hasGraphs();
    }

    /**
     * @return true if any graph on this chart is pinned
     */
    public boolean hasPinnedGraph() {
        for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) getGraphs().values()) {
            if (settings.isPinned()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if all graphs on this chart are pinned
     */
    public boolean allGraphsPinned() {
        for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) getGraphs().values()) {
            if (!settings.isPinned()) {
                return false;
            }
        }
        return true;
    }

    public void toggleShowVolume() {
        // All graphs get the same value. Volume turns on if no graph shows it and off if any does.
        boolean show = !isAnyVolumeShown();
        for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) getGraphs().values()) {
            settings.setShowVolume(show);
        }
    }

    public boolean isAnyVolumeShown() {
        return countVolumeShown() > 0;
    }

    public int countVolumeShown() {
        int count = 0;
        for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) getGraphs().values()) {
            if (settings.isShowVolume()) {
                ++count;
            }
        }
        return count;
    }

    public long getStartMillis() {
        // Long.MAX_VALUE stands for an unset date. Callers must not treat it as a real time.
        return getDateAndTimeFrom() == null ? Long.MAX_VALUE
                : getDateAndTimeFrom().getTimeInMillis();
    }

    public long getEndMillis() {
        return getDateAndTimeTo() == null ? Long.MAX_VALUE
                : getDateAndTimeTo().getTimeInMillis();
    }

    public Vector getSortedGraphKeys() {
        Vector keys = new Vector();
        keys.addAll(getGraphs().keySet());
        // Sorts a copy of the keys, so the map itself is unaffected.
        Collections.sort(keys, new GraphKeyComparator(getGraphs()));
        return keys;
    }

    public TwsListOfMarkers getMarkers() {
        // With a saved config the shared store, keyed by the primary graph name, is read and
        // written. Otherwise the chart's own list is used.
        return isUseSavedConfig() ? getMarkersStore()
                : getMarkersStoreLocal();
    }

    private boolean hasStoredAnnotations() {
        // Always false without a saved config, because only then is the shared store in use.
        return isUseSavedConfig() ? !(getMarkersStore().isEmpty() && getAnnotationsStore().isEmpty())
                : false;
    }

    /**
     * Local markers as opposed to markers stored under the shared primary graph key
     */
    public TwsListOfMarkers getMarkersStoreLocal() {
        if (m_markers == null) {
            m_markers = new TwsListOfMarkers();
        }
        return m_markers;
    }

    public TwsListOfTextAnnotations getTextAnnotations() {
        if (m_textAnnotations == null) {
            m_textAnnotations = new TwsListOfTextAnnotations();
        }
        return m_textAnnotations;
    }

    public void addTextAnnotation(TwsTextAnnotation ann) {
        getTextAnnotations().add(ann);
    }

    public void removeTextAnnotation(TwsTextAnnotation ann) {
        getTextAnnotations().remove(ann);
    }

    public void clearTextAnnotations() {
        getTextAnnotations().clear();
    }

    public TwsListOfAnnotations getAnnotations() {
        return isUseSavedConfig() ? getAnnotationsStore()
                : getAnnotationsLocal();
    }

    public TwsListOfAnnotations getAnnotationsLocal() {
        if (m_annotations == null) {
            m_annotations = new TwsListOfAnnotations();
        }
        return m_annotations;
    }

    public void addAnnotation(TwsChartAnnotation ann) {
        getAnnotations().add(ann);
    }

    public void removeAnnotation(TwsChartAnnotation ann) {
        getAnnotations().remove(ann);
    }

    public void clearAnnotations() {
        getAnnotations().clear();
    }

    public Iterator annotationIterator() {
        return getAnnotations().iterator();
    }

    public void saveAnnotationsAndMarkers() {
        saveAnnotations();
        saveMarkers();
    }

    public void saveAnnotations() {
        // Moves the local annotations into the shared store and empties the local list. Running it
        // twice does not duplicate entries.
        getAnnotationsStore().addAll(getAnnotationsLocal());
        getAnnotationsLocal().clear();
    }

    public void saveMarkers() {
        // Same move-and-clear as saveAnnotations, for markers.
        getMarkersStore().addAll(getMarkersStoreLocal());
        getMarkersStoreLocal().clear();
    }

    public void loadAnnotationsAndMarkers() {
        // The local lists become copies, so editing them leaves the store untouched until saved.
        m_annotations = getAnnotationsStore().copy();
        m_markers = getMarkersStore().copy();
    }

    /**
     * Copies from this object into other, despite the name. With a saved config the annotations
     * and markers live in the shared store and are left alone. A null source list clears the
     * target's list.
     */
    public void copyAnnotationsFrom(TwsChartSettings other) {
        if (!isUseSavedConfig()) {
            if (m_annotations != null) {
                other.m_annotations = m_annotations.copy();
            } else if (other.m_annotations != null) {
                other.m_annotations.clear();
            }
            if (m_markers != null) {
                other.m_markers = m_markers.copy();
            } else if (other.m_markers != null) {
                other.m_markers.clear();
            }
        }
        if (m_textAnnotations != null) {
            other.m_textAnnotations = m_textAnnotations.copy();
        } else if (other.m_textAnnotations != null) {
            other.m_textAnnotations.clear();
        }
    }

    public void setAnnotations(TwsListOfAnnotations annotations, TwsListOfMarkers markers, TwsListOfTextAnnotations textAnnotations) {
        // Null arguments leave the current lists unchanged. Annotations and markers are ignored
        // while a saved config is in use.
        if (!isUseSavedConfig()) {
            if (annotations != null) {
                m_annotations = annotations.copy();
            }
            if (markers != null) {
                m_markers = markers.copy();
            }
        }
        if (textAnnotations != null) {
            m_textAnnotations = textAnnotations.copy();
        }
    }

    public boolean hasAnyAnnotations() {
        // Only the local lists are checked, never the shared store.
        return !getAnnotationsLocal().isEmpty() || !getMarkersStoreLocal().isEmpty() || !getTextAnnotations().isEmpty();
    }

    public void scaleAnnotations(int factor) {
        TwsListOfAnnotations annotations = getAnnotations();
        for (int i = 0; i < annotations.size(); i++) {
            TwsChartAnnotation annotation = (TwsChartAnnotation) annotations.get(i);
            annotation.scale(factor);
        }

        TwsListOfMarkers markers = getMarkers();
        for (int i = 0; i < markers.size(); i++) {
            TwsAxisMarker marker = (TwsAxisMarker) markers.get(i);
            marker.scale(factor);
        }

        // A null text list means there is nothing to scale. The shared store is not consulted for
        // text annotations.
        if (m_textAnnotations == null) {
            return;
        }

        for (int i = 0; i < m_textAnnotations.size(); i++) {
            TwsTextAnnotation annotation = (TwsTextAnnotation) m_textAnnotations.get(i);
            annotation.scale(factor);
        }

    }

    public void saveStoredState() {
        Settings config = getSession().getSettings();
        String key = getPrimaryGraph().getName();
        // With nothing local or stored, the entries under the primary graph name are removed from
        // all three stores. Throws if there is no primary graph.
        if (!hasAnyAnnotations() && !hasStoredAnnotations()) {
            config.getSharedAnnotations().remove(key);
            config.getSharedMarkers().remove(key);
            config.getSharedTextAnnotation().remove(key);
            return;
        }
        // scale annotations
        scaleAnnotations(JtsCalendar.getScaleFactor());
        config.getSharedAnnotations().put(key,
                getAnnotations().copy());
        config.getSharedMarkers().put(key,
                getMarkers().copy());
        if (m_textAnnotations == null) {
            return;
        }
        config.getSharedTextAnnotation().put(key,
                m_textAnnotations.copy());
    }

    public void addMarker(TwsAxisMarker marker) {
        getMarkers().add(marker);
    }

    public void removeMarker(TwsAxisMarker marker) {
        getMarkers().remove(marker);
    }

    public void clearMarkersStore() {
        getMarkers().clearRangeMarkers();
    }

    public void clearMarkersLocal() {
        getMarkers().clearDomainMarkers();
    }

    public void clearAll() {
        clearAnnotations();
        clearMarkersStore();
        clearMarkersLocal();
    }

    /**
     * @return String representation of the class
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("ChartSettings: ").
                append("graphSize ").
                append("[").
                append(m_graphs.size()).
                append("] ");
        result.append("m_userSetTheTitle ").
                append("[").
                append(m_userSetTheTitle).
                append("] ");
        result.append("m_title ").append("[").
                append(m_title).
                append("] ");
        result.append("m_timePeriod ").append("[").
                append(getTimePeriod()).
                append("] ");
        result.append("m_dateAndTimeFrom ").append("[").
                append(m_dateAndTimeFrom).
                append("] ");
        result.append("m_dateAndTimeTo ").append("[").
                append(m_dateAndTimeTo).
                append("] ");
        result.append("m_dynamicOrStatic ").append("[").
                append(m_dynamicOrStatic).
                append("] ");
        result.append("m_updateLine ").append("[").
                append(m_updateLine).
                append("] ");
        result.append("m_forceUserTimeZone ").append("[").
                append(m_forceUserTimeZone).
                append("] ");
        result.append("m_useRTH ").append("[").
                append(m_useRTH).
                append("] ");
        result.append("m_graphs ").append("[").
                append(m_graphs).
                append("] ");
        result.append("m_showFixedNumberBar").append("[").
                append(m_showConstantBar).
                append("] ");
        result.append("m_fixedNumberOfBar").append("[").
                append(m_numberOfConstantBar).
                append("]");
        result.append("m_showDailyPnL").append("[").
                append(m_showDailyPnL).
                append("]");
        return result.toString();
    }

    public GraphIterator getGraphKeysFor(Contract2 contract) {
        ContractFilter filter =
                new ContractFilter(contract, null);
        return iterate(filter);
    }

    private boolean anyGraphMatches(GraphFilter filter) {
        return iterate(filter).hasNext();
    }

    private GraphIterator iterate(GraphFilter filter) {
        return new FilteredGraphIterator(m_graphs, filter);
    }

    public void assignId() {
        m_id = generateId();
    }

    public void resetId() {
        m_id = 0;
    }

    private static int generateId() {
        long millis = JtsCalendar.currentTimeMillis();
        // The Random is seeded with the same millis that feed the time bits. Two ids generated in
        // the same millisecond therefore come out equal.
        int random = new Random(millis).nextInt();
        return combineId(millis, random);
    }

    // low 24 bits from the time in seconds, bits 24-30 from the random value
    private static int combineId(long millis, int random) {
        // Packs an id from the clock and a random value. The low 24 bits hold the time in seconds
        // and bits 24 to 30 come from the random value. Bit 31 stays clear, so the id is never
        // negative. The & operators bind before the |, so each mask applies only to its own
        // operand. Example: millis = 1,700,000,123,456 ms gives 1,700,000,123 s; masking with 0xFFFFFF
        // keeps 5,501,307. That is then ORed with random & 0x7F000000.
        return (int) ((millis / 1000) & 0x00000000FFFFFFL)
                | random & 0x7F000000;
    }

    public static StringBuilder describeGraph(Contract2 contract) {
        StringBuilder sb = new StringBuilder();
        OrderType orderType = contract.getOrderType();
        // Expiring types show symbol, description, contract text, formatted value and exchange.
        // Futures show a short form. Everything else shows the local symbol followed by @exchange.
        if (orderType.hasExpiry()) {
            sb.append(contract.getSymbol());
            sb.append(' ');
            sb.append(OrderType.describe((ContractInfo) contract));
            sb.append(' ');
            sb.append(ContractText.describe(contract));
            sb.append(' ');
            sb.append(JtsLookAndFeel.format(contract.getValue()));
            sb.append(" (");
            sb.append(contract.getExchange());
            sb.append(')');
        } else if (orderType == OrderType.FUTURES) {
            sb.append(contract.getSymbol());
            sb.append(' ');
            sb.append(OrderType.describeShort((ContractInfo) contract));
            sb.append(" Futures");
            sb.append(" (");
            sb.append(contract.getExchange());
            sb.append(')');
        } else {
            sb.append(contract.getLocalSymbol());
            sb.append('@');
            sb.append(contract.getExchange());
        }
        return sb;
    }

    public static String describeGraphWithValues(Contract2 contract, DataTag graphToUse) {
        StringBuilder sb = describeGraph(contract);
        // The default tag adds no suffix.
        if (!graphToUse.isDefault()) {
            sb.append(" - ");
            sb.append(graphToUse.toString());
        }
        return sb.toString();
    }

    /**
     * Only indicators are matched, by the name of their source. Throws if name is null.
     */
    public Set findGraphsByName(String name) {
        Set result = new HashSet();
        for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) getGraphs().values()) {
            if (settings.isIndicator() && name.equals(settings.getSource().getName())) {
                result.add(settings);
            }
        }

        return result;
    }

    public String getGraphLabel(String fallbackName, String eventSource) {
        String result = fallbackName;
        Set matching = findGraphsByName(eventSource);
        // A custom label is used only when exactly one indicator has this source name and it is
        // secondary. Otherwise fallbackName is returned. The graph's title takes precedence over
        // the descriptor label.
        if (matching.size() != 1) {
            return result;
        }
        TwsGraphSettings graph = (TwsGraphSettings) matching.iterator().next();
        if (!graph.isSecondary()) {
            return result;
        }

        if (StringUtils.isNotEmpty(graph.getTitle()))
            result = graph.getTitle();
        else
            result = graph.getDescriptor().getLabel(graph);

        return result;
    }

    /**
     * @return the type
     */
    public TwsChartAnnotation.ArrowType getArrowType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setArrowType(TwsChartAnnotation.ArrowType type) {
        this.type = type;
    }

    public boolean isLogScale() {
        return m_logScale;
    }

    public boolean isPercentScale() {
        return m_percentScale;
    }

    /**
     * @return true if the chart has a date range of its own
     */
    public boolean hasCustomPeriod() {
        return hasFixedStart();
    }

    public boolean isSyncEnabled() {
        return m_syncEnabled;
    }

    public TwsGraphSettingsMap getGraphSettingsMap() {
        return getGraphs();
    }

    /**
     * @return true if the primary graph combines several contracts
     */
    public boolean isComposite() {
        TwsGraphSettings graph = getPrimaryGraph();
        return graph != null && graph.isComposite();
    }

    public boolean isShowExecutions() {
        return m_showExecutions;
    }

    public void setShowExecutions(boolean showExecutions) {
        m_showExecutions = showExecutions;
    }

    public boolean isVolumeVisible() {
        return isAnyVolumeShown();
    }

    /**
     * The settings changed what the chart shows: the chart is to load them again (see commit).
     */
    public void refresh() {
        reloadPending = true;
        modified = true;
    }

    /**
     * The chart has loaded what these settings ask for: they count as loaded and unmodified.
     */
    public void commit() {
        loaded = true;
        reloadPending = false;
        modified = false;
    }

    public boolean isHistoricalOnly() {
        return m_historyOnly;
    }

    public void setHistoryOnly(boolean historyOnly) {
        m_historyOnly = historyOnly;
    }

    /**
     * A chart with live updates is a dynamic one.
     */
    public void setLiveUpdates(boolean liveUpdates) {
        setDynamicOrStatic(liveUpdates);
    }

    public int getZoomSpan() {
        return m_zoomSpan;
    }

    public int getZoomOffset() {
        return m_zoomOffset;
    }

    public void setZoomSeconds(int zoomSeconds) {
        m_zoomSeconds = zoomSeconds;
    }

    /**
     * The zoom is kept in seconds; minutes are read and set as whole minutes of it.
     */
    public int getZoomMinutes() {
        return m_zoomSeconds / 60;
    }

    public void setZoomMinutes(int zoomMinutes) {
        m_zoomSeconds = zoomMinutes * 60;
    }

    public TwsGraphSettings getGraphSettings() {
        return getPrimaryGraph();
    }

    public TwsGraphSettings getMainGraphSettings() {
        return getPrimaryGraph();
    }

    public static StringBuilder describe(Contract2 contract) {
        return describeGraph(contract);
    }

    public boolean isTimeZoneMode() {
        return m_timeZoneMode;
    }

    public void setTimeZoneMode(boolean timeZoneMode) {
        m_timeZoneMode = timeZoneMode;
    }

    public void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    public void setChartWindow(Window chartWindow) {
        this.chartWindow = chartWindow;
    }

    public void setOwner(Window owner) {
        setOwnerWindow(owner);
    }

    public boolean isEmpty() {
        return !hasGraphs();
    }

    public boolean isHideButtonsPanel() {
        return !m_showButtonsPanel;
    }

    /**
     * The settings dialog edits a chart of combined contracts in its combined mode.
     */
    public boolean isRestored() {
        return isComposite();
    }

    public boolean isSpanAdjustable() {
        return m_spanAdjustable;
    }

    /** The number of bars of the chart's bar count choice (ValueSelectorPanel). */
    public int getValue() {
        return m_barCount;
    }

    public void setValue(int barCount) {
        m_barCount = barCount;
    }

    /** Whether the bar count choice is switched on. */
    public boolean isAutoEnabled() {
        return m_barCountEnabled;
    }

    public void setAutoEnabled(boolean enabled) {
        m_barCountEnabled = enabled;
    }

    /** The chart takes its bar size from its time period (auto settings). */
    public boolean hasAutoSettings() {
        return m_autoSettings;
    }

    public boolean isBarSizeLinked() {
        return m_barSizeLinked;
    }

    public boolean allowsAnyBarSize() {
        return m_anyBarSize;
    }

    /**
     * @return the time period of the window config, else the chart's own
     */
    public TimePeriod getDefaultTimePeriod() {
        return windowConfig != null ? windowConfig.getTimePeriod() : getTimePeriod();
    }

    /**
     * @return the period last picked, else the default one
     */
    public TimePeriod getLastUsedTimePeriod() {
        return lastUsedTimePeriod != null ? lastUsedTimePeriod : getDefaultTimePeriod();
    }

    /**
     * @return true if the period differs from the one last used
     */
    /**
     * Writes the application's settings, which these chart settings belong to, to the settings
     * file.
     */
    public void save() {
        AppContext session = getSession();
        session.getSettings().saveSettings(session, null);
    }

    public boolean updateLastUsedTimePeriod(TimePeriod period) {
        if (period == null || period.equals(lastUsedTimePeriod)) {
            return false;
        }
        lastUsedTimePeriod = period;
        modified = true;
        return true;
    }

    public ListOfStrings getIndexCodes() {
        return getAdditionalIndexConids();
    }

    public void setIndexCodes(ListOfStrings codes) {
        setAdditionalIndexConids(codes);
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * A chart needs to be built again when it is to be reloaded.
     */
    public boolean needsReset() {
        return reloadPending;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyWithoutId, so a clone gets id 0 and shares everything except
        // primitives.
        return copyWithoutId();
    }

    /**
     * The chart's contract: that of its primary graph, null without one.
     */
    public Contract2 getContract(AppContext session) {
        TwsGraphSettings graph = getPrimaryGraph();
        return graph == null ? null : graph.getContract(session);
    }

    /**
     * The contract of the graph with the given name, null when no graph has it.
     */
    public Contract2 getContract(String graphName) {
        if (graphName == null) {
            return null;
        }
        Iterator iterator = m_graphs.values().iterator();
        while (iterator.hasNext()) {
            TwsGraphSettings graph = (TwsGraphSettings) iterator.next();
            if (graphName.equals(graph.getName())) {
                return graph.getContract(getSession());
            }
        }
        return null;
    }
    /**
     * Whether the chart takes its period and schedule from a chart window configuration.
     */
    public boolean hasWindowConfigGraph() {
        return windowConfig != null;
    }

    /**
     * The volume mode of the primary graph, 0 without one.
     */
    public int getVolumeMode() {
        TwsGraphSettings graph = getPrimaryGraph();
        return graph == null ? 0 : graph.getVolumeMode();
    }

    /**
     * The weight of a subplot in the combined plot: its stored height, 1 when none is stored.
     */
    public int getPlotWeight(String plotName) {
        int height = getSubPlotHeight(plotName);
        return height > 0 ? height : 1;
    }

    /**
     * The graphs whose symbol is the given one.
     */
    public List<TwsGraphSettings> getSettingsForSymbol(String symbol) {
        List<TwsGraphSettings> result = new ArrayList<TwsGraphSettings>();
        for (TwsGraphSettings graph : (Collection<TwsGraphSettings>) m_graphs.values()) {
            if (symbol != null && symbol.equals(graph.getSymbol())) {
                result.add(graph);
            }
        }
        return result;
    }

    /**
     * Whether the chart's history window is open.
     */
    public boolean isHistoryWindowVisible() {
        return historyWindowVisible;
    }

    public void setHistoryWindowVisible(boolean visible) {
        historyWindowVisible = visible;
    }

    /**
     * The zoom limits of the current period; null clears them.
     */
    public void setRangeStart(RangeLimit start) {
        rangeStart = start;
    }

    public void setRangeEnd(RangeLimit end) {
        rangeEnd = end;
    }

    /**
     * Drops the contract of the primary graph, so that the next one set replaces it.
     */
    public void resetContract() {
        TwsGraphSettings graph = getPrimaryGraph();
        if (graph != null) {
            graph.setContract(null);
        }
    }

    /**
     * Makes the contract the chart's own: that of its primary graph, which is made when the chart
     * has none (the counterpart of getContract(AppContext)).
     */
    public void setContract(Contract2 contract, AppContext session) {
        TwsGraphSettings graph = getPrimaryGraph();
        if (graph == null) {
            graph = new TwsGraphSettings(true);
            m_graphs.putGraph(graph.getKey(), graph);
        }
        graph.setContract(contract);
    }

    /**
     * The length of the primary graph's bars in seconds, 0 without a graph or bar size.
     */
    public double getBarDuration() {
        TwsGraphSettings graph = getPrimaryGraph();
        return graph == null || graph.getBarSize() == null ? 0 : graph.getBarSize().getDuration();
    }

    /**
     * Whether the primary graph is drawn as a line rather than as bars.
     */
    public boolean isLineMode() {
        TwsGraphSettings graph = getPrimaryGraph();
        return graph != null && !graph.isBarChart();
    }

    /**
     * The trading settings of the session the chart belongs to (price snapping of the chart's
     * order lines, for one).
     */
    public belvalio.TradingSettings getTradingSettings() {
        return getSession().getSettings().getTradingSettings();
    }

    /**
     * Marks the chart's data as out of date after its period or graphs changed, so the next
     * update rebuilds it instead of adding to it.
     */
    public void invalidate() {
        setReloadPending(true);
    }

    /**
     * The date the chart was last told to go to (GoToDialog), null until one is entered.
     */
    public JtsCalendar getGoToDate() {
        return goToDate;
    }

    public void setGoToDate(JtsCalendar goToDate) {
        this.goToDate = goToDate;
    }

    /**
     * True when the chart's events are drawn only on bars longer than a day (ChartPlot).
     */
    public boolean isDailyEventsOnly() {
        return m_dailyEventsOnly;
    }

    /**
     * The style of the last edited text annotation, without text or position (TextAnnotationDialog):
     * the one the next text annotation starts from.
     */
    public void setTemplate(TwsTextAnnotation template) {
        textTemplate = template;
    }

    /**
     * The unit (a UnitOption code) an indicator's values are shown in, by the indicator's id;
     * PRICE for an indicator with none stored.
     */
    public int getUnit(String indicatorId) {
        if (m_indicatorUnits == null || !m_indicatorUnits.containsKey(indicatorId)) {
            return UnitOption.PRICE.getCode();
        }
        return m_indicatorUnits.getHeight(indicatorId);
    }

    public void setUnit(String indicatorId, int unit) {
        if (m_indicatorUnits == null) {
            m_indicatorUnits = new SubPlotHeightMap();
        }
        m_indicatorUnits.put(indicatorId, unit);
    }

    /** Drops what the settings keep for the deleted indicator: its unit. */
    public void removeIndicator(String indicatorId) {
        if (m_indicatorUnits != null) {
            m_indicatorUnits.remove(indicatorId);
        }
    }

    /** The indicators' units by indicator id (the int map type the subplot heights use). */
    private SubPlotHeightMap m_indicatorUnits;

    public void setStyle(solleza.settings.ChartStyle style) {
        m_style = style;
    }

    public void setColorScheme(chart.settings.ChartColorMgr scheme) {
        colorScheme = scheme;
    }

    /** The delay of delayed data, in seconds; 0 when the data is live. */
    public long delayedTime() {
        return m_delayedTime;
    }

    /** How the bars are laid out: their padding and the units the width is divided in. */
    public BarLayout getLayout() {
        if (m_layout == null) {
            m_layout = new BarLayout();
        }
        return m_layout;
    }

    /** How far the chart extends when it is scrolled past the data it has. */
    public ExtensionSettings getExtensionSettings() {
        return new ExtensionSettings();
    }

    /** Where new graphs of this chart are made from. */
    public GraphTemplates getGraphTemplates() {
        return new GraphTemplates();
    }

    private solleza.settings.ChartStyle m_style;
    private transient chart.settings.ChartColorMgr colorScheme;
    private long m_delayedTime;
    private BarLayout m_layout;

    /** The bars' layout: the pixels added to each bar's width and the units the plot's width is divided in. */
    public static class BarLayout implements DontObfuscate {
        private int m_barPadding;
        private int m_barWidthUnits = 8;

        public int getBarPadding() {
            return m_barPadding;
        }

        public void setBarPadding(int padding) {
            m_barPadding = padding;
        }

        public int getBarWidthUnits() {
            return m_barWidthUnits;
        }

        public void setBarWidthUnits(int units) {
            m_barWidthUnits = units;
        }
    }

    /** The period the chart extends by: its own time period. */
    public class ExtensionSettings {
        public TimePeriod getExtensionPeriod() {
            return getTimePeriod();
        }
    }

    /** Makes the settings of a graph added to this chart: a non-main graph. */
    public class GraphTemplates {
        public TwsGraphSettings createGraphSettings() {
            return new TwsGraphSettings(false);
        }
    }

    /** Whether the chart redraws only its changing parts, keeping the rest from the last full drawing; no page sets it. */
    private transient boolean m_optimizedDrawing;

    public boolean isOptimizedDrawing() {
        return m_optimizedDrawing;
    }

    /** Whether a daily chart's ranges snap to its trading days (the spread display); no page sets it. */
    private boolean m_spreadToggled;

    public boolean isSpreadToggled() {
        return m_spreadToggled;
    }

    public void setSpreadToggled(boolean spreadToggled) {
        m_spreadToggled = spreadToggled;
    }
}
