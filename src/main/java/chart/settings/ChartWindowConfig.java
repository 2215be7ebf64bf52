package chart.settings;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.labels.ItemLabelPosition;

import solleza.data.TickUnitType;
import solleza.settings.BarType;
import solleza.settings.BarTypes;
import solleza.settings.ChartStyle;
import solleza.settings.DisplaySettings;
import solleza.settings.LayoutMode;
import solleza.settings.PanelMode;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodDataArray;
import solleza.settings.TimePeriods;
import solleza.settings.ToolbarMode;
import solleza.settings.WhatToShow;
import solleza.settings.WhatToShowChoices;

import jclient.AppContext;
import jclient.ClientApp;

import trader.configuration.data.ConfigPage;
import trader.configuration.data.ConfigType;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;
import jxmlable.Xmlable;

/**
 * The settings of a kind of chart window: what its windows show (tool bar, panels, lines,
 * grid), their colors, their time period and the periods recently used, and the pages that edit
 * them in the configuration. A change is remembered by kind (layout, style, colors, volume,
 * executions) until the windows have applied it.
 */
public class ChartWindowConfig implements Xmlable, DontObfuscate {

    /** How a chart shows the position in its contract */
    public static enum PositionIndicatorType {
        LINE,
        FIELD,
        CUSTOM
    }

    private boolean m_useSavedConfig = true;
    private boolean m_toolbarEnabled = true;
    private boolean m_linkEnabled = true;
    private boolean m_singleChartInNewWindow = false;
    private boolean m_showExecutions = true;
    private boolean m_showToolbar = true;
    private boolean m_showButtonPanel = true;
    private boolean m_showStatusBar = true;
    private boolean m_showTimeZone = true;
    private boolean m_indicatorPanelShown = true;
    private boolean m_dashboardOpen = false;
    private boolean m_saveTrendlines = true;
    private boolean m_closeChartOnQuoteClose = false;
    private boolean m_bufferDisabled = false;
    private boolean m_tooltipDocked = false;
    private boolean m_tooltipEnabled = true;
    private boolean m_enabled = true;
    private boolean m_axisLabelVisible = true;
    private boolean m_openLineVisible = false;
    private boolean m_closeLineVisible = false;
    private boolean m_bidLineVisible = true;
    private boolean m_askLineVisible = true;
    private boolean m_lastLineVisible = true;
    private boolean m_crosshairLineVisible = false;
    private boolean m_attached = false;
    private boolean m_menuBarVisible = true;
    private boolean m_legendVisible = true;
    private boolean m_scrollBarVisible = true;
    private boolean m_tradingVisible = true;
    private boolean m_crosshairVisible = false;
    private boolean m_hotButtonsVisible = true;
    private boolean m_dashboardVisible = true;
    private boolean m_titleBarVisible = true;
    private boolean m_editable = true;
    private boolean m_showEvents = true;
    private boolean m_showNews = true;
    private boolean m_extendTrendLines = false;
    private boolean m_volumeShown = true;
    private boolean m_verticalGridHidden = false;
    private boolean m_gridlineHidden = false;
    private boolean m_domainAxisShown = true;
    private boolean m_borderSameColorAsChart = false;
    private boolean m_chartMode = true;
    private boolean m_showChartTrader = false;
    private boolean m_createFromDefaults = false;
    private int m_timePeriodCount = 1;
    private String m_timePeriodUnit = TickUnitType.DAY.getName();
    private RecentlyUsedTimePeriods m_recentlyUsedTimePeriods = new RecentlyUsedTimePeriods();
    private TimePeriodDataArray m_timePeriods = new TimePeriodDataArray();
    private ChartColorMgr m_colorMgr = ChartColorMgr.createDefault();
    private ListOfStrings m_indexCodes = new ListOfStrings();
    private ArChartToolbarItem m_toolbarItems;
    private DisplaySettings m_displaySettings;
    private String m_whatToShow = WhatToShowChoices.PRIMARY.getName();
    private int m_horizontalLabelPlacement;
    private int m_verticalLabelPlacement;
    private int m_defaultLabelPlacement;
    private int m_tradingDayGap;
    private LayoutMode m_layoutMode;
    private ToolbarMode m_toolbarMode;
    private PanelMode m_panelMode;

    private transient boolean modified;
    private transient boolean layoutChanged;
    private transient boolean styleChanged;
    private transient boolean colorsChanged;
    private transient boolean volumeChanged;
    private transient boolean executionsChanged;
    private transient ClientApp dataSource;
    private transient AppContext appContext;
    private transient List pages;
    private transient ChartTraderConfig chartTraderConfig;

