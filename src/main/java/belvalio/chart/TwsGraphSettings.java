package belvalio.chart;

import java.text.DateFormat;
import java.util.Date;

import jclient.Contract2;

import jfix.OrderType;

import solleza.settings.AccessTag;
import solleza.settings.BarSize;
import solleza.settings.BarSizes;
import solleza.settings.BarSpan;
import solleza.settings.ChartSpan;
import solleza.settings.ChartStyle;
import solleza.settings.DataTag;
import solleza.settings.DataType;
import solleza.settings.DisplaySettings;
import solleza.settings.GraphKind;
import solleza.settings.GraphType;
import solleza.settings.GraphTypes;
import solleza.settings.HowToShow;
import solleza.settings.HowToShowTypes;
import solleza.settings.LegOption;
import solleza.settings.PriceTypes;
import solleza.settings.SeriesKind;
import solleza.settings.SeriesNameResolver;
import solleza.settings.TimeAxisMode;
import solleza.settings.TimeSpan;
import solleza.settings.TimingOption;
import solleza.settings.TimingOptions;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;
import jxmlable.Xmlable;

/**
 * The settings of one graph of a chart: the contract it shows, the data it draws and how, and
 * the role it has on the chart (main graph, comparison, indicator). A graph is stored in its
 * chart under a key made from its identity (contract, subplot and whether it is an additional
 * graph) and its data tag.
 */
public class TwsGraphSettings implements Xmlable, DontObfuscate, Cloneable {

    /** Which price axis a graph is scaled against */
    public static enum AxisSelection {
        LEFT,
        RIGHT,
        DUAL
    }

    /** How a graph's price axis is scaled */
    public static class ScaleType {
        public static final ScaleType AUTO = new ScaleType(false);
        public static final ScaleType FIXED = new ScaleType(true);

        private final boolean fixed;

        private ScaleType(boolean fixed) {
            this.fixed = fixed;
        }

        public boolean isFixed() {
            return fixed;
        }

        @Override
        public String toString() {
            return fixed ? "FIXED" : "AUTO";
        }
    }

    /** The settings of one series of a graph */
    public static class SeriesSettings {
        private final boolean hidden;

        public SeriesSettings(boolean hidden) {
            this.hidden = hidden;
        }

        public boolean isHidden() {
            return hidden;
        }
    }

    /** The fixed date range a graph can be limited to */
    public static class TimeSettings {
        private final boolean fixedRange;
        private final long start;
        private final long end;

        public TimeSettings(boolean fixedRange, long start, long end) {
            this.fixedRange = fixedRange;
            this.start = start;
            this.end = end;
        }

