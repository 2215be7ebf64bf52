/*
 * Keeps the user's display, table and trading-window preferences, with defaults set in the
 * constructor and most values read and written through plain getters and setters.
 * applyHistoryUpgrades has to run before the layout, memory-provider and rule members are used,
 * since they stay null until then. It creates any missing members, loads alarms, clearing rules
 * and the sec-type sorter map from paths the AppContext supplies, applies one-time upgrades
 * recorded in an UpgradeHistory, and pushes stored values into static table components.
 * initLayouts separately builds the layout managers and binds them to the workspace. Setters
 * differ in side effects: some only store, some repaint every view or recalculate the workspace
 * layout, and some fire the registered ChangeListeners only when the value really changes.
 */
package belvalio;

import feature.configure.data_holders.avgprice.AveragePriceFormater.TYPE;
import feature.configure.data_holders.avgprice.AvgPriceRegistry;
import feature.configure.data_holders.layout.PortfolioManager;
import feature.configure.data_holders.layout.ScannerLayoutConfig;
import feature.oats.dialog.MemoryProvider;

import jalrotor.marketvalue.MarketValueFactory;
import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueSummaryLayout;
import jalrotor.portfolio.PortfolioFactory;
import jalrotor.portfolio.PortfolioLayout;
import jalrotor.portfolio.SectionType;
import jalrotor.summary.SummaryLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.Alarms;
import jclient.AppContext;
import jclient.ClearingRuleList;
import jclient.Contract2;
import jclient.ExcludedTab;
import jclient.ManagedItem;
import jclient.TreeItem;

import jcolumn.ArLayout;
import jcolumn.PAndLColumn;
import jcolumn.TradingLayoutType;

import talrenex.ExecTableColumnCollection;
import talrenex.ExecTableColumnCollection.WinType;
import talrenex.ExecTableColumnMgr;
import trader.common.order.OrderTableModel;

import jfix.MenuEntry;

import jsecdef.MapSecTypeToSorter;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnTipsConfig;
import jtable.basic.ManagerContext;
import jtable.basic.MenuSelectionHandler;
import jtable.basic.ResizeConfig;
import jtable.basic.TargetMoveListener;
import jtable.layout.ArColumnLayout;

import jtoolbar.LayoutListener;
import jtoolbar.ToolbarManager;

import veldaren.FontDefaults;

import jutils.ArString;
import jutils.Colors;
import jutils.StringUtils;

import jxmlable.XmlParser;

import scanner.ScannerTab;

import trader.common.Configurable;
import trader.common.ItemIterator;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;
import trader.tab.TradingTab;

import obtator.ji18n.I18nSupport;
import obtator.jutils.ColorUtils;
import obtator.jutils.FileUtils;

public class UISettings implements Configurable {

    /**
     * Constructor defaults for m_delayForFilled and m_delayForCanceled; nothing else in this class
     * reads them.
     */
    public static final int DEFAULT_DELAY_FOR_FILLED = 30;
    public static final int DEFAULT_DELAY_FOR_CANCELLED = 10;

    /**
     * Copied into m_version at the end of a full applyHistoryUpgrades run. Stored settings whose
     * m_version is below 1 get the one-time derivation of m_showCustomerPanelAsValue, so raising
     * this needs a matching m_version check there.
     */
    private static final int VERSION = 1;

    /**
     * Brightening parameters passed to ColorUtils, indexed by the row brightness level.
     */
    private static final int[][] BRIGHTEN_COLOR_MAP = {
            { 0, 255 },
            { 25, 260 },
            { 47, 235 }, // default row brightness level
            { 70, 245 },
            { 80, 255 } };

    /**
     * Scale factors indexed by m_rowBrightnessLevel in alternateColor and
     * getAlternationBackgroundColor. For example, the default level 2 picks 0.95f.
     */
    private static float[] ALTERNATION_COLOR_MAP = { 1.0f, 0.97f, 0.95f, 0.93f, 0.90f, 0.88f };

    /**
     * Not set in the constructor, so a new object starts at 0 and takes the m_version < 1 branch
     * the first time applyHistoryUpgrades runs in full.
     */
    private int m_version;

    /**
     * Defaults to 13. The localized Verdana replacement in applyHistoryUpgrades sets it to 10.
     */
    public int m_fontSize;
    public String m_fontName;
    public boolean m_bigScalePrices;
    public boolean m_bigScaleSizes;
    public boolean m_contractDisplay;
    public String m_browser;

    public int m_delayForFilled;
    public int m_delayForCanceled;
    /**
     * Defaults to the name "Untitled".
     */
    private String m_defaultOmsBasket;
    public boolean m_autoMeter;

    /**
     * Starts at -1 in the constructor.
     */
    public int m_tipIndex;
    public boolean m_showTipAtStartup;
    public boolean m_showMultiplierInSecDef;
    public boolean m_autoRemoveFinishedOrder;
    public boolean m_enableOrderSort;
    /**
     * This flag and the other "...Added" flags below are stored and returned through their get/set
     * pairs only; this class does not act on them.
     */
    private boolean m_keyAdded;
    private boolean m_expireDateAdded;
    private boolean m_settlingAdded;
    public boolean m_useRatios;
    public boolean m_showPct;
    public boolean m_colorText;
    private boolean m_showZeroPosition;
    private boolean m_showMoreOptions;
    private boolean m_showDVPZeroPosition;
    private boolean m_showAwayZeroPosition;
    public boolean m_displayServerTime;

    public boolean m_alwaysOnTop;
    public boolean m_flashBulletin;
    public boolean m_lastLoginDisplay;
    private String m_rapidStkEntry;

    public boolean m_audit;
    public boolean m_autoRollover;
    public boolean m_useCondensedComboDesc;
    public boolean m_useUnderlyingForExptRpt;
    public boolean m_detachMainTradeWin;
    public boolean m_hideWorkspaceButtons;
    private boolean m_useOldOrderView;

    public boolean m_roundOrderSizes;
    private boolean m_volColumnsAdded;
    private boolean m_optionTraderVolColumnsAdded;
    private boolean m_showPricesOnVolatilityLayout;
    public boolean m_showPreviousDaysExecutions;
    private boolean m_newsColumnsAdded;
    private boolean m_presetsColumnsAdded;
    private boolean m_scaleColumnsAdded;

    /**
     * Null until applyHistoryUpgrades creates a default with PrintPageSettings.createDefault.
     */
    private PrintPageSettings m_printPageSettings;

    /**
     * Created if missing and forced to the MAIN_WIN window type on every full applyHistoryUpgrades
     * run, including when it was restored.
     */
    private ExecTableColumnMgr m_execPrintColumMgr;

    /**
     * setColumnTips mirrors this into the static ColumnTipsConfig.enabled.
     */
    private boolean m_columnTips;

    /**
     * This layout and the five below it are created when null and have initialize() called on
     * every full applyHistoryUpgrades run. The register... methods hand them to the account
     * manager's layout registry.
     */
    private PortfolioLayout m_portfolioLayout;
    private PortfolioLayout m_fxPortfolioLayout;
    private MarketValueLayout m_portfolioMktValueLayout;
    private MarketValueLayout m_marketValueLayout;
    private SummaryLayout m_summaryLayout;
    private MarketValueSummaryLayout m_marketValueSummaryLayout;
    private boolean m_windowStyleEnabled;

    /**
     * Built in initLayouts. m_columnLayouts is bound to this manager there, so the two are set up
     * together.
     */
    private ArLayout m_layoutMgr;
    private ArColumnLayout m_columnLayouts;

    /**
     * Created in initLayouts if missing and shared with PortfolioManager there.
     */
    private ScannerLayoutConfig m_scannerLayoutConfig;

    /**
     * Filled from the alarms file only when applyHistoryUpgrades has to create the container. A
     * restored container keeps its contents and the file is not read again.
     */
    private ArAlarms m_arAlarms;

    /**
     * loadClearingRules may replace this whole object rather than fill it, so callers should not
     * hold an old reference across applyHistoryUpgrades.
     */
    private ClearingRuleList m_clearingRuleList;

    // secType to Sorter class map
    private MapSecTypeToSorter m_mapSecTypeToSorter;

    // trader defaults
    private boolean m_highlightHighLow;
    private boolean m_showLegExecOnly;
    private boolean m_showMouseHotkeyTip;
    private boolean m_showCustomerPanel;
    private boolean m_showCloseIcon;
    private boolean m_consolidateStatus;
    private boolean m_showCustomerPanelInPecentage;
    private boolean m_showCustomerPanelAsValue;
    private boolean m_colorCodePnl;
    /**
     * Defaults to Colors.BLUE_DARK. The uptick-colour upgrade in applyHistoryUpgrades switches it
     * once to Colors.GREEN_MID.
     */
    private Color m_uptickBgColor;
    private boolean m_colorOptions;
    /**
     * Defaults are RGB (204, 255, 204) here and (255, 204, 204) for the out-of-the-money colour.
     * setColorOptions refreshes windows, but these two setters do not.
     */
    private Color m_inTheMoneyColor;
    private Color m_outOfTheMoneyColor;