    public ChartWindowConfig() {
    }

    /**
     * Marks the config as changed (or not) since it was last saved.
     */
    public static void setModified(ChartWindowConfig config, boolean modified) {
        config.setModified(modified);
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public TimePeriod getTimePeriod() {
        TickUnitType unit = TickUnitType.fromName(m_timePeriodUnit);
        if (unit == null || m_timePeriodCount <= 0) {
            return TimePeriods.ONE_DAY;
        }
        return TimePeriod.of(m_timePeriodCount, unit);
    }

    public void setTimePeriod(TimePeriod period) {
        m_timePeriodCount = period.getCount();
        m_timePeriodUnit = period.getUnit().getName();
        modified = true;
    }

    public RecentlyUsedTimePeriods getRecentlyUsedTimePeriods() {
        if (m_recentlyUsedTimePeriods == null) {
            m_recentlyUsedTimePeriods = new RecentlyUsedTimePeriods();
        }
        return m_recentlyUsedTimePeriods;
    }

    /**
     * @return the time periods the user keeps for the chart's period choice; callers add and
     * remove entries in place
     */
    public TimePeriodDataArray getTimePeriods() {
        if (m_timePeriods == null) {
            m_timePeriods = new TimePeriodDataArray();
        }
        return m_timePeriods;
    }

    public ChartColorMgr getColorMgr() {
        if (m_colorMgr == null) {
            m_colorMgr = ChartColorMgr.createDefault();
        }
        return m_colorMgr;
    }

    public ChartColorMgr getColorManager() {
        return getColorMgr();
    }

    /**
     * @return the color of marker labels
     */
    public AdjustableChartColor getLabelColor() {
        return getColorMgr().getTextColor();
    }

    public ListOfStrings getIndexCodes() {
        if (m_indexCodes == null) {
            m_indexCodes = new ListOfStrings();
        }
        return m_indexCodes;
    }

    public DisplaySettings getDefaultDisplaySettings() {
        return m_displaySettings;
    }

    public void setDisplaySettings(DisplaySettings settings) {
        m_displaySettings = settings;
        modified = true;
    }

    public WhatToShow getWhatToShow() {
        WhatToShow[] choices = WhatToShowChoices.getChoices();
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].getName().equals(m_whatToShow)) {
                return choices[i];
            }
        }
        return WhatToShowChoices.PRIMARY;
    }

    public void setWhatToShow(WhatToShow whatToShow) {
        m_whatToShow = whatToShow == null ? null : whatToShow.getName();
        modified = true;
    }

    /** Where a horizontal marker's label goes: 0 above, 1 hidden, 2 below */
    public int getHorizontalLabelPlacement() {
        return m_horizontalLabelPlacement;
    }

    public int getVerticalLabelPlacement() {
        return m_verticalLabelPlacement;
    }

    public int getDefaultLabelPlacement() {
        return m_defaultLabelPlacement;
    }

    /**
     * @return the gap between trading days on the time axis, in bar widths
     */
    public int getTradingDayGap() {
        return m_tradingDayGap;
    }

    public void setLayoutMode(LayoutMode mode) {
        m_layoutMode = mode;
        changed("layout");
    }

    public void setToolbarMode(ToolbarMode mode) {
        m_toolbarMode = mode;
        changed("layout");
    }

    public void setPanelMode(PanelMode mode) {
        m_panelMode = mode;
        changed("layout");
    }

    /**
     * Gives the windows of this kind their market data source.
     */
    public void attachDataSource(ClientApp source) {
        dataSource = source;
    }

    public ClientApp getDataSource() {
        return dataSource;
    }

    /**
     * Adds a page that edits this config in the configuration.
     */
    public void addPage(ConfigPage page) {
        getPages().add(page);
    }

    public List getPages() {
        if (pages == null) {
            pages = new ArrayList();
        }
        return pages;
    }

    public boolean isLayoutChanged() {
        return layoutChanged;
    }

    public boolean isStyleChanged() {
        return styleChanged;
    }

    public boolean isColorsChanged() {
        return colorsChanged || getColorMgr().isChanged();
    }

    public boolean isVolumeChanged() {
        return volumeChanged;
    }

    public boolean isExecutionsChanged() {
        return executionsChanged;
    }

    /**
     * @return true if anything changed that the windows have not applied yet
     */
    public boolean isContentChanged() {
        return layoutChanged || styleChanged || isColorsChanged() || volumeChanged || executionsChanged;
    }

    /**
     * Called once the windows have applied the changes: forgets them.
     */
    public void applyChanges() {
        layoutChanged = false;
        styleChanged = false;
        colorsChanged = false;
        volumeChanged = false;
        executionsChanged = false;
        getColorMgr().setChanged(false);
    }

    public void setToolBarVisible(boolean visible) {
        setShowToolbar(visible);
    }

    public void setStatusBarVisible(boolean visible) {
        setShowStatusBar(visible);
    }

    public void setButtonPanelVisible(boolean visible) {
        setShowButtonPanel(visible);
    }

    /**
     * @return the colors of the windows
     */
    public ChartColorMgr getColors() {
        return getColorMgr();
    }

    public ChartColorMgr getColorScheme() {
        return getColorMgr();
    }

    public boolean isGridHidden() {
        return m_gridlineHidden;
    }

    private void changed(String kind) {
        modified = true;
        if ("layout".equals(kind)) {
            layoutChanged = true;
        } else if ("style".equals(kind)) {
            styleChanged = true;
        } else if ("colors".equals(kind)) {
            colorsChanged = true;
        } else if ("volume".equals(kind)) {
            volumeChanged = true;
        } else if ("executions".equals(kind)) {
            executionsChanged = true;
        }
    }

    public boolean isUseSavedConfig() {
        return m_useSavedConfig;
    }

    public void setUseSavedConfig(boolean value) {
        m_useSavedConfig = value;
        modified = true;
    }

    public boolean isToolbarEnabled() {
        return m_toolbarEnabled;
    }

    public void setToolbarEnabled(boolean value) {
        m_toolbarEnabled = value;
        changed("layout");
    }

    public boolean isLinkEnabled() {
        return m_linkEnabled;
    }

    public void setLinkEnabled(boolean value) {
        m_linkEnabled = value;
        modified = true;
    }

    public boolean isSingleChartInNewWindow() {
        return m_singleChartInNewWindow;
    }

    public void setSingleChartInNewWindow(boolean value) {
        m_singleChartInNewWindow = value;
        modified = true;
    }

    public boolean isShowExecutions() {
        return m_showExecutions;
    }

    public void setShowExecutions(boolean value) {
        m_showExecutions = value;
        changed("executions");
    }

    public boolean isShowToolbar() {
        return m_showToolbar;
    }

    public void setShowToolbar(boolean value) {
        m_showToolbar = value;
        changed("layout");
    }

    public boolean isShowButtonPanel() {
        return m_showButtonPanel;
    }

    public void setShowButtonPanel(boolean value) {
        m_showButtonPanel = value;
        changed("layout");
    }

    public boolean isShowStatusBar() {
        return m_showStatusBar;
    }

    public void setShowStatusBar(boolean value) {
        m_showStatusBar = value;
        changed("layout");
    }

    public boolean isShowTimeZone() {
        return m_showTimeZone;
    }

    public void setShowTimeZone(boolean value) {
        m_showTimeZone = value;
        changed("layout");
    }

    public boolean isIndicatorPanelShown() {
        return m_indicatorPanelShown;
    }

    public boolean isDashboardOpen() {
        return m_dashboardOpen;
    }

    public void setDashboardOpen(boolean value) {
        m_dashboardOpen = value;
        changed("layout");
    }

    public boolean isSaveTrendlines() {
        return m_saveTrendlines;
    }

    public void setSaveTrendlines(boolean value) {
        m_saveTrendlines = value;
        modified = true;
    }

    public boolean isCloseChartOnQuoteClose() {
        return m_closeChartOnQuoteClose;
    }

    public void setCloseChartOnQuoteClose(boolean value) {
        m_closeChartOnQuoteClose = value;
        modified = true;
    }

    public boolean isBufferDisabled() {
        return m_bufferDisabled;
    }

    public boolean isTooltipDocked() {
        return m_tooltipDocked;
    }

    public boolean isTooltipEnabled() {
        return m_tooltipEnabled;
    }

    public void setTooltipEnabled(boolean value) {
        m_tooltipEnabled = value;
        modified = true;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean value) {
        m_enabled = value;
        modified = true;
    }

    public boolean isAxisLabelVisible() {
        return m_axisLabelVisible;
    }

    public void setAxisLabelVisible(boolean value) {
        m_axisLabelVisible = value;
        changed("layout");
    }

    public boolean isOpenLineVisible() {
        return m_openLineVisible;
    }

    public void setOpenLineVisible(boolean value) {
        m_openLineVisible = value;
        changed("style");
    }

    public boolean isCloseLineVisible() {
        return m_closeLineVisible;
    }

    public void setCloseLineVisible(boolean value) {
        m_closeLineVisible = value;
        changed("style");
    }

    public boolean isBidLineVisible() {
        return m_bidLineVisible;
    }

    public void setBidLineVisible(boolean value) {
        m_bidLineVisible = value;
        changed("style");
    }

    public boolean isAskLineVisible() {
        return m_askLineVisible;
    }

    public void setAskLineVisible(boolean value) {
        m_askLineVisible = value;
        changed("style");
    }

    public boolean isLastLineVisible() {
        return m_lastLineVisible;
    }

    public void setLastLineVisible(boolean value) {
        m_lastLineVisible = value;
        changed("style");
    }

    public boolean isCrosshairLineVisible() {
        return m_crosshairLineVisible;
    }

    public boolean isAttached() {
        return m_attached;
    }

    public void setAttached(boolean value) {
        m_attached = value;
        modified = true;
    }

    public boolean isMenuBarVisible() {
        return m_menuBarVisible;
    }

    public void setMenuBarVisible(boolean value) {
        m_menuBarVisible = value;
        changed("layout");
    }

    public boolean isLegendVisible() {
        return m_legendVisible;
    }

    public void setLegendVisible(boolean value) {
        m_legendVisible = value;
        changed("layout");
    }

    public boolean isScrollBarVisible() {
        return m_scrollBarVisible;
    }

    public void setScrollBarVisible(boolean value) {
        m_scrollBarVisible = value;
        changed("layout");
    }

    public void setTradingVisible(boolean value) {
        m_tradingVisible = value;
        changed("layout");
    }

    public boolean isCrosshairVisible() {
        return m_crosshairVisible;
    }

    public void setCrosshairVisible(boolean value) {
        m_crosshairVisible = value;
        changed("layout");
    }

    public boolean isHotButtonsVisible() {
        return m_hotButtonsVisible;
    }

    public void setHotButtonsVisible(boolean value) {
        m_hotButtonsVisible = value;
        changed("layout");
    }

    public boolean isDashboardVisible() {
        return m_dashboardVisible;
    }

    public void setDashboardVisible(boolean value) {
        m_dashboardVisible = value;
        changed("layout");
    }

    public boolean isTitleBarVisible() {
        return m_titleBarVisible;
    }

    public void setTitleBarVisible(boolean value) {
        m_titleBarVisible = value;
        changed("layout");
    }

    public boolean isEditable() {
        return m_editable;
    }

    public void setEditable(boolean value) {
        m_editable = value;
        modified = true;
    }

    public boolean isShowEvents() {
        return m_showEvents;
    }

    public void setShowEvents(boolean value) {
        m_showEvents = value;
        changed("style");
    }

    public boolean isShowNews() {
        return m_showNews;
    }

    public void setShowNews(boolean value) {
        m_showNews = value;
        changed("style");
    }

    public boolean isExtendTrendLines() {
        return m_extendTrendLines;
    }

    public void setExtendTrendLines(boolean value) {
        m_extendTrendLines = value;
        changed("style");
    }

    public boolean isVolumeShown() {
        return m_volumeShown;
    }

    public boolean isVerticalGridHidden() {
        return m_verticalGridHidden;
    }

    public boolean isGridlineHidden() {
        return m_gridlineHidden;
    }

    public void setGridlineHidden(boolean value) {
        m_gridlineHidden = value;
        changed("colors");
    }

    public boolean isDomainAxisShown() {
        return m_domainAxisShown;
    }

    public boolean isBorderSameColorAsChart() {
        return m_borderSameColorAsChart;
    }

    public void setBorderSameColorAsChart(boolean value) {
        m_borderSameColorAsChart = value;
        changed("colors");
    }

    public boolean isChartMode() {
        return m_chartMode;
    }

    public void setChartMode(boolean value) {
        m_chartMode = value;
        modified = true;
    }

    /**
     * @return true if the chart trader takes the first place of a chart's split pane, before the
     * side panel
     */
    public boolean isShowChartTrader() {
        return m_showChartTrader;
    }

    public void setShowChartTrader(boolean value) {
        m_showChartTrader = value;
        modified = true;
    }

    /** The session the chart windows of this config work in; set once the session is ready. */
    public AppContext getAppContext() {
        return appContext;
    }

    public void setAppContext(AppContext appContext) {
        this.appContext = appContext;
    }

    public static void attachClient(ChartWindowConfig config, AppContext appContext) {
        config.setAppContext(appContext);
    }

    /** The bar type of the configured what to show: trades, or midpoint quotes. */
    public BarType getBarType() {
        return getWhatToShow() == WhatToShowChoices.SECONDARY ? BarTypes.QUOTE_ONLY : BarTypes.TRADES;
    }

    /** The chart toolbar's items that the chart data page edits, created empty on first use. */
    public ArChartToolbarItem getDataHolderConfig() {
        if (m_toolbarItems == null) {
            // a new configuration starts with the default toolbar items
            m_toolbarItems = ChartToolbarUpdater.createToolbar(true);
        }
        return m_toolbarItems;
    }

    /** The items the chart toolbar shows: the list the chart data page edits. */
    public ArChartToolbarItem getToolbarItems() {
        return getDataHolderConfig();
    }

    /** Whether a new chart starts from these defaults rather than from the last chart's settings */
    public boolean isCreateFromDefaults() {
        return m_createFromDefaults;
    }

    public void setCreateFromDefaults(boolean value) {
        m_createFromDefaults = value;
        modified = true;
    }

    /** The chart trader's config of the charts that use this config (its hotkeys and buttons), created on first use. */
    public ChartTraderConfig getChartTraderConfig() {
        if (chartTraderConfig == null) {
            chartTraderConfig = new ChartTraderConfig(ConfigType.CHART_TRADER);
        }
        return chartTraderConfig;
    }

    /** The chart style the windows of this config draw with; changing it is a style change. */
    public ChartStyle getStyle() {
        return m_style;
    }

    public void setStyle(ChartStyle style) {
        m_style = style;
        changed("style");
    }

    /** The time and sales settings of the session the chart windows of this config work in. */
    public TimeSalesConfig getTimeSalesConfig() {
        AppContext app = appContext != null ? appContext : AppContext.getInstance();
        return app.getSettings().chartSettings().timeSalesSettings();
    }

    /** Where the price axis goes; null leaves it where the plot has it. */
    public AxisLocation getPriceAxisLocation() {
        return priceAxisLocation;
    }

    /** Where the dual (second) price axis goes; null leaves it where the plot has it. */
    public AxisLocation getDualAxisLocation() {
        return dualAxisLocation;
    }

    /** The format of the price labels; null keeps the axis' own. */
    public NumberFormat getLabelFormat() {
        return getPriceFormat();
    }

    /** Where the price labels go; null keeps the renderer's own. */
    public ItemLabelPosition getLabelPosition() {
        return labelPosition;
    }

    /** The format prices are shown in; null keeps each contract's own. */
    public NumberFormat getPriceFormat() {
        return priceFormat;
    }

    /** Whether the price axis stands on the left of the plots. */
    public boolean isLeftAxisShown() {
        return priceAxisLocation == AxisLocation.TOP_OR_LEFT || priceAxisLocation == AxisLocation.BOTTOM_OR_LEFT;
    }

    /** Whether the crosshair shows its values in a tooltip: while the crosshair is shown. */
    public boolean showsCrosshairTooltip() {
        return isCrosshairVisible();
    }

    /** Whether the data under the mouse shows in a tooltip: tooltips are on and not docked. */
    public boolean showsDataTooltip() {
        return isTooltipEnabled() && !isTooltipDocked();
    }

    private ChartStyle m_style;
    private transient AxisLocation priceAxisLocation;
    private transient AxisLocation dualAxisLocation;
    private transient ItemLabelPosition labelPosition;
    private transient NumberFormat priceFormat;

    private String m_storedBarSize;

    private int m_defaultBarCount;

    /** The bar size last chosen in a chart's bar size combo; the default bar size while none is. */
    public solleza.settings.BarSize getStoredBarSize() {
        solleza.settings.BarSize size = m_storedBarSize == null ? null : solleza.settings.BarSizes.parse(m_storedBarSize);
        return size == null ? solleza.settings.BarSizes.DEFAULT : size;
    }

    public void storeBarSize(solleza.settings.BarSize size) {
        m_storedBarSize = size == null ? null : size.getName();
        modified = true;
    }

    /** The bar count a chart's bar count choice starts from. */
    public int getDefaultValue() {
        return m_defaultBarCount;
    }

    /** The legends are written in the chart's text colour, as the marker labels are. */
    public AdjustableChartColor getLegendColor() {
        return getColorMgr().getTextColor();
    }

    /** The border around a legend, in the chart's border colour. */
    public AdjustableChartColor getBorderColor() {
        return getColorMgr().getBorderColor();
    }
}