        public boolean isFixedRange() {
            return fixedRange;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TimeSettings)) {
                return false;
            }
            TimeSettings other = (TimeSettings) o;
            return fixedRange == other.fixedRange && (!fixedRange || start == other.start && end == other.end);
        }

        @Override
        public int hashCode() {
            return fixedRange ? (int) (start ^ end) : 0;
        }

        @Override
        public String toString() {
            if (!fixedRange) {
                return "";
            }
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
            return format.format(new Date(start)) + " - " + format.format(new Date(end));
        }
    }

    private static final DataType[] DATA_TYPES = {DataType.TRADES, DataType.MIDPOINT, DataType.BID, DataType.ASK,
        DataType.BID_ASK, DataType.VOLUME, DataType.HISTORICAL_VOLATILITY, DataType.PRIMARY_VARIANT,
        DataType.SECONDARY_VARIANT};
    private static final GraphType[] GRAPH_TYPES = {GraphTypes.DEFAULT, GraphTypes.ALL_HOURS,
        GraphTypes.EXCLUSIVE_PRIMARY, GraphTypes.EXCLUSIVE_SECONDARY, GraphTypes.PAIRED_PRIMARY,
        GraphTypes.PAIRED_SECONDARY, GraphTypes.LINKED_PRIMARY, GraphTypes.LINKED_SECONDARY, GraphTypes.INDEX,
        GraphTypes.VOLATILITY_COMPANION};
    private static final TimingOption[] TIMING_OPTIONS = {TimingOptions.TRADES, TimingOptions.MIDPOINT,
        TimingOptions.BID, TimingOptions.ASK, TimingOptions.BID_ASK, TimingOptions.PRIMARY, TimingOptions.SECONDARY,
        TimingOptions.COMBINED, TimingOptions.DEFAULT, TimingOptions.TICK, TimingOptions.PNL};
    private static final HowToShow[] HOW_TO_SHOW = {HowToShowTypes.GENERIC, HowToShowTypes.DAILY,
        HowToShowTypes.WEEKLY, HowToShowTypes.MONTHLY, HowToShowTypes.DAY, HowToShowTypes.HOUR,
        HowToShowTypes.MINUTE};

    /** Suffix of the identity of an additional graph */
    private static final String ADDITIONAL_SUFFIX = "+";

    // contract
    private String m_conId = "";
    private String m_symbol;
    private String m_secType;
    private String m_currency;
    private String m_exchange;
    private String m_primaryExchange;
    private String m_routingExchange;
    private String m_localSymbol;
    private String m_multiplier;
    private String m_expiry;
    private double m_strike;
    private char m_right;
    private String m_underlyingSymbol;
    private String m_tradingClass;
    private String m_category;
    private String m_secIdValue;
    private String m_lastTradeDate;
    private String m_contractKey;
    private String m_displayText;
    private String m_title;
    private ContractSpec m_contractSpec = new ContractSpec();
    private TwsIndicatorSettings m_indicatorSettings;
    private CompositeChartContractData m_compositeData = new CompositeChartContractData();

    // what is drawn
    private String m_accessTag;
    private boolean m_defaultAccessTag = true;
    private String m_dataType;
    private String m_barSize;
    private int m_howToShow = -1;
    private ChartStyle m_chartStyle;
    private boolean m_barChart = true;
    private boolean m_showVolume;
    private boolean m_volumeHidden;
    private boolean m_volumeUnavailable;
    private boolean m_volumeIgnored;
    private boolean m_histogramShown;
    private int m_priceInput;
    private PriceTypes m_priceType = PriceTypes.DEFAULT;
    private int m_sourceId;
    private int m_timingId;
    private int m_magnifier;
    private AxisSelection m_axisSelection = AxisSelection.RIGHT;
    private boolean m_scaleFixed;
    private TimeAxisMode m_timeAxisMode;
    private ChartSpan m_chartSpan;
    private BarSpan m_barSpan = BarSpan.DEFAULT;
    private LegOption m_legOption = LegOption.DEFAULT;
    private long m_range;
    private int m_volumeMode;
    private DisplaySettings m_displaySettings;
    private ListOfStrings m_hiddenSeries = new ListOfStrings();

    // role on the chart
    private GraphKind m_kind;
    private String m_graphType;
    private String m_baseType;
    private boolean m_mainGraph = true;
    private boolean m_primary = true;
    private boolean m_additional;
    private boolean m_enabled = true;
    private boolean m_hidden;
    private boolean m_overlay;
    private boolean m_pinned;
    private boolean m_comparison;
    private boolean m_compareToIndex;
    private boolean m_indexComparison;
    private boolean m_removable = true;
    private boolean m_optionEnabled;
    private boolean m_showsUnderlying;
    private boolean m_study;
    private boolean m_internal;
    private String m_subplot;
    private String m_sourceName;
    private int m_graphIndex;
    private boolean m_leg;
    private boolean m_mainDisabled;
    private boolean m_extraDisabled;

    // time range
    private boolean m_timeRangeEnabled;
    private long m_rangeStart;
    private long m_rangeEnd;
    private boolean m_ignoreTimeEnabled;
    private long m_ignoreStart;
    private long m_ignoreEnd;

    /** Runtime state, not persisted */
    private transient Contract2 contract;
    private transient Contract2 underlying;
    private transient boolean autoUpdate = true;
    private transient long startTime;
    private transient long lastBarTime;
    private transient boolean newGraph;
    private transient boolean selected;
    private transient boolean active;
    private transient boolean historical;
    private transient boolean fullSeries;
    private transient boolean includePartial;
    private transient boolean mfhdMode;
    private transient boolean refreshRequired;
    private transient boolean synthetic;
    private transient boolean readOnly;
    private transient boolean initial;

    public TwsGraphSettings() {
    }

    /**
     * @param mainGraph true for a chart's main graph, false for a graph added to it
     */
    public TwsGraphSettings(boolean mainGraph) {
        m_mainGraph = mainGraph;
        m_primary = mainGraph;
    }

    /**
     * @return the key of a graph with the given identity showing the tagged data
     */
    public static GraphKey createKey(String identity, DataTag tag) {
        return new GraphKey(identity + ";" + (tag == null ? "" : tag.getId()), identity);
    }

    /**
     * @return the key of a graph of the given type under the name
     */
    public static GraphKey createKey(String name, GraphType type) {
        return new GraphKey(name + ";" + (type == null ? "" : type.getKey()), name);
    }

    /**
     * @return the key of a graph computed from the source under the name
     */
    public static GraphKey createKey(String name, TimingOption source) {
        return new GraphKey(name + ";" + (source == null ? "" : source.getName()), name);
    }

    /**
     * @return the key of the series with the id, named as the resolver names it
     */
    public static GraphKey toGraphKey(String id, SeriesNameResolver resolver) {
        String[] names = resolver.getSeriesNames(null, id);
        return new GraphKey(id, names.length == 0 ? id : names[0]);
    }

    // ------------------------------------------------------------------ keys and identity

    /**
     * The identity of a graph: its contract, its subplot and, for an additional graph, a marker,
     * so that an additional graph and the graph it repeats get different keys.
     */
    public String getIdentity() {
        StringBuilder sb = new StringBuilder(getName());
        if (StringUtils.isNotEmpty(m_subplot)) {
            sb.append('/').append(m_subplot);
        }
        if (m_additional) {
            sb.append(ADDITIONAL_SUFFIX);
        }
        return sb.toString();
    }

    public GraphKey getKey() {
        return createKey(getIdentity(), getDataTag());
    }

    public GraphKey getGraphKey() {
        return getKey();
    }

    public String getGraphId() {
        return getKey().getId();
    }

    public String getId() {
        return getGraphId();
    }

    public String getKeyName() {
        return getIdentity();
    }

    /**
     * Only secondary graphs need a key that differs from an additional copy of themselves.
     */
    public boolean requiresUniqueKey() {
        return !m_mainGraph;
    }

    /**
     * @return the name of the graph's contract: its contract key, else symbol@exchange
     */
    public String getName() {
        if (StringUtils.isNotEmpty(m_contractKey)) {
            return m_contractKey;
        }
        return m_symbol + "@" + m_exchange;
    }

    public String getContractName() {
        return StringUtils.isNotEmpty(m_sourceName) ? m_sourceName : getName();
    }

    /**
     * @return the descriptor of the graph; its name is the plot the graph is drawn in: the
     *         subplot, else the graph's title, else its name
     */
    public GraphDescriptor getDescriptor() {
        String plot = StringUtils.isNotEmpty(m_subplot) ? m_subplot
                : StringUtils.isNotEmpty(m_title) ? m_title : getName();
        return new GraphDescriptor(plot);
    }

    /**
     * @return true if the graph shows the type (a data type or graph type key)
     */
    public boolean matchesType(String type) {
        return StringUtils.areEqual(type, getDataType().getName()) || StringUtils.areEqual(type, getGraphType().getKey());
    }

    // ------------------------------------------------------------------ contract

    public String getConId() {
        return m_conId;
    }

    public void setConId(String conId) {
        m_conId = conId;
    }

    public void setConId(int conId) {
        m_conId = String.valueOf(conId);
    }

    public void setConIdValue(int conId) {
        setConId(conId);
    }

    public String getSymbol() {
        return m_symbol;
    }

    public void setSymbol(String symbol) {
        m_symbol = symbol;
    }

    public OrderType getSecType() {
        return m_secType == null ? OrderType.NONE : OrderType.parse(m_secType);
    }

    public void setSecType(OrderType type) {
        m_secType = type == null ? null : type.getCode();
    }

    /**
     * The security type typed as its code (the contract entry's type field); an unknown code
     * gives NONE.
     */
    public void setSecurityType(String code) {
        setSecType(OrderType.parse(code, false));
    }

    /**
     * A graph's type is the type of its contract.
     */
    public void setType(OrderType type) {
        setSecType(type);
    }

    public boolean isComposite() {
        return OrderType.COMPOSITE.equals(getSecType());
    }

    public boolean isCombo() {
        return getSecType().isCombination() || OrderType.COMBO.equals(getSecType());
    }

    public String getCurrency() {
        return m_currency;
    }

    public void setCurrency(String currency) {
        m_currency = currency;
    }

    public String getExchange() {
        return m_exchange;
    }

    public void setExchange(String exchange) {
        m_exchange = exchange;
    }

    public String getPrimaryExchange() {
        return m_primaryExchange;
    }

    public void setPrimaryExchange(String primaryExchange) {
        m_primaryExchange = primaryExchange;
    }

    public String getRoutingExchange() {
        return m_routingExchange;
    }

    public void setRoutingExchange(String routingExchange) {
        m_routingExchange = routingExchange;
    }

    public String getLocalSymbol() {
        return m_localSymbol;
    }

    public void setLocalSymbol(String localSymbol) {
        m_localSymbol = localSymbol;
    }

    public String getMultiplier() {
        return m_multiplier;
    }

    public void setMultiplier(String multiplier) {
        m_multiplier = multiplier;
    }

    public String getExpiry() {
        return m_expiry;
    }

    public void setExpiry(String expiry) {
        m_expiry = expiry;
    }

    public double getStrike() {
        return m_strike;
    }

    public void setStrike(double strike) {
        m_strike = strike;
    }

    public char getRight() {
        return m_right;
    }

    public void setRight(char right) {
        m_right = right;
    }

    public String getUnderlyingSymbol() {
        return m_underlyingSymbol;
    }

    public void setUnderlyingSymbol(String underlyingSymbol) {
        m_underlyingSymbol = underlyingSymbol;
    }

    public String getTradingClass() {
        return m_tradingClass;
    }

    public void setTradingClass(String tradingClass) {
        m_tradingClass = tradingClass;
    }

    public String getCategory() {
        return m_category;
    }

    public void setCategory(String category) {
        m_category = category;
    }

    public String getSecIdValue() {
        return m_secIdValue;
    }

    public void setSecIdValue(String secIdValue) {
        m_secIdValue = secIdValue;
    }

    public String getLastTradeDate() {
        return m_lastTradeDate;
    }

    public void setLastTradeDate(String lastTradeDate) {
        m_lastTradeDate = lastTradeDate;
    }

    public String getContractKey() {
        return m_contractKey;
    }

    public void setContractKey(String contractKey) {
        m_contractKey = contractKey;
    }

    public void setDisplayText(String displayText) {
        m_displayText = displayText;
    }

    /**
     * @return the text describing the graph's contract, else its name
     */
    public String getContractDescription() {
        return m_displayText;
    }

    public String getDescription() {
        return StringUtils.isNotEmpty(m_displayText) ? m_displayText : getName();
    }

    public String getDisplayName() {
        return getDescription();
    }

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    /**
     * The graph's contract as the session knows it: the one resolved and stored on the graph, else
     * the session's contract of the graph's id (a chart read from a file holds only the id), or
     * null while it is not yet resolved (callers then request its details).
     */
    public Contract2 getContract(jclient.AppContext session) {
        return contract != null || session == null || StringUtils.isEmpty(m_conId) ? contract
                : session.getContractCache().getContract(Integer.parseInt(m_conId));
    }

    public Contract2 resolveContract(jclient.AppContext session) {
        return getContract(session);
    }

    /** As resolveContract(AppContext): the session is the chart's only SecurityRef. */
    public Contract2 resolveContract(solleza.SecurityRef ref) {
        return getContract((jclient.AppContext) ref);
    }

    /**
     * @return the indicator parameters of the graph, created on first use
     */
    public TwsIndicatorSettings getIndicatorSettings() {
        if (m_indicatorSettings == null) {
            m_indicatorSettings = new TwsIndicatorSettings();
        }
        return m_indicatorSettings;
    }

    public boolean hasContract() {
        return contract != null;
    }

    public Contract2 getUnderlying() {
        return underlying;
    }

    public void setUnderlying(Contract2 underlying) {
        this.underlying = underlying;
    }

    public ContractSpec getContractSpec() {
        if (m_contractSpec == null) {
            m_contractSpec = new ContractSpec();
        }
        return m_contractSpec;
    }

    public CompositeChartContractData getCompositeData() {
        if (m_compositeData == null) {
            m_compositeData = new CompositeChartContractData();
        }
        return m_compositeData;
    }

    public CompositeChartContractData getCompositeSettings() {
        return getCompositeData();
    }

    public ListOfChartContractData getContracts() {
        return getCompositeData().getContracts();
    }

    /**
     * A graph is complete once it names a contract, directly or through its legs.
     */
    public boolean isComplete() {
        if (isComposite()) {
            return getCompositeData().isValid();
        }
        return contract != null || StringUtils.isNotEmpty(m_conId);
    }

    /**
     * @return a copy of this graph showing the given contract
     */
    public TwsGraphSettings copyForContract(Contract2 contract) {
        TwsGraphSettings result = copy();
        result.setContract(contract);
        return result;
    }

    // ------------------------------------------------------------------ data

    public DataTag getDataTag() {
        return new DataTag(m_accessTag == null ? "" : m_accessTag, m_defaultAccessTag);
    }

    public void setAccessTag(AccessTag tag) {
        m_accessTag = tag == null ? null : tag.getId();
        m_defaultAccessTag = tag == null || tag.isDefault();
    }

    public DataType getDataType() {
        for (int i = 0; i < DATA_TYPES.length; i++) {
            if (DATA_TYPES[i].getName().equals(m_dataType)) {
                return DATA_TYPES[i];
            }
        }
        return DataType.TRADES;
    }

    public void setDataType(DataType type) {
        m_dataType = type == null ? null : type.getName();
    }

    public BarSize getBarSize() {
        BarSize size = m_barSize == null ? null : BarSizes.parse(m_barSize);
        return size == null ? BarSizes.DEFAULT : size;
    }

    public void setBarSize(BarSize barSize) {
        m_barSize = barSize == null ? null : barSize.getName();
    }

    public String getBarSizeText() {
        return getBarSize().getName();
    }

    public HowToShow getHowToShow() {
        for (int i = 0; i < HOW_TO_SHOW.length; i++) {
            if (HOW_TO_SHOW[i].getId() == m_howToShow) {
                return HOW_TO_SHOW[i];
            }
        }
        return HowToShowTypes.GENERIC;
    }

    public void setHowToShow(HowToShow howToShow) {
        m_howToShow = howToShow == null ? -1 : howToShow.getId();
    }

    public void setChartStyle(ChartStyle style) {
        m_chartStyle = style;
    }

    public boolean isBarChart() {
        return m_barChart;
    }

    public void setBarChart(boolean barChart) {
        m_barChart = barChart;
    }

    public boolean isShowVolume() {
        return m_showVolume;
    }

    public void setShowVolume(boolean showVolume) {
        m_showVolume = showVolume;
    }

    public boolean isVolumeHidden() {
        return m_volumeHidden;
    }

    public boolean isVolumeUnavailable() {
        return m_volumeUnavailable;
    }

    public boolean isVolumeIgnored() {
        return m_volumeIgnored;
    }

    public boolean isHistogramShown() {
        return m_histogramShown;
    }

    public int getPriceInput() {
        return m_priceInput;
    }

    public void setPriceInput(int priceInput) {
        m_priceInput = priceInput;
    }

    public PriceTypes getPriceType() {
        return m_priceType;
    }

    public void setPriceType(PriceTypes priceType) {
        m_priceType = priceType;
    }

    /**
     * @return the prices an indicator is computed from
     */
    public TimingOption getSource() {
        return timingOption(m_sourceId);
    }

    public void setSource(TimingOption source) {
        m_sourceId = source == null ? 0 : source.getId();
    }

    public void setTiming(TimingOption timing) {
        m_timingId = timing == null ? 0 : timing.getId();
    }

    /**
     * @return true if an indicator takes its prices from the default source
     */
    public boolean usesDefaultSource() {
        return m_sourceId == 0 || m_sourceId == TimingOptions.DEFAULT.getId();
    }

    public int getMagnifier() {
        return m_magnifier;
    }

    public void setMagnifier(int magnifier) {
        m_magnifier = magnifier;
    }

    public AxisSelection getAxisSelection() {
        return m_axisSelection;
    }

    public ScaleType getScaleSettings() {
        return m_scaleFixed ? ScaleType.FIXED : ScaleType.AUTO;
    }

    public boolean isFixed() {
        return m_scaleFixed;
    }

    public void setTimeAxisMode(TimeAxisMode mode) {
        m_timeAxisMode = mode;
    }

    public void setChartSpan(ChartSpan span) {
        m_chartSpan = span;
    }

    public void setBarSpan(BarSpan span) {
        m_barSpan = span;
    }

    public void setLegOption(LegOption option) {
        m_legOption = option;
    }

    /**
     * @return how far back the graph's data reaches, in milliseconds
     */
    public long getRange() {
        return m_range;
    }

    public void setRange(long range) {
        m_range = range;
    }

    /**
     * @return how far back the graph's data reaches, or null if it is not limited
     */
    public TimeSpan getTimeSpan() {
        return m_range <= 0 ? null : new TimeSpan(m_range);
    }

    // ------------------------------------------------------------------ role

    public GraphKind getKind() {
        return m_kind;
    }

    public void setKind(GraphKind kind) {
        m_kind = kind;
    }

    public boolean isIndicator() {
        return m_kind == GraphKind.INDICATOR;
    }

    public GraphType getGraphType() {
        return graphType(m_graphType);
    }

    public void setGraphType(GraphType type) {
        m_graphType = type == null ? null : type.getKey();
    }

    public GraphType getBaseType() {
        return graphType(m_baseType);
    }

    public void setBaseType(GraphType type) {
        m_baseType = type == null ? null : type.getKey();
    }

    /**
     * A custom graph is one whose type is none of the standard roles.
     */
    public boolean isCustom() {
        return m_graphType != null && !graphType(m_graphType).getKey().equals(m_graphType);
    }

    /**
     * A standalone graph is drawn without a paired or linked partner.
     */
    public boolean isStandalone() {
        GraphType type = getGraphType();
        return type != GraphTypes.PAIRED_PRIMARY && type != GraphTypes.PAIRED_SECONDARY
                && type != GraphTypes.LINKED_PRIMARY && type != GraphTypes.LINKED_SECONDARY;
    }

    public boolean isMain() {
        return m_mainGraph;
    }

    public void setMainGraph(boolean mainGraph) {
        m_mainGraph = mainGraph;
    }

    public boolean isSecondary() {
        return !m_mainGraph;
    }

    public boolean isPrimary() {
        return m_primary;
    }

    public void setPrimary(boolean primary) {
        m_primary = primary;
    }

    public boolean isAdditional() {
        return m_additional;
    }

    public void setAdditional(boolean additional) {
        m_additional = additional;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isHidden() {
        return m_hidden;
    }

    public void setHidden(boolean hidden) {
        m_hidden = hidden;
    }

    public boolean isOverlay() {
        return m_overlay;
    }

    public void setOverlay(boolean overlay) {
        m_overlay = overlay;
    }

    public boolean isPinned() {
        return m_pinned;
    }

    public void setPinned(boolean pinned) {
        m_pinned = pinned;
    }

    public boolean isComparison() {
        return m_comparison;
    }

    public boolean isCompareToIndex() {
        return m_compareToIndex;
    }

    public boolean isIndexComparison() {
        return m_indexComparison;
    }

    public void setIndexComparison(boolean indexComparison) {
        m_indexComparison = indexComparison;
        if (indexComparison) {
            m_comparison = true;
            m_compareToIndex = true;
        }
    }

    /**
     * @return the code of the index an index comparison graph shows, which is its symbol
     */
    public String getCode() {
        return m_symbol;
    }

    public boolean isRemovable() {
        return m_removable;
    }

    public void setRemovable(boolean removable) {
        m_removable = removable;
    }

    public boolean isOptionEnabled() {
        return m_optionEnabled;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        m_optionEnabled = optionEnabled;
    }

    public boolean showsUnderlying() {
        return m_showsUnderlying;
    }

    public void setShowsUnderlying(boolean showsUnderlying) {
        m_showsUnderlying = showsUnderlying;
    }

    public boolean isStudy() {
        return m_study;
    }

    public boolean isInternal() {
        return m_internal;
    }

    public void setInternal(boolean internal) {
        m_internal = internal;
    }

    public String getSubplot() {
        return m_subplot;
    }

    public void setSubplot(String subplot) {
        m_subplot = subplot;
    }

    // ------------------------------------------------------------------ time range

    public boolean isTimeRangeEnabled() {
        return m_timeRangeEnabled;
    }

    public long getRangeStart() {
        return m_rangeStart;
    }

    public void setRangeStart(long rangeStart) {
        m_rangeStart = rangeStart;
    }

    public long getRangeEnd() {
        return m_rangeEnd;
    }

    public void setRangeEnd(long rangeEnd) {
        m_rangeEnd = rangeEnd;
    }

    public TimeSettings getTimeSettings() {
        return new TimeSettings(m_timeRangeEnabled, m_rangeStart, m_rangeEnd);
    }

    public boolean isIgnoreTimeEnabled() {
        return m_ignoreTimeEnabled;
    }

    /**
     * @return the start of the daily period left out of the graph, in milliseconds after the
     *         start of the day
     */
    public long getIgnoreStart() {
        return m_ignoreStart;
    }

    public long getIgnoreEnd() {
        return m_ignoreEnd;
    }

    // ------------------------------------------------------------------ runtime state

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    /**
     * @return the time of the first bar loaded, 0 if none
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLastBarTime() {
        return lastBarTime;
    }

    public void setLastBarTime(long lastBarTime) {
        this.lastBarTime = lastBarTime;
    }

    /**
     * @return true for a graph added since the chart was last loaded
     */
    public boolean isNewGraph() {
        return newGraph;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHistorical(boolean historical) {
        this.historical = historical;
    }

    public void setFullSeries(boolean fullSeries) {
        this.fullSeries = fullSeries;
    }

    public void setIncludePartial(boolean includePartial) {
        this.includePartial = includePartial;
    }

    public boolean isMfhdMode() {
        return mfhdMode;
    }

    public void setMfhdMode(boolean mfhdMode) {
        this.mfhdMode = mfhdMode;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public boolean isSynthetic() {
        return synthetic;
    }

    public void setSynthetic(boolean synthetic) {
        this.synthetic = synthetic;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * @return true while the graph has not been applied to a chart yet
     */
    public boolean isInitial() {
        return initial;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    /**
     * A graph is valid when it is enabled and complete.
     */
    public boolean isValid() {
        return m_enabled && isComplete();
    }

    /**
     * @return the key the graph's data is cached under
     */
    public String pb() {
        return getGraphId();
    }

    public String getIdentifier() {
        return getGraphId();
    }

    public String toKey() {
        return getGraphId();
    }

    public String getChartId() {
        return getGraphId();
    }

    /**
     * @return the key a combination graph's data is requested under
     */
    public jalrorio.ConidExchangeComboKey getComboKey() {
        if (!isCombo()) {
            return null;
        }
        int conid = StringUtils.isEmpty(getConId()) ? 0 : Integer.parseInt(getConId());
        return new jalrorio.ConidExchangeComboKey(conid, getExchange(), getSymbol(), getCurrency(), m_secType,
                getExpiry(), getStrike(), getRight(), getMultiplier(), getLocalSymbol(), getGraphId());
    }

    /**
     * @return the kind of data the graph shows, which limits its time periods
     */
    public DataType getChartType() {
        return getDataType();
    }

    public int getGraphIndex() {
        return m_graphIndex;
    }

    public DisplaySettings getDisplaySettings() {
        return m_displaySettings;
    }

    public void setDisplaySettings(DisplaySettings displaySettings) {
        m_displaySettings = displaySettings;
    }

    /**
     * Takes the display settings given.
     * @return true if they differ from those held before
     */
    public boolean update(DisplaySettings displaySettings) {
        boolean changed = displaySettings == null ? m_displaySettings != null : !displaySettings.equals(m_displaySettings);
        m_displaySettings = displaySettings;
        return changed;
    }

    /**
     * @return how the graph's volume is drawn: 0 not at all
     */
    public int getVolumeMode() {
        return m_volumeMode;
    }

    public SeriesNameResolver getNameResolver() {
        return new SeriesNameResolver();
    }

    public SeriesSettings getSeriesSettings(String seriesName) {
        return new SeriesSettings(m_hiddenSeries != null && m_hiddenSeries.contains(seriesName));
    }

    public boolean isMainDisabled() {
        return m_mainDisabled;
    }

    public boolean isExtraDisabled() {
        return m_extraDisabled;
    }

    /**
     * Price graphs are scaled on a price axis; indicators have their own.
     */
    public boolean hasPriceAxis() {
        return !isIndicator();
    }

    /**
     * @return true for the graph of one leg of a combination
     */
    public boolean isLeg() {
        return m_leg;
    }

    public boolean hasLegs() {
        return !getContractSpec().getLegs().isEmpty();
    }

    /**
     * @return a copy of this graph for the leg data with the tag
     */
    public TwsGraphSettings getLegSettings(AccessTag tag) {
        TwsGraphSettings result = copy();
        result.setAccessTag(tag);
        result.m_leg = true;
        return result;
    }

    /**
     * @return a copy of this graph for the given kind of series: the main series keeps the
     *         graph's own data, the extra series shows its secondary variant
     */
    public TwsGraphSettings forKind(SeriesKind kind) {
        TwsGraphSettings result = copy();
        if (kind == SeriesKind.EXTRA) {
            DataType variant = getDataType().getSecondaryVariant();
            result.setDataType(variant != null ? variant : getDataType());
            result.setAdditional(true);
        }
        return result;
    }

    /**
     * @return a copy sharing nothing but immutable values with this graph
     */
    public TwsGraphSettings copy() {
        try {
            TwsGraphSettings result = (TwsGraphSettings) super.clone();
            if (m_compositeData != null) {
                result.m_compositeData = m_compositeData.copy();
            }
            if (m_hiddenSeries != null) {
                result.m_hiddenSeries = new ListOfStrings();
                result.m_hiddenSeries.addAll(m_hiddenSeries);
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getDescription();
    }

    private static GraphType graphType(String key) {
        for (int i = 0; i < GRAPH_TYPES.length; i++) {
            if (GRAPH_TYPES[i].getKey().equals(key)) {
                return GRAPH_TYPES[i];
            }
        }
        return GraphTypes.DEFAULT;
    }

    private static TimingOption timingOption(int id) {
        for (int i = 0; i < TIMING_OPTIONS.length; i++) {
            if (TIMING_OPTIONS[i].getId() == id) {
                return TIMING_OPTIONS[i];
            }
        }
        return TimingOptions.DEFAULT;
    }

    /**
     * A graph follows live data unless it is limited to a fixed time range.
     */
    public boolean isRealtime() {
        return !m_timeRangeEnabled;
    }

    /**
     * Names the data series a request for one of this graph's ids fills: the ids the chart keeps
     * the series under, the same ids the name resolver gives.
     */
    public RequestBuilder getRequestBuilder() {
        return new RequestBuilder(getNameResolver());
    }

    /** The ids of the series that a data request for a graph id fills. */
    public static class RequestBuilder {
        private final SeriesNameResolver resolver;

        RequestBuilder(SeriesNameResolver resolver) {
            this.resolver = resolver;
        }

        public String[] getRequestIds(TwsGraphSettings settings, String key) {
            return resolver.getSeriesIds(settings, key);
        }
    }

    /** The preferences this graph keeps for a session; null when it keeps none (the chart's contract may then change). */
    public Object getPreferences(jclient.AppContext context) {
        return preferences;
    }

    /** Whether the graph's histogram can be drawn for the window config and time period: no rule limits it. */
    public boolean isApplicable(chart.settings.ChartWindowConfig config, solleza.settings.TimePeriod period) {
        return true;
    }

    /** The definition a custom graph's key and value are made from. */
    public solleza.indicator.IndicatorDefinition getDefinition() {
        return definition;
    }

    public void setDefinition(solleza.indicator.IndicatorDefinition definition) {
        this.definition = definition;
    }

    /** Names the legs of the graph's combinations. */
    public ComboRegistry getComboRegistry() {
        if (comboRegistry == null) {
            comboRegistry = new ComboRegistry();
        }
        return comboRegistry;
    }

    /** The key a graph is stored under: its own key; a combination's key is the same. */
    public static GraphKey keyOf(GraphKey key, ComboRegistry registry) {
        return key;
    }

    /** Whether the chart setting of the name (a SettingKey's) is applied to this graph. */
    public boolean isSettingApplied(String name) {
        return m_appliedSettings != null && m_appliedSettings.contains(name);
    }

    public void setSettingApplied(String name, boolean applied) {
        ListOfStrings settings = new ListOfStrings();
        if (m_appliedSettings != null) {
            settings.addAll(m_appliedSettings);
        }
        settings.remove(name);
        if (applied) {
            settings.add(name);
        }
        m_appliedSettings = settings;
    }

    private ListOfStrings m_appliedSettings;
    private transient Object preferences;
    private transient solleza.indicator.IndicatorDefinition definition;
    private transient ComboRegistry comboRegistry;

    /** The names of a combination's legs: each leg contract's symbol@exchange, as ChartUtils.bidAskNames names a contract. */
    public static class ComboRegistry {
        public String[] getComboNames(TwsGraphSettings settings, String comboKey) {
            java.util.List legs = settings.getContracts().getContractList();
            String[] result = new String[legs.size()];
            for (int i = 0; i < result.length; i++) {
                ChartContractData leg = (ChartContractData) legs.get(i);
                result[i] = leg.getSymbol() + '@' + leg.getExchange();
            }
            return result;
        }
    }

    /** The data behind the graph: its data type, with no bar size limit of its own. */
    public solleza.settings.DataSettings getDataSettings() {
        solleza.settings.DataSettings data = new solleza.settings.DataSettings();
        data.setDataType(getDataType());
        return data;
    }

    /** Sets the bar size; true when it differs from the one the graph had. */
    public boolean applyBarSize(BarSize barSize) {
        if (barSize == null || barSize.equals(getBarSize())) {
            return false;
        }
        setBarSize(barSize);
        return true;
    }

    /** The bar size a chart on its default period starts with: the graph's own. */
    public BarSize getDefaultBarSize() {
        return getBarSize();
    }

    /** The bar size a custom chart starts with: the graph keeps one bar size for both. */
    public BarSize getCustomBarSize() {
        return getBarSize();
    }

    /** The indicator an indicator graph draws, as its indicator dialog set it up; null for other graphs. */
    private transient solleza.indicator.Indicator indicator;

    public solleza.indicator.Indicator getIndicator() {
        return indicator;
    }

    public void setIndicator(solleza.indicator.Indicator indicator) {
        this.indicator = indicator;
    }

    /** Hides or shows the graph's series of the name given (getSeriesSettings). */
    public void setSeriesHidden(String seriesName, boolean hidden) {
        if (m_hiddenSeries == null) {
            m_hiddenSeries = new ListOfStrings();
        }
        m_hiddenSeries.remove(seriesName);
        if (hidden) {
            m_hiddenSeries.add(seriesName);
        }
    }

    public void setAxisSelection(AxisSelection axisSelection) {
        m_axisSelection = axisSelection;
    }

    public void setScaleFixed(boolean scaleFixed) {
        m_scaleFixed = scaleFixed;
    }

    public void setVolumeMode(int volumeMode) {
        m_volumeMode = volumeMode;
    }

    /** The legs of the graph's combination: its contract's; none while it has no contract. */
    public jalrorio.ComboLegs getCombo() {
        Contract2 contract = getContract();
        return contract != null && contract.getComboLegs() != null ? contract.getComboLegs() : new jalrorio.ComboLegs();
    }

    /** A copy of this graph for the data of one leg of its combination: the leg's contract on the leg's exchange. */
    public TwsGraphSettings forLeg(jalrorio.ComboLeg leg) {
        TwsGraphSettings result = copy();
        result.setContract(null);
        result.setConId(leg.getConId());
        result.setExchange(leg.getExchange());
        result.m_leg = true;
        return result;
    }
}