    // tooltips
    private boolean m_showVolTip;
    private boolean m_showOrderStatusTip;
    private boolean m_showTimeStampTip;

    private boolean m_pennyPriceWand;
    private boolean m_pennyPriceConfirmation;
    private boolean m_instanRemovalBasketOrders;
    private String m_titlebarText;
    private boolean m_includeFxPositions;

    private boolean m_showToolbarOnDetachedPages;
    private boolean m_displayStocksWithOptsInBold;
    private boolean m_allowDetachPages;
    private boolean m_triggerCompressedView;
    private boolean m_displayTableGridLines;

    /**
     * Starts at 0 and is only stored and returned here.
     */
    private int m_lastVersionPrompted;
    private boolean m_portfolioPageRemovedByUser;
    private boolean m_portfolioPageRealizedPnlIntro;

    private boolean m_comboExecColumnAdded;
    private boolean m_expandExecColumnAdded;

    /**
     * No constructor default, so it starts at the int default of 0.
     */
    private int m_drillDownColumn;

    /**
     * Null until setOrderDialogStructure is called.
     */
    private String m_orderDialogStructure;

    private boolean m_positionColumnAutoAdded;
    private boolean m_unrealizedPnlColumnAutoAdded;
    private boolean m_realizedPnlColumnAutoAdded;

    private boolean m_disabledAnimation;

    /**
     * Shared index into BRIGHTEN_COLOR_MAP and ALTERNATION_COLOR_MAP. It must stay within 0 to 4
     * for the brighten and darken helpers, whose table has five rows. The constructor default of 2
     * is the row marked as default there.
     */
    private int m_rowBrightnessLevel;

    /**
     * Transient and rebuilt on every applyHistoryUpgrades call, before the limited-mode return, so
     * it exists in limited mode too.
     */
    private transient MemoryProvider m_orderRefMemory;

    private boolean m_insertPagesSorted;

    private boolean m_usePeggedToPrimaryNotRelative;

    /**
     * Generic precision defaults to 3 and blotter precision to 5. getAvgPricePrecision chooses
     * between them by formatter type.
     */
    private int m_avgPricePrecision;
    private int m_blotterAvgPricePrecision;

    private boolean m_extendedQuotePanel;
    private boolean m_displayedQuotePanelHelp;

    private boolean m_autoCreateBlotterTicket;

    private boolean m_autoEditOnFocus;
    private boolean m_autoResizeColumns;
    private boolean m_disableGUIAnimation;
    private boolean m_includeOpeningPositionInPnL;
    private boolean m_roundValues;
    /**
     * Created empty by applyHistoryUpgrades if missing. The order-ref memory provider reads this
     * field on every call.
     */
    private ArString m_orderRefList;
    private ArString m_customerAccountList;
    /**
     * Transient and built only after the limited-mode check in applyHistoryUpgrades, so it stays
     * null in limited mode.
     */
    private transient MemoryProvider m_customerAccountMemory;
    private boolean m_pinMarketScanner;
    private boolean m_sortTablesOnHeaderClick;
    private boolean m_showOrderReversalTooltip;
    private boolean m_pageSettingsEnabled;
    private boolean m_sideBySide;
    /**
     * The only boolean here, besides m_enabled, whose default is set in the declaration rather
     * than the constructor.
     */
    private boolean m_volatilityTooltipEnabled = true;
    private boolean m_volumeToggle;
    private boolean m_showDetail;
    private boolean m_disableExpandInlineEditor;
    private boolean m_historicalVolatalityColumnAddedToQuotePanel;
    private boolean m_showHedgingIconWithSize;
    private boolean m_showSymbolForDerivatives;
    private boolean m_showComboTypeInFrontOfDescription;
    private boolean m_suppressOthersAlerts;
    private boolean m_displayBuySellMousePointers;
    private boolean m_autoAlignment;
    private boolean m_doNotPromptForMdSubscr;
    private boolean m_displayAccountType;
    private boolean m_symbolMode;
    private boolean m_actionCheckBoxEnabled;
    private boolean m_featureSizeFlag;
    private boolean m_showTradeFlag;
    private boolean m_createOrderTicket;
    private boolean m_styledDescription;
    private boolean m_enabled = true;

    /**
     * Sets first-run defaults. Fields not assigned here keep the Java defaults of false, 0 or
     * null, and the layout and rule objects stay null until applyHistoryUpgrades or initLayouts
     * creates them.
     */
    public UISettings() {

        // m_listeners is final, so it has to be assigned here. As a HashSet, registering the same
        // listener twice keeps one entry.
        m_listeners = new HashSet();

        m_fontSize = 13;
        m_fontName = FontDefaults.DEFAULT_FONT_NAME;
        m_contractDisplay = true;
        m_browser = "";

        m_delayForFilled = DEFAULT_DELAY_FOR_FILLED;
        m_delayForCanceled = DEFAULT_DELAY_FOR_CANCELLED;

        m_defaultOmsBasket = "Untitled";

        m_autoMeter = true;

        m_tipIndex = -1;
        m_showTipAtStartup = true;
        m_autoRemoveFinishedOrder = true;

        m_showZeroPosition = true;
        m_showDVPZeroPosition = true;
        m_showAwayZeroPosition = true;
        m_displayServerTime = true;

        m_flashBulletin = true;
        m_lastLoginDisplay = true;
        m_rapidStkEntry = "";

        m_audit = true;
        m_autoRollover = true;

        m_showPreviousDaysExecutions = true;

        m_columnTips = true;

        // trader defaults
        m_highlightHighLow = false;
        m_showLegExecOnly = false;
        m_showMouseHotkeyTip = false;
        m_showCustomerPanel = false;
        m_showCloseIcon = true;
        m_consolidateStatus = true;
        m_showCustomerPanelInPecentage = true;
        m_colorCodePnl = true;
        m_uptickBgColor = Colors.BLUE_DARK;
        m_colorOptions = false;
        m_inTheMoneyColor = new Color(204, 255, 204);
        m_outOfTheMoneyColor = new Color(255, 204, 204);

        // tooltips
        m_showVolTip = true;
        m_showOrderStatusTip = true;
        m_showTimeStampTip = true;

        m_pennyPriceWand = true;
        m_pennyPriceConfirmation = true;
        m_instanRemovalBasketOrders = false;
        m_includeFxPositions = false;
        m_showToolbarOnDetachedPages = false;
        m_displayStocksWithOptsInBold = false;
        m_allowDetachPages = true;
        m_triggerCompressedView = true;
        m_displayTableGridLines = false;

        m_lastVersionPrompted = 0;
        m_portfolioPageRemovedByUser = false;
        m_portfolioPageRealizedPnlIntro = false;

        m_comboExecColumnAdded = false;
        m_expandExecColumnAdded = false;

        m_positionColumnAutoAdded = false;
        m_unrealizedPnlColumnAutoAdded = false;
        m_realizedPnlColumnAutoAdded = false;

        // Level 2 selects the { 47, 235 } brighten row and the 0.95f alternation factor.
        m_rowBrightnessLevel = 2; // default
        m_insertPagesSorted = true;

        m_usePeggedToPrimaryNotRelative = false;

        m_avgPricePrecision = 3;
        m_blotterAvgPricePrecision = 5;

        m_autoEditOnFocus = true;
        m_autoResizeColumns = true;

        m_disableGUIAnimation = false;
        m_includeOpeningPositionInPnL = true;
        m_roundValues = true;

        m_pinMarketScanner = false;
        m_sortTablesOnHeaderClick = true;
        m_showOrderReversalTooltip = true;
        m_disableExpandInlineEditor = false;
        m_historicalVolatalityColumnAddedToQuotePanel = false;
        m_showHedgingIconWithSize = true;
        m_showSymbolForDerivatives = false;
        m_showComboTypeInFrontOfDescription = false;
        m_displayBuySellMousePointers = true;

        m_autoAlignment = true;
        m_doNotPromptForMdSubscr = false;
    }

    public boolean getDisplayAccountType() {
        return m_displayAccountType;
    }

    public boolean getExtendedQuotePanel() {
        return m_extendedQuotePanel;
    }

    public boolean getBigScaleSizes() {
        return m_bigScaleSizes;
    }

    public PrintPageSettings getPrintPageSettings() {
        return m_printPageSettings;
    }

    public ExecTableColumnMgr getExecPrintColumMgr() {
        return m_execPrintColumMgr;
    }

    public boolean getColumnTips() {
        return m_columnTips;
    }

    public ArLayout getLayoutMgr() {
        return m_layoutMgr;
    }

    public ArColumnLayout getColumnLayouts() {
        return m_columnLayouts;
    }

    public ScannerLayoutConfig getScannerLayoutConfig() {
        return m_scannerLayoutConfig;
    }

    public boolean getHighlightHighLow() {
        return m_highlightHighLow;
    }

    public boolean getColorCodePnl() {
        return m_colorCodePnl;
    }

    public Color getUptickBgColor() {
        return m_uptickBgColor;
    }

    public boolean getShowLegExecOnly() {
        return m_showLegExecOnly;
    }

    public boolean getShowMouseHotkeyTip() {
        return m_showMouseHotkeyTip;
    }

    public boolean getShowCustomerPanel() {
        return m_showCustomerPanel;
    }

    public boolean getShowCustomerPanelInPecentage() {
        return m_showCustomerPanelInPecentage;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getShowCustomerPanelAsValue() {
        return m_showCustomerPanelAsValue;
    }

    public ArAlarms getArAlarms() {
        return m_arAlarms;
    }

    public ClearingRuleList getClearingRuleList() {
        return m_clearingRuleList;
    }

    public MapSecTypeToSorter getMapSecTypeToSorter() {
        return m_mapSecTypeToSorter;
    }

    public boolean getColorOptions() {
        return m_colorOptions;
    }

    public Color getInTheMoneyColor() {
        return m_inTheMoneyColor;
    }

    public Color getOutOfTheMoneyColor() {
        return m_outOfTheMoneyColor;
    }

    public boolean getShowPreviousDaysExecutions() {
        return m_showPreviousDaysExecutions;
    }

    public boolean getNewsColumnsAdded() {
        return m_newsColumnsAdded;
    }

    public boolean getPresetsColumnsAdded() {
        return m_presetsColumnsAdded;
    }

    public boolean getShowVolTip() {
        return m_showVolTip;
    }

    public boolean getShowOrderStatusTip() {
        return m_showOrderStatusTip;
    }

    public boolean getShowTimeStampTip() {
        return m_showTimeStampTip;
    }

    public boolean getPennyPriceWand() {
        return m_pennyPriceWand;
    }

    public boolean getPennyPriceConfirmation() {
        return m_pennyPriceConfirmation;
    }

    public boolean getInstanRemovalBasketOrders() {
        return m_instanRemovalBasketOrders;
    }

    public String getTitlebarText() {
        return m_titlebarText;
    }

    public boolean getIncludeFxPositions() {
        return m_includeFxPositions;
    }

    public boolean getShowToolbarOnDetachedPages() {
        return m_showToolbarOnDetachedPages;
    }

    public boolean getDisplayStocksWithOptsInBold() {
        return m_displayStocksWithOptsInBold;
    }

    public boolean getShowCloseIcon() {
        return m_showCloseIcon;
    }

    public boolean getConsolidateStatus() {
        return m_consolidateStatus;
    }

    public boolean getAllowDetachPages() {
        return m_allowDetachPages;
    }

    public int getLastVersionPrompted() {
        return m_lastVersionPrompted;
    }

    public boolean getPortfolioPageRemovedByUser() {
        return m_portfolioPageRemovedByUser;
    }

    public boolean getPortfolioPageRealizedPnlIntro() {
        return m_portfolioPageRealizedPnlIntro;
    }

    public boolean getScaleColumnsAdded() {
        return m_scaleColumnsAdded;
    }

    public boolean getComboExecColumnAdded() {
        return m_comboExecColumnAdded;
    }

    public boolean getExpandExecColumnAdded() {
        return m_expandExecColumnAdded;
    }

    public int getDrillDownColumn() {
        return m_drillDownColumn;
    }

    public boolean getPositionColumnAutoAdded() {
        return m_positionColumnAutoAdded;
    }

    public String getOrderDialogStructure() {
        return m_orderDialogStructure;
    }

    public boolean getUnrealizedPnlColumnAutoAdded() {
        return m_unrealizedPnlColumnAutoAdded;
    }

    public boolean getRealizedPnlColumnAutoAdded() {
        return m_realizedPnlColumnAutoAdded;
    }

    public String getDefaultOmsBasket() {
        return m_defaultOmsBasket;
    }

    public boolean getTriggerCompressedView() {
        return m_triggerCompressedView;
    }

    public boolean getDisplayTableGridLines() {
        return m_displayTableGridLines;
    }

    public boolean getDisabledAnimation() {
        return m_disabledAnimation;
    }

    public int getRowBrightnessLevel() {
        return m_rowBrightnessLevel;
    }

    public boolean getInsertPagesSorted() {
        return m_insertPagesSorted;
    }

    public boolean getShowZeroPosition() {
        return m_showZeroPosition;
    }

    public boolean getShowDVPZeroPosition() {
        return m_showDVPZeroPosition;
    }

    public boolean getShowAwayZeroPosition() {
        return m_showAwayZeroPosition;
    }

    public boolean getUsePeggedToPrimaryNotRelative() {
        return m_usePeggedToPrimaryNotRelative;
    }

    public boolean getExpireDateAdded() {
        return m_expireDateAdded;
    }

    public boolean getSettlingAdded() {
        return m_settlingAdded;
    }

    public boolean getKeyAdded() {
        return m_keyAdded;
    }

    public boolean getVolColumnsAdded() {
        return m_volColumnsAdded;
    }

    public boolean getOptionTraderVolColumnsAdded() {
        return m_optionTraderVolColumnsAdded;
    }

    public boolean getDisplayedQuotePanelHelp() {
        return m_displayedQuotePanelHelp;
    }

    public boolean getAutoCreateBlotterTicket() {
        return m_autoCreateBlotterTicket;
    }

    public boolean getAutoEditOnFocus() {
        return m_autoEditOnFocus;
    }

    public boolean getAutoResizeColumns() {
        return m_autoResizeColumns;
    }

    public boolean getDisableGUIAnimation() {
        return m_disableGUIAnimation;
    }

    public boolean getIncludeOpeningPositionInPnL() {
        return m_includeOpeningPositionInPnL;
    }

    public boolean getRoundValues() {
        return m_roundValues;
    }

    /**
     * Null until applyHistoryUpgrades has run once.
     */
    public MemoryProvider getOrderRefMemory() {
        return m_orderRefMemory;
    }

    /**
     * Null until a full, non-limited-mode applyHistoryUpgrades run has created it.
     */
    public MemoryProvider getCustomerAccountMemory() {
        return m_customerAccountMemory;
    }

    public boolean getShowPricesOnVolatilityLayout() {
        return m_showPricesOnVolatilityLayout;
    }

    public boolean getPinMarketScanner() {
        return m_pinMarketScanner;
    }

    public boolean getSortTablesOnHeaderClick() {
        return m_sortTablesOnHeaderClick;
    }

    public boolean getUseOldOrderView() {
        return m_useOldOrderView;
    }

    public boolean getShowOrderReversalTooltip() {
        return m_showOrderReversalTooltip;
    }

    public boolean getDisableExpandInlineEditor() {
        return m_disableExpandInlineEditor;
    }

    /**
     * Returns the inverse of getDisableExpandInlineEditor, for callers that need the positive
     * sense.
     */
    public boolean getDisableExpandInlineEditorFlipped() {
        return !m_disableExpandInlineEditor;
    }

    public boolean getHistoricalVolatalityColumnAddedToQuotePanel() {
        return m_historicalVolatalityColumnAddedToQuotePanel;
    }

    public boolean getShowHedgingIconWithSize() {
        return m_showHedgingIconWithSize;
    }

    public boolean getShowSymbolForDerivatives() {
        return m_showSymbolForDerivatives;
    }

    public boolean getShowComboTypeInFrontOfDescription() {
        return m_showComboTypeInFrontOfDescription;
    }

    public boolean getSuppressOthersAlerts() {
        return m_suppressOthersAlerts;
    }

    public boolean getShowMoreOptions() {
        return m_showMoreOptions;
    }

    public boolean getDisplayBuySellMousePointers() {
        return m_displayBuySellMousePointers;
    }

    public String getRapidStkEntry() {
        return m_rapidStkEntry;
    }

    public boolean getAutoAlignment() {
        return m_autoAlignment;
    }

    public boolean getDoNotPromptForMdSubscr() {
        return m_doNotPromptForMdSubscr;
    }

    public void setDisplayAccountType(boolean displayAccountType) {
        m_displayAccountType = displayAccountType;
    }

    public void setDisplayedQuotePanelHelp(boolean displayedQuotePanelHelp) {
        this.m_displayedQuotePanelHelp = displayedQuotePanelHelp;
    }

    public void setExtendedQuotePanel(boolean extendedQuotePanel) {
        this.m_extendedQuotePanel = extendedQuotePanel;
    }

    public void setDisabledAnimation(boolean disabledAnimation) {
        this.m_disabledAnimation = disabledAnimation;
    }

    public void setLastVersionPrompted(int lastVersionPrompted) {
        this.m_lastVersionPrompted = lastVersionPrompted;
    }

    public void setShowCloseIcon(boolean showCloseIcon) {
        this.m_showCloseIcon = showCloseIcon;
    }

    public void setConsolidateStatus(boolean consolidateStatus) {
        this.m_consolidateStatus = consolidateStatus;
    }

    public void setShowLegExecOnly(boolean showLegExecOnly) {
        this.m_showLegExecOnly = showLegExecOnly;
    }

    public void setShowMouseHotkeyTip(boolean showMouseHotkeyTip) {
        this.m_showMouseHotkeyTip = showMouseHotkeyTip;
    }

    public void setShowCustomerPanelInPecentage(boolean showCustomerPanelInPecentage) {
        this.m_showCustomerPanelInPecentage = showCustomerPanelInPecentage;
    }

    public void setShowCustomerPanelAsValue(boolean showCustomerPanelAsValue) {
        this.m_showCustomerPanelAsValue = showCustomerPanelAsValue;
    }

    public void setInTheMoneyColor(Color inTheMoneyColor) {
        this.m_inTheMoneyColor = inTheMoneyColor;
    }

    public void setOutOfTheMoneyColor(Color outOfTheMoneyColor) {
        this.m_outOfTheMoneyColor = outOfTheMoneyColor;
    }

    public void setShowPreviousDaysExecutions(boolean showPreviousDaysExecutions) {
        this.m_showPreviousDaysExecutions = showPreviousDaysExecutions;
    }

    public void setNewsColumnsAdded(boolean newsColumnsAdded) {
        this.m_newsColumnsAdded = newsColumnsAdded;
    }

    public void setPresetsColumnsAdded(boolean presetsColumnsAdded) {
        this.m_presetsColumnsAdded = presetsColumnsAdded;
    }

    public void setPennyPriceWand(boolean pennyPriceWand) {
        this.m_pennyPriceWand = pennyPriceWand;
    }

    public void setPennyPriceConfirmation(boolean pennyPriceConfirmation) {
        this.m_pennyPriceConfirmation = pennyPriceConfirmation;
    }

    public void setInstanRemovalBasketOrders(boolean instanRemovalBasketOrders) {
        this.m_instanRemovalBasketOrders = instanRemovalBasketOrders;
    }

    public void setPortfolioPageRemovedByUser(boolean portfolioPageRemovedByUser){
        this.m_portfolioPageRemovedByUser = portfolioPageRemovedByUser;
    }

    public void setPortfolioPageRealizedPnlIntro(boolean portfolioPageRealizedPnlIntro){
        this.m_portfolioPageRealizedPnlIntro = portfolioPageRealizedPnlIntro;
    }

    public void setScaleColumnsAdded(boolean scaleColumnsAdded){
        this.m_scaleColumnsAdded = scaleColumnsAdded;
    }

    public void setComboExecColumnAdded(boolean comboExecColumnAdded){
        this.m_comboExecColumnAdded = comboExecColumnAdded;
    }

    public void setExpandExecColumnAdded(boolean expandExecColumnAdded){
        this.m_expandExecColumnAdded = expandExecColumnAdded;
    }

    public void setDrillDownColumn(int drillDownColumn){
        this.m_drillDownColumn = drillDownColumn;
    }

    public void setOrderDialogStructure(String orderDialogStructure){
        this.m_orderDialogStructure = orderDialogStructure;
    }

    public void setPositionColumnAutoAdded(boolean positionColumnAutoAdded){
        this.m_positionColumnAutoAdded = positionColumnAutoAdded;
    }

    public void setUnrealizedPnlColumnAutoAdded(boolean unrealizedPnlColumnAutoAdded){
        this.m_unrealizedPnlColumnAutoAdded = unrealizedPnlColumnAutoAdded;
    }

    public void setRealizedPnlColumnAutoAdded(boolean realizedPnlColumnAutoAdded){
        this.m_realizedPnlColumnAutoAdded = realizedPnlColumnAutoAdded;
    }

    public void setDefaultOmsBasket(String defaultOmsBasket){
        this.m_defaultOmsBasket = defaultOmsBasket;
    }

    public void setTriggerCompressedView(boolean triggerCompressedView){
        this.m_triggerCompressedView = triggerCompressedView;
    }

    public void setShowZeroPosition(boolean showZeroPosition) {
        this.m_showZeroPosition = showZeroPosition;
    }

    public void setShowDVPZeroPosition(boolean showDVPZeroPosition) {
        this.m_showDVPZeroPosition = showDVPZeroPosition;
    }

    public void setShowAwayZeroPosition(boolean showAwayZeroPosition) {
        this.m_showAwayZeroPosition = showAwayZeroPosition;
    }

    public void setUsePeggedToPrimaryNotRelative(boolean usePeggedToPrimaryNotRelative) {
        this.m_usePeggedToPrimaryNotRelative = usePeggedToPrimaryNotRelative;
    }

    public void setExpireDateAdded(boolean expireDateAdded) {
        this.m_expireDateAdded = expireDateAdded;
    }

    public void setSettlingAdded(boolean settlingAdded) {
        this.m_settlingAdded = settlingAdded;
    }

    public void setKeyAdded(boolean keyAdded) {
        this.m_keyAdded = keyAdded;
    }

    public void setVolColumnsAdded(boolean volColumnsAdded) {
        this.m_volColumnsAdded = volColumnsAdded;
    }

    public void setOptionTraderVolColumnsAdded(boolean optionTraderVolColumnsAdded) {
        this.m_optionTraderVolColumnsAdded = optionTraderVolColumnsAdded;
    }

    public void setAutoCreateBlotterTicket(boolean autoCreateBlotterTicket) {
        this.m_autoCreateBlotterTicket = autoCreateBlotterTicket;
    }

    public void setAutoEditOnFocus(boolean autoEditOnFocus) {
        this.m_autoEditOnFocus = autoEditOnFocus;
    }

    public void setDisableGUIAnimation(boolean disableGUIAnimation) {
        this.m_disableGUIAnimation = disableGUIAnimation;
    }

    public void setShowPricesOnVolatilityLayout(
            boolean showPricesOnVolatilityLayout) {
        this.m_showPricesOnVolatilityLayout = showPricesOnVolatilityLayout;
    }

    public void setPinMarketScanner(boolean pinMarketScanner) {
        this.m_pinMarketScanner = pinMarketScanner;
    }

    public void setSortTablesOnHeaderClick(boolean sortTablesOnHeaderClick){
        this.m_sortTablesOnHeaderClick = sortTablesOnHeaderClick;
    }

    public void setUseOldOrderView(boolean useOldOrderView){
        this.m_useOldOrderView = useOldOrderView;
    }

    public void setShowOrderReversalTooltip(boolean showOrderReversalTooltip){
        this.m_showOrderReversalTooltip = showOrderReversalTooltip;
    }

    public void setHistoricalVolatalityColumnAddedToQuotePanel(boolean historicalVolatalityColumnAddedToQuotePanel){
        this.m_historicalVolatalityColumnAddedToQuotePanel = historicalVolatalityColumnAddedToQuotePanel;
    }

    public void setDisableExpandInlineEditor(boolean disableExpandInlineEditor){
        this.m_disableExpandInlineEditor = disableExpandInlineEditor;
    }

    public void setShowHedgingIconWithSize(boolean showHedgingIconWithSize){
        this.m_showHedgingIconWithSize = showHedgingIconWithSize;
    }

    public void setSuppressOthersAlerts(boolean suppressOthersAlerts){
        this.m_suppressOthersAlerts = suppressOthersAlerts;
    }

    public void setShowMoreOptions(boolean showMoreOptions){
        this.m_showMoreOptions = showMoreOptions;
    }

    public void setDisplayBuySellMousePointers(boolean displayBuySellMousePointers){
        this.m_displayBuySellMousePointers = displayBuySellMousePointers;
    }

    public void setRapidStkEntry(String rapidStkEntry){
        this.m_rapidStkEntry = rapidStkEntry;
    }

    public void setAutoAlignment(boolean autoAlignment){
        this.m_autoAlignment = autoAlignment;
    }

    /**
     * Looks up the AppContext singleton on each call instead of caching it.
     */
    private AppContext getContext() {
        return AppContext.getInstance();
    }

    /**
     * Completes the settings after they are obtained. It sets up the order-ref memory, stops there
     * in limited mode, and otherwise fills in missing members, loads file-based rules, applies
     * UpgradeHistory-driven one-time changes and pushes values to static UI components. Steps
     * guarded by a history flag run once. Steps guarded only by a null check or by nothing run on
     * every call, so repeated calls re-initialize layouts and reread the sorter map.
     */
    public void applyHistoryUpgrades(AppContext context, UpgradeHistory history) {

        // The list is created before the provider so the provider's getList does not return null
        // after this call.
        if (m_orderRefList == null) {
            m_orderRefList = new ArString();
        }

        // The provider reads the field through getOrderRefList on each call, so it returns
        // whatever list is current, not a copy taken here.
        m_orderRefMemory = new MemoryProvider() {

            @Override
            public ArString getList() {
                return getOrderRefList(UISettings.this);
            }

            @Override
            public DescriptionTag getTag() {
                return TagConstants.ORDER_REF;
            }
        };

        // Limited mode returns here. Layouts, alarms, upgrades, the customer-account memory and
        // the m_version stamp are skipped, so the m_version < 1 step still runs on a later full
        // call.
        if (context.isLimitedMode()) {
            return;
        }

        // settings from versions before 865 get FX positions switched off when running version 865
        if (m_includeFxPositions) {
            if (context.getSettings().getSettingsVersion().getNumber() < 865) {
                // Both tests must hold: stored settings below 865 and exactly build 865 running.
                // On any other build the flag is left as stored.
                if (MenuEntry.VERSION == 865) {
                    m_includeFxPositions = false;
                }
            }
        }

        // Only a missing value gets the default; stored print settings are kept.
        if (m_printPageSettings == null) {
            m_printPageSettings = PrintPageSettings.createDefault();
        }

        if (m_execPrintColumMgr == null) {
            m_execPrintColumMgr = new ExecTableColumnMgr(new ExecTableColumnCollection());
        }
        // Set on every call, so a restored manager also ends up with MAIN_WIN.
        m_execPrintColumMgr.setWinType(WinType.MAIN_WIN);

        if (m_marketValueLayout == null) {
            m_marketValueLayout = MarketValueFactory.createLayout();
        }
        // initialize() runs on every call, for a newly made layout and for a restored one alike;
        // the same holds for the layouts below.
        m_marketValueLayout.initialize();

        if (m_fxPortfolioLayout == null) {
            m_fxPortfolioLayout = PortfolioFactory.createLayout(SectionType.FX_PORTFOLIO);
        }
        m_fxPortfolioLayout.initialize();

        if (m_portfolioLayout == null) {
            m_portfolioLayout = PortfolioFactory.createLayout(SectionType.PORTFOLIO);
        }
        m_portfolioLayout.initialize();

        if (m_portfolioMktValueLayout == null) {
            m_portfolioMktValueLayout = MarketValueFactory.createLayout();
        }
        m_portfolioMktValueLayout.initialize();

        if (m_summaryLayout == null) {
            m_summaryLayout = SummaryLayout.createDefault();
        }
        m_summaryLayout.initialize();

        if (m_marketValueSummaryLayout == null) {
            m_marketValueSummaryLayout = MarketValueSummaryLayout.createDefault();
        }
        m_marketValueSummaryLayout.initialize();

        // prepare and load alarm and clearing rules
        if (m_arAlarms == null) {
            // The alarms file is read only when the container is new. A restored ArAlarms keeps
            // its contents and is not merged with the file.
            StringUtils.log("creating new alarms container");
            m_arAlarms = new ArAlarms();
            loadAlarms(context);
        }

        if (m_clearingRuleList == null) {
            // loadClearingRules may swap this new list for one read from disk.
            StringUtils.log("creating new clearing list container");
            m_clearingRuleList = new ClearingRuleList();
            loadClearingRules(context);
        }

        // prepare sectype to sorter map
        if (m_mapSecTypeToSorter == null) {
            // loadSorterMap reassigns m_mapSecTypeToSorter, so this new map is discarded when the
            // file reads successfully.
            StringUtils.log("creating new sec type sorter container");
            m_mapSecTypeToSorter = new MapSecTypeToSorter();
            loadSorterMap(context);
        } else {
            // A restored map is also reread on each call. When the file exists and deserializes,
            // the restored map is replaced; when it is missing, the restored map stays.
            loadSorterMap(context);
        }

        // One-time upgrade: unless history skips it, the first run forces m_insertPagesSorted to
        // false and marks it done, so a later choice by the user sticks. The field is written
        // directly, so no page sort is triggered.
        if (!history.skipInsertPagesSortedUpgrade()) {
            if (!history.isInsertPagesSortedUpgraded()) {
                m_insertPagesSorted = false;
                history.setInsertPagesSortedUpgraded(true);
            }
        }

        // Same one-time pattern for auto-edit-on-focus: it is forced off once and the history flag
        // stops it from running again.
        if (!history.skipAutoEditOnFocusUpgrade()) {
            if (!history.isAutoEditOnFocusUpgraded()) {
                m_autoEditOnFocus = false;
                history.setAutoEditOnFocusUpgraded(true);
            }
        }

        // push the restored values to the table components
        ManagerContext.setGridLinesVisible(m_displayTableGridLines);
        // Pushed directly rather than through the setters. setDisplayTableGridLines and
        // setRowBrightnessLevel return early when the value is unchanged, so calling them with the
        // stored value would push nothing.
        ActionRenderer.setBrightnessLevel(m_rowBrightnessLevel);
        AvgPriceRegistry.INSTANCE.reload();
        ResizeConfig.setAutoResize(m_autoResizeColumns);

        if (m_customerAccountList == null) {
            m_customerAccountList = new ArString();
        }
        // Like the order-ref provider, it reads m_customerAccountList on each call, so a list
        // replaced later is still seen.
        m_customerAccountMemory = new MemoryProvider() {

            public ArString getList() {
                return getCustomerAccountList(UISettings.this);
            }

            public DescriptionTag getTag() {
                return TagConstants.CUSTOMER_ACCOUNT;
            }
        };

        // The polarity is the reverse of the upgrades above: this one runs only when history asks
        // for it. It then sets GREEN_MID once and records the upgrade.
        if (history.applyUptickColorUpgrade()) {
            if (!history.isUptickColorUpgraded()) {
                m_uptickBgColor = Colors.GREEN_MID;
                history.setUptickColorUpgraded(true);
            }
        }

        // There is no "upgraded" flag here, so unless history skips it, this re-syncs on every
        // call. It takes the column findColumn returns for 15 in the default trading layout as a
        // PAndLColumn. A column that counts daily only gives false (opening position excluded); a
        // null result leaves the current value.
        if (!history.skipOpeningPositionUpgrade()) {
            PAndLColumn pAndLColumn = (PAndLColumn) TradingLayoutType.DEFAULT_LAYOUT.getLayout().getColumns().findColumn(15);
            if (pAndLColumn != null) {
                m_includeOpeningPositionInPnL = !pAndLColumn.isCountDailyOnly();
            }
        }

        // Only for localized runs whose font was never replaced: a stored Verdana font becomes the
        // fallback font at size 10, and the upgrade history records the switch so this happens once.
        if (I18nSupport.isLocalized()) {
            if (!history.isFontReplaced()) {
                if (StringUtils.areEqual("Verdana", m_fontName)) {
                    history.setFontReplaced(true);
                    m_fontName = LayoutListener.FALLBACK_FONT_NAME;
                    m_fontSize = 10;
                }
            }
        }

        // Runs only for settings saved before VERSION 1, deriving the as-value flag as the inverse
        // of the percentage flag. For example, the default percentage true gives as-value false.
        if (m_version < 1) {
            m_showCustomerPanelAsValue = !m_showCustomerPanelInPecentage;
        }
        // Stamping the current VERSION keeps the derivation above from running again.
        m_version = VERSION;
    }

    /**
     * Turning the option off only stores it, and existing page order is kept. Turning it on also
     * sorts all pages now by firing the main frame's sort action with command "ALL", but only once
     * the UI is ready. A failure there is logged and the stored value stays true.
     */
    public void setInsertPagesSorted(boolean insertPagesSorted) {
        m_insertPagesSorted = insertPagesSorted;
        if (!m_insertPagesSorted) {
            return;
        }
        if (!getContext().isUiReady()) {
            return;
        }
        try {
            getContext().getMainFrame().getPageActions().getSortAction().actionPerformed(new ActionEvent(getContext().getMainFrame(), 0, "ALL"));
        } catch (Exception e) {
            StringUtils.log("Unable to sort pages");
        }
    }

    /**
     * Acts only on a real change. It pushes the new level to ActionRenderer and repaints every
     * table TargetMoveListener enumerates, so rows pick up the new colours. Callers must pass 0 to
     * 4 for the colour helpers to index safely.
     */
    public void setRowBrightnessLevel(int rowBrightnessLevel) {
        if (m_rowBrightnessLevel != rowBrightnessLevel) {
            m_rowBrightnessLevel = rowBrightnessLevel;
            ActionRenderer.setBrightnessLevel(m_rowBrightnessLevel);
            TargetMoveListener.forEachTable(new MenuSelectionHandler() {
                public void apply(JTable table) {
                    table.repaint();
                }
            });
        }
    }

    /**
     * GENERIC returns m_avgPricePrecision (default 3) and BLOTTER returns
     * m_blotterAvgPricePrecision (default 5). Any other type falls through to 2. For example,
     * TYPE.BLOTTER gives 5 on fresh settings.
     */
    public int getAvgPricePrecision(TYPE averagePriceFormater$Type) {
        if (averagePriceFormater$Type == TYPE.GENERIC) {
            return m_avgPricePrecision;
        } else {
            if (averagePriceFormater$Type == TYPE.BLOTTER) {
                return m_blotterAvgPricePrecision;
            }
        }
        return 2;
    }

    /**
     * Each field is overwritten only when the type matches it. For example, (BLOTTER, 4) sets
     * blotter precision to 4 and leaves generic at 3. A type that is neither changes nothing, yet
     * its getter still reports 2.
     */
    public void setAvgPricePrecision(TYPE type, int avgPricePrecision) {
        m_avgPricePrecision = type == TYPE.GENERIC ? avgPricePrecision : m_avgPricePrecision;
        m_blotterAvgPricePrecision = type == TYPE.BLOTTER ? avgPricePrecision : m_blotterAvgPricePrecision;
    }

    /**
     * Repaints every display after storing, even when the value did not change. The other tooltip
     * and highlight setters below follow the same pattern.
     */
    public void setColorCodePnl(boolean colorCodePnl) {
        m_colorCodePnl = colorCodePnl;
        getContext().getDisplayNotifier().repaintAll();
    }

    public void setUptickBgColor(Color uptickBgColor) {
        m_uptickBgColor = uptickBgColor;
        getContext().getDisplayNotifier().repaintAll();
    }

    public void setShowVolTip(boolean showVolTip) {
        m_showVolTip = showVolTip;
        getContext().getDisplayNotifier().repaintAll();
    }

    public void setShowOrderStatusTip(boolean showOrderStatusTip) {
        m_showOrderStatusTip = showOrderStatusTip;
        getContext().getDisplayNotifier().repaintAll();
    }

    public void setShowTimeStampTip(boolean showTimeStampTip) {
        m_showTimeStampTip = showTimeStampTip;
        getContext().getDisplayNotifier().repaintAll();
    }

    public void setHighlightHighLow(boolean highlightHighLow) {
        m_highlightHighLow = highlightHighLow;
        getContext().getDisplayNotifier().repaintAll();
    }

    /**
     * Acts only on a change. The workspace layout is recalculated before refreshDisplay so the
     * repaint shows values computed with the new setting.
     */
    public void setIncludeOpeningPositionInPnL(boolean includeOpeningPositionInPnL) {
        if (includeOpeningPositionInPnL != m_includeOpeningPositionInPnL) {
            m_includeOpeningPositionInPnL = includeOpeningPositionInPnL;

            getContext().getWorkspace().getLayoutManager().recalculate();
            refreshDisplay();
        }
    }

    /**
     * Same change-only pattern as the opening-position setter: recalculate first, then repaint and
     * refresh the order table.
     */
    public void setRoundValues(boolean roundValues) {
        if (roundValues != m_roundValues) {
            m_roundValues = roundValues;

            getContext().getWorkspace().getLayoutManager().recalculate();
            refreshDisplay();
        }
    }

    /**
     * Repaints all views, then refreshes the active order table model. When no order table is
     * active it stops after the repaint.
     */
    private void refreshDisplay() {
        getContext().getDisplayNotifier().repaintAll();
        OrderTableModel orderTableModel = getContext().getWorkspace().getOrderTables().getActiveModel();
        if (orderTableModel == null) {
            return;
        }
        orderTableModel.refresh();
    }

    /**
     * Creates each layout holder when missing and then initializes or binds it. m_layoutMgr is
     * initialized before m_columnLayouts is bound to it. The scanner config is handed to
     * PortfolioManager, and only outside limited mode are both layouts applied to the workspace.
     */
    public void initLayouts() {

        if (m_layoutMgr == null) {
            m_layoutMgr = new ArLayout();
        }
        m_layoutMgr.initLayouts(getContext());

        if (m_scannerLayoutConfig == null) {
            m_scannerLayoutConfig = new ScannerLayoutConfig();
        }
        m_scannerLayoutConfig.init(getContext());
        PortfolioManager.getInstance().setScannerLayoutConfig(m_scannerLayoutConfig);

        if (m_columnLayouts == null) {
            m_columnLayouts = new ArColumnLayout();
        }
        m_columnLayouts.bindLayouts(getContext(), m_layoutMgr);

        if (getContext().isLimitedMode()) {
            return;
        }
        getContext().getWorkspace().getLayoutManager().applyLayouts(m_layoutMgr, m_columnLayouts);
    }

    /**
     * Prefers the binary file. If it exists, Alarms objects are read until readObject yields null
     * or the stream ends, and the XML file is never tried. Only when the binary file is absent is
     * the path plus ".xml" parsed.
     */
    private void loadAlarms(AppContext context) {

        // get file from disk
        String fileName = context.getAlarmsFilePath();
        if (FileUtils.exists(fileName)) {
            // create an O/I stream on this file
            ObjectInputStream objectIS = null;
            try {
                objectIS = new ObjectInputStream(new FileInputStream(context.getAlarmsFilePath()));
                Alarms alarms;
                // Each object read is added as it arrives, so an error partway through keeps the
                // alarms read before it.
                while ((alarms = (Alarms) objectIS.readObject()) != null) {
                    m_arAlarms.add(alarms);
                }
                objectIS.close();
            } catch (EOFException e) {
                // end of the stream marks the end of the alarms
            } catch (Exception e) {
                StringUtils.log("Error - " + e);
            } finally {
                try {
                    if (objectIS != null) {
                        objectIS.close();
                    }
                } catch (Exception e_2) {
                }
            }
            // Returning here means the XML fallback is reached only when the binary file does not
            // exist.
            return;
        }

        // get xml file
        fileName += ".xml";
        // The XML name is the binary path with ".xml" appended.
        if (!FileUtils.exists(fileName)) {
            StringUtils.log("no alarms file");
            return;
        }
        try {
            File file = new File(fileName);
            FileInputStream fileInputStream = new FileInputStream(file);
            // Parsing goes into a separate container and is merged with addAll only after parse
            // returns, so an exception from parse leaves m_arAlarms unchanged.
            ArAlarms alarms = new ArAlarms();
            XmlParser.parse(alarms, fileInputStream);
            m_arAlarms.addAll(alarms);
        } catch (Exception e) {
            StringUtils.logException(e);
        }
    }

    /**
     * Reads from the binary file when it exists, replacing m_clearingRuleList with the
     * deserialized object. A null result is replaced by a new empty list. If reading throws, the
     * error is logged and the list passed in by the caller stays. The ".xml" file is tried only
     * when the binary file is absent.
     */
    private void loadClearingRules(AppContext context) {

        // get file from disk
        String fileName = context.getClearingRulesFilePath();
        if (FileUtils.exists(fileName)) {
            FileInputStream fileIS = null;
            try {
                fileIS = new FileInputStream(fileName);
                ObjectInputStream objectIS = new ObjectInputStream(fileIS);
                m_clearingRuleList = (ClearingRuleList) objectIS.readObject();
                objectIS.close();
                if (m_clearingRuleList != null) {
                    return;
                }
                StringUtils.log("failed to load clearing rule from file [" + fileName + "]");
                m_clearingRuleList = new ClearingRuleList();
            } catch (Exception e) {
                StringUtils.logError(e);
            } finally {
                // Closing the underlying FileInputStream releases the file on the success and the
                // failure paths alike.
                closeQuietly(fileIS);
            }
            return;
        }

        // no serialized file found, try the xml file
        fileName += ".xml";
        if (!FileUtils.exists(fileName)) {
            StringUtils.log("no clearing rule file");
            return;
        }

        try {
            File file = new File(fileName);
            FileInputStream fileInputStream = new FileInputStream(file);
            // The field is replaced before parsing, so a parse that throws leaves this new list in
            // place instead of the caller's list.
            m_clearingRuleList = new ClearingRuleList();
            XmlParser.parse(m_clearingRuleList, fileInputStream);
        } catch (Exception e) {
            StringUtils.logException(e);
        }
    }

    /**
     * Reads the binary map when the file exists, with no XML fallback. If reading throws, the
     * field keeps its previous non-null value. The fallback below is reached only when
     * deserialization yields null, and then a new empty map is used. A missing file is logged and
     * the current map kept.
     */
    private void loadSorterMap(AppContext context) {

        // get file from disk
        String fileName = context.getSorterMapFilePath();
        if (FileUtils.exists(fileName)) {
            // create an O/I stream on this file
            FileInputStream fileIS = null;
            try {
                fileIS = new FileInputStream(fileName);
                ObjectInputStream objectIS = new ObjectInputStream(fileIS);
                m_mapSecTypeToSorter = (MapSecTypeToSorter) objectIS.readObject();
            } catch (Exception e) {
                StringUtils.log("Error reading SecDefSettings file - " + e);
            } finally {
                closeQuietly(fileIS);
            }
            if (m_mapSecTypeToSorter != null) {
                return;
            }
            StringUtils.log("failed to load sorter map from file [" + fileName + "]");

            // default map if nothing could be read
            m_mapSecTypeToSorter = new MapSecTypeToSorter();
            return;
        }

        StringUtils.log("no sorter map file");
    }

    /**
     * Null is ignored and any exception from close is swallowed, so it can sit in a finally block
     * without masking the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    /**
     * Hands the portfolio layout to the account manager's registry and returns the same object.
     * Before applyHistoryUpgrades has run, both may be null.
     */
    public PortfolioLayout registerPortfolioLayout() {
        getContext().getAccountManager().getLayoutRegistry().setPortfolioLayout(m_portfolioLayout);
        return m_portfolioLayout;
    }

    public PortfolioLayout registerFxPortfolioLayout() {
        getContext().getAccountManager().getLayoutRegistry().setFxPortfolioLayout(m_fxPortfolioLayout);
        return m_fxPortfolioLayout;
    }

    public MarketValueLayout registerPortfolioMktValueLayout() {
        // Uses AppContext.getInstance directly, the same lookup getContext performs.
        AppContext.getInstance().getAccountManager().getLayoutRegistry().setPortfolioMktValueLayout(m_portfolioMktValueLayout);
        return m_portfolioMktValueLayout;
    }

    public MarketValueLayout registerMarketValueLayout() {
        getContext().getAccountManager().getLayoutRegistry().setMarketValueLayout(m_marketValueLayout);
        return m_marketValueLayout;
    }

    public SummaryLayout getSummaryLayout() {
        return m_summaryLayout;
    }

    /** Whether the windows take the program's own window style (title bar and frame). */
    public boolean isWindowStyleEnabled() {
        return m_windowStyleEnabled;
    }

    public void setWindowStyleEnabled(boolean enabled) {
        m_windowStyleEnabled = enabled;
    }

    public MarketValueLayout getMarketValueLayout() {
        return m_marketValueLayout;
    }

    public MarketValueSummaryLayout getMarketValueSummaryLayout() {
        return m_marketValueSummaryLayout;
    }

    public MarketValueSummaryLayout registerMarketValueSummaryLayout() {
        getContext().getAccountManager().getLayoutRegistry().setMarketValueSummaryLayout(m_marketValueSummaryLayout);
        return m_marketValueSummaryLayout;
    }

    /**
     * Acts only on a change. Each window from the window manager is treated as a Contract2.
     * Windows in option mode always refresh their option panel colours; other windows refresh only
     * when the configured option colour settings are enabled.
     */
    public void setColorOptions(boolean colorOptions) {
        if (m_colorOptions != colorOptions) {
            m_colorOptions = colorOptions;
            boolean colorEnabled = getContext().getConfig().getOptionColorSettings().isEnabled();
            for (Contract2 contract : (List<Contract2>) getContext().getWindowManager().getWindows()) {
                if (contract.getViewState().isOptionMode()) {
                    contract.getOptionPanel().refreshColors();
                } else if (colorEnabled) {
                    contract.refreshColors();
                }
            }
        }
    }

    /**
     * Stores the value and has the monitor panel refresh its rows.
     */
    public void setDisplayStocksWithOptsInBold(boolean displayStocksWithOptsInBold) {
        m_displayStocksWithOptsInBold = displayStocksWithOptsInBold;

        getContext().getMonitorPanel().refreshRows();
    }

    /**
     * Stores the text and defers the title refresh, so the update runs later rather than inside
     * this call.
     */
    public void setTitlebarText(String titlebarText) {
        this.m_titlebarText = titlebarText;
        refreshTitlebarLater();
    }

    /**
     * Posts refreshViews through StringUtils.invokeLater. The Runnable reaches the private method
     * through the static refreshViewsOf accessor.
     */
    public void refreshTitlebarLater() {
        StringUtils.invokeLater(new Runnable() {

            public void run() {
                refreshViewsOf(UISettings.this);
            }
        });
    }

    /**
     * The header and menu owner titles are always updated. The main frame title is updated only
     * once the UI is ready.
     */
    private void refreshViews() {
        getContext().getWorkspace().getHeader().updateTitle();
        getContext().getMenuOwner().updateTitle();
        if (!getContext().isUiReady()) {
            return;
        }
        getContext().getMainFrame().updateTitle();
    }

    /**
     * The change test is taken before the assignment, so listeners fire only when the value really
     * flips. The three setters below use the same pattern.
     */
    public void setIncludeFxPositions(boolean includeFxPositions) {
        boolean changed = m_includeFxPositions != includeFxPositions;
        m_includeFxPositions = includeFxPositions;
        if (!changed) {
            return;
        }
        fireChangeListeners();
    }

    public void setShowSymbolForDerivatives(boolean showSymbolForDerivatives) {
        boolean changed = m_showSymbolForDerivatives != showSymbolForDerivatives;
        m_showSymbolForDerivatives = showSymbolForDerivatives;
        if (!changed) {
            return;
        }
        fireChangeListeners();
    }

    public void setShowComboTypeInFrontOfDescription(boolean showComboTypeInFrontOfDescription) {
        boolean changed = m_showComboTypeInFrontOfDescription != showComboTypeInFrontOfDescription;
        m_showComboTypeInFrontOfDescription = showComboTypeInFrontOfDescription;
        if (!changed) {
            return;
        }
        fireChangeListeners();
    }

    public void setDoNotPromptForMdSubscr(boolean doNotPromptForMdSubscr) {
        boolean changed = m_doNotPromptForMdSubscr != doNotPromptForMdSubscr;
        m_doNotPromptForMdSubscr = doNotPromptForMdSubscr;
        if (!changed) {
            return;
        }
        fireChangeListeners();
    }

    /**
     * Stores the value and has ToolbarManager update all toolbars.
     */
    public void setShowToolbarOnDetachedPages(boolean showToolbarOnDetachedPages) {
        m_showToolbarOnDetachedPages = showToolbarOnDetachedPages;
        ToolbarManager.updateToolbars();
    }

    /**
     * Allowing detach only stores the value. Disallowing it also moves excluded and scanner pages
     * out of trading tabs.
     */
    public void setAllowDetachPages(boolean allowDetachPages) {
        m_allowDetachPages = allowDetachPages;
        if (m_allowDetachPages) {
            return;
        }
        removeUnusedPageItems();
    }

    /**
     * Returns early on an equal value, so ManagerContext is updated only on a real change.
     */
    public void setDisplayTableGridLines(boolean displayTableGridLines) {
        if (m_displayTableGridLines == displayTableGridLines) {
            return;
        }
        m_displayTableGridLines = displayTableGridLines;
        ManagerContext.setGridLinesVisible(m_displayTableGridLines);
    }

    /**
     * Takes excluded and scanner pages out of the trading tabs and disposes the tabs that changed.
     */
    private void removeUnusedPageItems() {

        // Walks every item reachable from the page tree root. ManagedItem trading tabs are
        // skipped.
        ItemIterator itemIterator = getContext().getWorkspace().getPageTree().getRoot().itemIterator();
        Set modifiedPages = new HashSet();
        while (itemIterator.hasNext()) {
            TreeItem treeItem = itemIterator.next().getItem();
            if (treeItem instanceof TradingTab && !(treeItem instanceof ManagedItem)) {
                TradingTab tradingTab = (TradingTab) treeItem;
                // Iterates from the last page down so removing a page does not shift the indexes
                // not yet visited.
                for (int i = tradingTab.getPages().size() - 1; i >= 0; i--) {
                    TabItem tabItem = tradingTab.getPages().get(i);
                    if (tabItem instanceof ExcludedTab) {
                        tradingTab.removePage(tabItem);
                        // Each removed page is re-added to the main frame with the default index
                        // strategy, so it is moved rather than lost.
                        getContext().getMainFrame().addPage(tabItem, TabIndexStrategy.DEFAULT);
                        // Collected in a set so a tab that lost several pages is disposed only
                        // once.
                        modifiedPages.add(tradingTab);
                    } else if (tabItem instanceof ScannerTab) {
                        tradingTab.removePage(tabItem);
                        getContext().getMainFrame().addPage(tabItem, TabIndexStrategy.DEFAULT);
                        modifiedPages.add(tradingTab);
                    }
                }
            }
        }
        // Disposal happens after the tree walk, not during it.
        for (TradingTab modifiedTradingTab : (Set<TradingTab>) modifiedPages) {
            modifiedTradingTab.dispose();
        }
    }

    /**
     * Uses the row for the current brightness level with no adjustment.
     */
    public Color brightenColor(Color c) {
        return brightenColorByLevel(c, 0);
    }

    /**
     * Picks the BRIGHTEN_COLOR_MAP row at level plus adjustment and passes its two numbers to
     * ColorUtils.brighten. For example, level 2 with adjustment 1 uses { 70, 245 }. The sum must
     * stay within 0 to 4 or the array index fails.
     */
    public Color brightenColorByLevel(Color c, int adjustmentLevel) {
        return ColorUtils.brighten(
                c, BRIGHTEN_COLOR_MAP[m_rowBrightnessLevel + adjustmentLevel][0], BRIGHTEN_COLOR_MAP[m_rowBrightnessLevel + adjustmentLevel][1]);
    }

    /**
     * Mirrors the level across the five-row table: index = 5 - level - 1. For example, level 0
     * uses row 4 { 80, 255 }, level 4 uses row 0 { 0, 255 }, and the default level 2 maps to row
     * 2, the same row brightenColor uses.
     */
    public Color darkenColor(Color c) {
        int levelIndex = BRIGHTEN_COLOR_MAP.length - m_rowBrightnessLevel - 1;
        return ColorUtils.brighten(c, BRIGHTEN_COLOR_MAP[levelIndex][0], BRIGHTEN_COLOR_MAP[levelIndex][1]);
    }

    /**
     * Odd rows return the colour unchanged; even rows are scaled by the level's factor. Level 0
     * uses the 0.97f entry instead of the 1.0f at index 0, so at level 3, for example, even rows
     * get 0.93f.
     */
    public Color alternateColor(Color c, boolean even) {
        if (!even) {
            return c;
        }
        if (m_rowBrightnessLevel == 0) {
            return ColorUtils.scale(c, ALTERNATION_COLOR_MAP[1]);
        }
        return ColorUtils.scale(c, ALTERNATION_COLOR_MAP[m_rowBrightnessLevel]);
    }

    /**
     * Unlike alternateColor, level 0 here uses the 1.0f entry, so the beige background keeps its
     * base shade.
     */
    public Color getAlternationBackgroundColor() {
        return ColorUtils.scale(Colors.BEIGE_LIGHT, ALTERNATION_COLOR_MAP[m_rowBrightnessLevel]);
    }

    /**
     * Also pushes the value into the static ResizeConfig so tables follow it at once.
     */
    public void setAutoResizeColumns(boolean value) {
        m_autoResizeColumns = value;
        ResizeConfig.setAutoResize(m_autoResizeColumns);
    }

    /**
     * Writes the static ColumnTipsConfig.enabled as well as the field.
     */
    public void setColumnTips(boolean value) {
        m_columnTips = value;
        ColumnTipsConfig.enabled = value;
    }

    // ------------------------------------------------------------------------
    // Change Listener support
    // ------------------------------------------------------------------------

    private final transient Set m_listeners;

    /**
     * Listeners are held in a HashSet, so the same listener added twice is notified once and one
     * remove drops it.
     */
    public void addChangeListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Builds one event with this object as the source and notifies each registered listener. It
     * iterates the live HashSet, so a listener must not add or remove listeners from inside
     * stateChanged.
     */
    private void fireChangeListeners() {
        ChangeEvent evt = new ChangeEvent(this);
        for (ChangeListener listener : (Set<ChangeListener>) m_listeners) {
            listener.stateChanged(evt);
        }
    }

    /**
     * Static package-level accessor used by the order-ref memory provider to read the current
     * list.
     */
    static ArString getOrderRefList(UISettings uISettings) {
        return uISettings.m_orderRefList;
    }

    /**
     * Static accessor used by the customer-account memory provider to read the current list.
     */
    static ArString getCustomerAccountList(UISettings uISettings) {
        return uISettings.m_customerAccountList;
    }

    /**
     * Lets the Runnable built in refreshTitlebarLater call the private refreshViews.
     */
    static void refreshViewsOf(UISettings uISettings) {
        uISettings.refreshViews();
    }

    /**
     * Transient, so these two flags are left out of Java serialization of this object. They are
     * only set here.
     */
    private transient boolean m_layoutModified;
    private transient boolean m_toolbarModified;

    public void setLayoutModified(boolean layoutModified) {
        m_layoutModified = layoutModified;
    }

    public void setToolbarModified(boolean toolbarModified) {
        m_toolbarModified = toolbarModified;
    }

    /** Whether the user's login grants option R (paid news). */
    public boolean isUiOptionR() {
        return getContext().getUserInfo().getUiOptions().isUiOptionR();
    }

    public boolean isVolumeToggle() {
        return m_volumeToggle;
    }

    public void setVolumeToggle(boolean volumeToggle) {
        m_volumeToggle = volumeToggle;
    }

    public boolean isShowDetail() {
        return m_showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        m_showDetail = showDetail;
    }

    public boolean isPageSettingsEnabled() {
        return m_pageSettingsEnabled;
    }

    /** Whether the volatility columns show their two values side by side. */
    public boolean isSideBySide() {
        return m_sideBySide;
    }

    /** Whether derivative rows show the volatility tooltip. */
    public boolean isVolatilityTooltipEnabled() {
        return m_volatilityTooltipEnabled;
    }

    /** Whether portfolio descriptions show as name.code (symbol mode). */
    public boolean isSymbolMode() {
        return m_symbolMode;
    }

    /** Whether the action check box of the UI settings page is on. */
    public boolean isActionCheckBoxEnabled() {
        return m_actionCheckBoxEnabled;
    }

    public void setActionCheckBoxEnabled(boolean enabled) {
        m_actionCheckBoxEnabled = enabled;
    }

    /** The display option that lets the features' windows resize. */
    public boolean getFeatureSizeFlag() {
        return m_featureSizeFlag;
    }

    /**
     * Writes m_featureSizeFlag, the field getFeatureSizeFlag returns, despite the shorter name.
     */
    public void setSizeFlag(boolean value) {
        m_featureSizeFlag = value;
    }

    public boolean isShowTradeFlag() {
        return m_showTradeFlag;
    }

    public void setShowTradeFlag(boolean show) {
        m_showTradeFlag = show;
    }

    /** Whether a new order opens its order ticket. */
    public boolean isCreateOrderTicket() {
        return m_createOrderTicket;
    }

    public void setCreateOrderTicket(boolean create) {
        m_createOrderTicket = create;
    }

    /** Whether contract descriptions are drawn styled; set once the layouts are refreshed for it. */
    public void setStyledDescription(boolean styled) {
        m_styledDescription = styled;
    }

    /** Whether the display settings apply (the cell editors' watermarks, the fundamentals display); on by default. */
    public boolean isEnabled() {
        return m_enabled;
    }

    /** The style message banners are drawn in: the session's default font. */
    public java.awt.Font getStyle() {
        return jclient.AppContext.getInstance().getDefaultFont();
    }

    /**
     * Declared after the methods, but still an instance field that starts at false.
     */
    private boolean m_combosSpreads;

    /** The display page's combos and spreads row (Configuration_Property28). */
    public boolean isCombosSpreads() {
        return m_combosSpreads;
    }

    public void setCombosSpreads(boolean value) {
        m_combosSpreads = value;
    }

    /**
     * Starts at false, like the other booleans with no constructor default.
     */
    private boolean m_configurationProperty37;

    /** The display page's Configuration_Property37 row. */
    public boolean isConfigurationProperty37() {
        return m_configurationProperty37;
    }

    public void setConfigurationProperty37(boolean value) {
        m_configurationProperty37 = value;
    }
}
