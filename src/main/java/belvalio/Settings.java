/*
 * Holds a session's whole saved configuration as one tree of setting groups. XmlParser fills the
 * fields from an XML file, XmlGenerator writes them back, and the getters and setters hand the
 * groups to the rest of the program. A load runs loadFromFile, then initSettings, then
 * applyDefaults. initSettings creates every group the file lacked: initDefaults always runs, and
 * initRuntime runs only for sessions that are not headless. applyDefaults turns null String fields
 * of the main groups into empty strings, and the load ends with an XML snapshot that hasChanges
 * compares against. A save writes a temporary file, re-reads it into a throwaway instance to
 * verify it, renames it over the target and, for the default file, keeps a per-weekday backup that
 * loadSettingsWithRecovery offers after a failed load.
 */
package belvalio;

import feature.clearing.profiles.ArClearingProfiles;
import feature.company.fundamentals.ActiveSections;
import feature.configure.data_holders.sound.ArSoundRows;
import feature.customerpanel.ListOfCustomerItem;
import feature.destination.FavoriteRoutes;
import feature.messages.Messages;
import feature.selector.ArFeatureUsage;
import feature.selector.ArFeatures;
import feature.selector.FeatureUsage;

import torviria.GatewayMode;

import jalrotor.def.MultiAccountDefault;
import feature.configure.data_holders.TickerRowSettings;
import trader.portfolio.ClientConfig;

import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lannovio.BookWindow;
import lannovio.IRestrictedWindow;
import lannovio.RestrictedWindow;

import norveza.ClickTraderWindow;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;

import jcolumn.ArLayout;
import jcolumn.TradingLayoutType;

import feature.blotter.BlotterLayoutTypes;

import jfa.allocations.AllocationParams;
import jfa.profiles.clearing.ClearingDefaultsList;

import jfix.OrderType;
import jfix.VolType;

import chart.settings.ChartColorMgr;
import chart.settings.TimeSalesConfig;

import pelbetec.MainWinHotkeyMgr;

import ji18n.Language;

import rallero.MarketDataSettings;

import jplugin.PluginSettings;

import belvalio.chart.SharedAnnotationMap;
import belvalio.chart.SharedMarkerMap;
import belvalio.chart.SharedTextAnnotationMap;
import belvalio.chart.TwsChartMarker;

import jtable.basic.TableColumnTips;
import jtable.layout.ArColumnLayout;

import trader.common.data.table.TablePreferences;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarFontResolver;
import jtoolbar.ToolbarItemList;

import veldaren.plaf.ColorSettings;

import jutils.StringUtils;
import jutils.opt.FieldInfo;
import jutils.opt.FieldInfoCache;

import jxmlable.ListOfFileInfos;
import jxmlable.ListOfStrings;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import trader.configuration.SettingsListener;
import trader.workspace.WorkspaceCollection;

import obtator.ji18n.LocaleSettings;
import obtator.belvalio.SettingsBase;
import obtator.jutils.BackupDays;
import obtator.jutils.DayTracker;
import obtator.jutils.FileUtils;
import obtator.jutils.StatusHandler;
import obtator.veldaren.plaf.ThemePalette;

/**
 * An instance is both the live settings and the object that toXml serializes. saveSettings also
 * builds a second, throwaway instance to verify a written file, and that instance runs the same
 * init code. So init steps that reach the session through getSession().getSettings() act on the
 * session's settings object rather than on the instance being initialized.
 */
public class Settings extends SettingsBase
{
    /**
     * Base name of every settings file: "ibg" in gateway mode, otherwise "tws". With "tws" the
     * main file is tws.xml, the write target is tws.tmp, the temporary save is tws.tmp.xml and a
     * backup is tws.<day name>.xml.
     */
    public static final String     ROOT = GatewayMode.isGateway() ? "ibg" : "tws";
    
    public static final String     EXT = ".xml";

    public static boolean bypassFlag;
    /**
     * Extension of the file that writeToFile fills before verification; only a successful rename
     * turns it into the real settings file.
     */
    private static final String    TEMP_EXT = ".tmp";
    
    /**
     * Chooses what getActiveWindowsSettings returns: the placeholder below until
     * setInitializationCompleted(true), and the active workspace's settings after that.
     */
    private transient boolean m_initializationCompleted = false;
    /**
     * Returned while initialization is incomplete, so callers get a non-null object before the
     * workspaces exist; changes made to it belong to no workspace.
     */
    private transient WindowsSettings m_dummyWindowsSettings = new WindowsSettings();
    
    /**
     * The public groups are read directly by the convenience getters and setters further down,
     * which reach into their fields, so these groups must exist before any of those run;
     * initDefaults creates each one that the file lacked.
     */
    public UISettings              m_ui;
    public SystemSettings          m_system;
    public OrderSettings           m_order;
    public ApiSettings             m_api;
    public AnalyticsSettings       m_analytics;
    
    private MibsxSettings          m_mibsx;
    
    public ToolbarSetting          m_toolbarSetting;
    
    private ExportSettings         m_exportSettings;
    private ExportSettings         m_emailExportSettings;
    /**
     * Set by every initSettings and consumed once by onSessionCleanup, which runs the one-shot
     * post-load fixes and then clears it.
     */
    private transient boolean      m_needsCleanup;
    /**
     * XML text as of the last successful load or commit. It stays null until then, and hasChanges
     * treats null as "changed".
     */
    private transient String       m_committedXml;
    /**
     * Result of the most recent saveSettings; commit reads it to decide whether to move the
     * committed snapshot forward.
     */
    private transient boolean      m_saveSucceeded;
    private VolatilitySettings     m_volatility;
    private Preferences            m_preferences;
    private TickerRowSettings      m_tickerRowSettings;
    private ClientConfig           m_clientConfig;
    private PnlSettings            m_pnlSettings;
    private LayoutSettings         m_layoutSettings;
    private boolean                m_enabled;
    private boolean                m_emulatedMode;
    private boolean                m_standalone;
    private boolean                m_defaultEnabled;
    private boolean                m_positionSyncEnabled;
    private boolean                m_consTopEnabled;
    private boolean                m_completedOrdersEnabled;
    private OptionColorSettings    m_optionColorSettings;
    private PortfolioLayoutSettings m_portfolioLayout;
    private SessionSettings        m_sessionSettings;
    private TimeSalesConfig        m_timeSalesConfig;
    /**
     * Built lazily by chartSettings from the time and sales configuration and then reused, unlike
     * the layout sections, which are built anew on each call.
     */
    private transient ChartSection m_chartSection;
    /**
     * Named SettingsChild parts created on demand by getChild; initDefaults ensures the map
     * exists.
     */
    private HashMap                m_children;
    
    private SoundSettings          m_sound;
    private ArSoundRows            m_soundRows;
    
    private WorkspaceCollection    m_workspaceCollection;
    private TraderSettings         m_traderSettings;
    private MainWinHotkeyMgr       m_hotkeyMgr;
    private ListOfFileInfos        m_listOfMostRecentBasketFiles;
    private ListOfStrings          m_listOfMostRecentChartFiles;
    private ChartColorMgr          m_chartColorMgr;
    private WindowsSettings        m_windowsSettgins;
    private SettingsVersion        m_version;
    private MultiAccountDefault    m_acountDefParams;
    private AllocationParams    m_defParams;
    private ClearingDefaultsList   m_defaultClearingMap;
    private ArClearingProfiles    m_arClearingProfiles;
    private SmartRoutingSettings   m_smartRoutingSettings;
    private MiscSettings           m_miscSettings;
    private ArFeatures             m_arFeatures;
    private ArFeatureUsage         m_arLastUsedFeatures;
    private FeatureUsage           m_lastFSAccessTime;
    private OrderDefaultNode       m_orderDefaultRoot;
    private OrderDefaultNode       m_namedOrderDefaultRoot;
    private ListOfCustomerItem     m_customerDisplayedItem;
    private NewsSettings           m_newsSettings;
    private PluginSettings         m_pluginSettings;

    private DisplayType            m_efpDisplay;
    
    private BasketSettings         m_basketSettings;
    /**
     * Declared as the blink-type interface, but initDefaults fills it with an
     * ExecutionWindowSettings, and getExecutionWindowSettings casts back to that class.
     */
    private IBlinkTypeSettings      m_execSettings;
    
    private ArClearingPair        m_clearingPairs;
    
    private UpgradeHistory         m_upgradeHistory;
    
    private ShortSaleSettingsMap   m_shortSaleSettings;
    
    /**
     * Taken from the session's status handler when no saved value exists; initRuntime signals
     * onDone on it at each initialization.
     */
    private StatusHandler          m_diagnostics;
    
    private SharedAnnotationMap    m_sharedAnnotations;
    private SharedMarkerMap        m_sharedMarkers;
    private SharedTextAnnotationMap  m_sharedTextAnnotation;
    private OrderWizardSettings     m_orderWizardSettings;
    private SearchSettings        m_searchSettings;
    /**
     * Read from ColorSettings at each init and written back through AppContext only after a save
     * succeeds, so a failed save leaves the stored palette name as it was.
     */
    private transient String       m_colorPalletName;
    /**
     * Read from the default ini file at init and written back to it after a successful save, in
     * the same way as the palette name.
     */
    private transient boolean      m_useOSTitlePane;
    
    private BobSettings            m_bobSettings;
    
    private ArAwayLocation   m_awayLocations;
    private AccountSettings        m_accountSettings;

    private SizeDisplayType        m_sizeDisplayType;
    private SizeDisplayType        m_slbSizeDisplayType;
    private SizeDisplayType        m_fxSizeDisplayType;
    private PortfolioAggregation   m_portfolioAggregation;
    private MarketDataSettings     m_marketDataSettings;
    private BlotterSettings        m_blotterSettings;
    
    private ActiveSections         m_activeSections;
    private SimilarProductsSettings m_similarProductsSettings;
    private DisplayType            m_slbDisplayType;
    private DividendsSettings      m_dividendsSettings;
    private FavoriteRoutes         m_favoriteRoutes;
    
    /**
     * One-shot actions registered through addCleanupSettings. onSessionCleanup applies and then
     * empties them. Being a HashSet, an action that equals one already added is kept once, and the
     * order in which they apply is not defined.
     */
    private transient HashSet      m_cleanupSettings = new HashSet();
    
    //
    // listeners
    //
    private final transient Set m_listeners = new HashSet();
    /**
     * Fired by notifyListeners after every registered SettingsListener has been called.
     */
    private final transient SettingsNotifier m_settingsNotifier = new SettingsNotifier();
    private boolean m_styleValueEnabled;
    private boolean m_deepRecordingEnabled;
    private boolean m_unifiedSettings;
    private boolean m_scheduleLookupEnabled;
    private boolean m_optionEnabled;
    private boolean m_extraOptionEnabled;
    private boolean m_notifyEnabled;
    private boolean m_connectionFlag;
    /**
     * The auto-save fields below are stored values only; their setters neither save nor notify
     * anyone.
     */
    private boolean m_autoSaveSettings;
    private int m_saveInterval;
    private boolean m_saveOnExit;
    /**
     * Built with this instance, so the table preferences can reach back into these settings.
     */
    private final TablePreferences m_tableSettings = new TablePreferences(this);
    private HashMap                m_properties;
    private PortfolioSettings      m_portfolioSettings;
    private MarketDisplaySettings  m_marketDisplay;
    private RatingsSetting         m_ratingsSetting;
    private HotkeySettings         m_hotkeySettings;
    private ViewSettings           m_viewSettings;
    private DisplayOptions         m_displayOptions;
    private TradingSettings        m_tradingSettings;
    private TooltipSettings        m_tooltipSettings;
    private SizeSettings           m_sizeSettings;
    private QuoteSettings          m_quoteSettings;
    private TipSettings            m_tips;
    private ConnectionSettings     m_connectionSettings;
    /**
     * Reads the eSignal settings from the ini file on demand (see isESignalEnabled), so it holds
     * no copy in the saved XML of its own.
     */
    private final transient ESignalStore m_eSignalStore = new ESignalStore();
    
    
    /*
     * Global Settings
     */
    public ArAwayLocation getAwayLocations()
    {
        return m_awayLocations;
    }
    
    public SystemSettings getSystemSettings()
    {
        return m_system;
    }
    
    public ArClearingPair getClearingPairs()
    {
        return m_clearingPairs;
    }
    
    public WorkspaceCollection getWorkspaceCollection()
    {
        return m_workspaceCollection;
    }
    
    public WindowsSettings getWindowsSettings()
    {
        return m_windowsSettgins;
    }
    
    /** The chart window configuration of the trader settings. */
    public chart.settings.ChartWindowConfig getChartConfig() {
        // The trader settings are created only by initRuntime, so headless sessions get null here.
        return m_traderSettings == null ? null : m_traderSettings.getChartConfig();
    }

    public TraderSettings getTraderSettings() {
        return m_traderSettings;
    }
    
    public MainWinHotkeyMgr getHotkeyMgr() {
        return m_hotkeyMgr;
    }

    public ListOfFileInfos getMostRecentBasketFiles() {
        return m_listOfMostRecentBasketFiles;
    }

    public ListOfStrings getMostRecentChartFiles() {
        return m_listOfMostRecentChartFiles;
    }
    
    public ChartColorMgr getChartColorMgr() {
        return m_chartColorMgr;
    }

    /**
     * @return clone of existing defaults.
     */
    public AllocationParams getDefParams() {
        // Hands out a copy, so a caller may edit the result freely without changing the stored
        // defaults. It is null until initDefaults has created the defaults.
        AllocationParams params = m_defParams;
        params = params != null ? m_defParams.copyParams() : null;
        return params;
    }
    
    /**
     * @return instance not returned by {@link #getDefParams()}.
     */
    public AllocationParams getRawDefParams() {
        // The stored instance itself: changes made through it become the saved defaults at the
        // next save.
        return m_defParams;
    }
    
    public MultiAccountDefault getAccountDefParams() {
        return m_acountDefParams;
    }

    public AccountDefaults getAccountDefaults() {
        // A new wrapper on each call, reading through this instance, so it always reflects the
        // current values.
        return new AccountDefaults(this);
    }

    /**
     * Package-private: callers choose whether the change is announced, and with notify false the
     * listeners and the settings notifier stay silent.
     */
    void setAccountDefParams(MultiAccountDefault accountDefault, boolean notify) {
        m_acountDefParams = accountDefault;
        if (notify) {
            notifyListeners();
        }
    }
    
    public ClearingDefaultsList getDefaultClearingMap()
    {
        return m_defaultClearingMap;
    }
    
    public ArClearingProfiles getClearingProfiles()
    {
        return m_arClearingProfiles;
    }
    
    public SmartRoutingSettings getSmartRoutingSettings() {
        return m_smartRoutingSettings;
    }
    
    public MiscSettings getMiscSettings() {
        return m_miscSettings;
    }
    
    public AnalyticsSettings getAnalyticsSettings() {
        return m_analytics;
    }

    public ArLayout getLayout()
    {
        // Delegates to the UI group's layout manager; it needs m_ui, which initDefaults creates.
        return m_ui.getLayoutMgr();
    }
    
    public UISettings getUiSettings()
    {
        return m_ui;
    }

    /** Whether the title pane's style settings show values (the style settings page's value option). */
    public boolean isStyleValueEnabled()
    {
        return m_styleValueEnabled;
    }

    public void setStyleValueEnabled(boolean enabled)
    {
        m_styleValueEnabled = enabled;
    }

    /** Whether market depth messages are recorded to a log (DeepRecord): a saved flag, off by default. */
    public boolean isDeepRecordingEnabled()
    {
        return m_deepRecordingEnabled;
    }

    /** The tables' popup toggles (sorting on a header click, cell tooltips). */
    public TablePreferences tableSettings()
    {
        return m_tableSettings;
    }

    /** The tools' table layouts (market value, its summary, the summary); the UI settings keep them. */
    public UISettings getLayouts()
    {
        return m_ui;
    }

    public ArFeatures getFeatures()
    {
        return m_arFeatures;
    }

    /** Whether the session's feature of the rule is enabled (its permissions and the user's choice); no rule: enabled. */
    public boolean isEnabled(feature.selector.FeatureRule rule)
    {
        return rule == null || AppContext.getInstance().isFeatureEnabled(rule);
    }
    
    public ArFeatureUsage getLastUsedFeatures()
    {
        return m_arLastUsedFeatures;
    }
    
    public ShortSaleSettingsMap getShortSaleSettings() {
        return m_shortSaleSettings;
    }
    
    public FeatureUsage getLastFSAccessTime() {
        return m_lastFSAccessTime;
    }

    public OrderDefaultNode getOrderDefaultRoot()
    {
        return m_orderDefaultRoot;
    }
    
    public OrderDefaultNode getNamedOrderDefaultRoot()
    {
        return m_namedOrderDefaultRoot;
    }
    
    public ListOfCustomerItem getCustomerDisplayedItem() {
        return m_customerDisplayedItem;
    }
    
    public NewsSettings getNewsSettings() {
        return m_newsSettings;
    }
    
    public ExportSettings getExportSettings() {
        return m_exportSettings;
    }
    
    public ExportSettings getEmailExportSettings() {
        return m_emailExportSettings;
    }
    
    public PluginSettings getPluginSettings() {
        return m_pluginSettings;
    }
    
    public ArSoundRows getSoundRows() {
        return m_soundRows;
    }
    
    public DisplayType getEfpDisplay() {
        return m_efpDisplay;
    }
    
    public DisplayType getSlbDisplayType() {
        return m_slbDisplayType;
    }
    
    public SizeDisplayType getSlbSizeDisplayType() {
        return m_slbSizeDisplayType;
    }
    
    public SizeDisplayType getFxSizeDisplayType() {
        return m_fxSizeDisplayType;
    }
    
    public SizeDisplayType getSizeDisplayType() {
        return m_sizeDisplayType;
    }
    
    public BasketSettings getBasketSettings() {
        return m_basketSettings;
    }
    
    public ApiSettings getApiSettings() {
        return m_api;
    }
    
    public UpgradeHistory getUpgradeHistory() {
        return m_upgradeHistory;
    }
    
    public SharedAnnotationMap getSharedAnnotations() {
        return m_sharedAnnotations;
    }
    
    public SharedMarkerMap getSharedMarkers() {
        return m_sharedMarkers;
    }
    
    public SharedTextAnnotationMap getSharedTextAnnotation() {
        return m_sharedTextAnnotation;
    }
    
    public OrderWizardSettings getOrderWizardSettings() {
        return m_orderWizardSettings;
    }

    public SearchSettings getSearchSettings() {
        return m_searchSettings;
    }
    
    public BobSettings getBobSettings() {
        return m_bobSettings;
    }

    public AccountSettings getAccountSettings() {
        return m_accountSettings;
    }
    
    public PortfolioAggregation getPortfolioAggregation() {
        return m_portfolioAggregation;
    }
    
    public MarketDataSettings getMarketDataSettings() {
        return m_marketDataSettings;
    }
    
    public BlotterSettings getBlotterSettings() {
        return m_blotterSettings;
    }
    
    public MibsxSettings getMibsxSettings() {
        return m_mibsx;
    }
    
    public DividendsSettings getDividendsSettings() {
        return m_dividendsSettings;
    }
    
    public ToolbarSetting getToolbarSetting() {
        return m_toolbarSetting;
    }
    
    public ActiveSections getActiveSections()
    {
        return m_activeSections;
    }

    public SimilarProductsSettings getSimilarProductsSettings()
    {
        return m_similarProductsSettings;
    }
    
    public FavoriteRoutes getFavoriteRoutes() {
        return m_favoriteRoutes;
    }
    
    
    /*
     * Global Setters
     */
    public void setWindowsSettings(WindowsSettings windowsSettings)
    {
        m_windowsSettgins = windowsSettings;
    }
    
    public void setInitializationCompleted(boolean isCompleted)
    {
        m_initializationCompleted = isCompleted;    
    }
    
    public void setWorkspaceCollection( WorkspaceCollection collection) {
        m_workspaceCollection = collection;
    }

    public void setOrderDefaultRoot( OrderDefaultNode root)
    {
        m_orderDefaultRoot = root;
    }
    
    public void setNamedOrderDefaultRoot( OrderDefaultNode root)
    {
        m_namedOrderDefaultRoot = root;
    }
    
    public void setCustomerDisplayedItem( ListOfCustomerItem item) {
        m_customerDisplayedItem = item;
    }
    
    public void setDefaultClearingMap(ClearingDefaultsList map){
        m_defaultClearingMap= map;
    }
    
    public void setClearingProfiles(ArClearingProfiles profiles){
        m_arClearingProfiles = profiles;
    }
    
    public void addCleanupSettings( ICleanupSettings settings) {
        m_cleanupSettings.add( settings);
    }
    
    public void setActiveSections(ActiveSections activeSections)
    {
        m_activeSections = activeSections;
    }

    private AppContext getSession() {
        // Every instance, the verification copy included, reaches the same running session through
        // this call.
        return AppContext.instance();
    }
    
    public static String translate(String msg){
        return Language.translate(msg);
    }
    
    public static String resolveFile( AppContext session, String file) {
        // Plain concatenation: the settings directory already ends with a separator, so a
        // directory of "/home/u/Jts/" and "tws.xml" give "/home/u/Jts/tws.xml".
        return session.getSettingsDir() + file;
    }

    /**
     * The settings directory of the running session, ending with a separator.
     */
    public static String getSettingsDir() {
        return AppContext.instance().getSettingsDir();
    }

    /**
     * Where file choosers for settings related files start.
     */
    public static String getDirectory() {
        return getSettingsDir();
    }

    /**
     * The installation directory, where the program's jars are.
     */
    public static String getJarDirectory() {
        // Comes from the base class's current value, not from the session.
        return getCurrentValue();
    }

    public static String resolvePath(String file) {
        return resolveFile( AppContext.instance(), file);
    }

    public static String getSettingsFilePath(AppContext session) {
        return resolveFile( session, ROOT + Settings.EXT);
    }

    public static String getTempFilePath(AppContext session) {
        return resolveFile( session, ROOT + Settings.TEMP_EXT);
    }
    
    public static String getTempXmlFilePath(AppContext session) {
        return resolveFile( session, ROOT + Settings.TEMP_EXT + Settings.EXT);
    }
    
    public static String getBackupFilePath(AppContext session) {
        // One backup per weekday name, so a save on the same weekday a week later overwrites it.
        // listSettingsFiles later looks for these names.
        return resolveFile( session, joinFileName( ROOT, DayTracker.getDayOfWeekName(), Settings.EXT));
    }
    
    private static String joinFileName( String pre, String post, String ext) {
        // Joins with a dot, e.g. ("tws", "<day>", ".xml") gives "tws.<day>.xml".
        return pre + '.' + post + ext;
    }
    
    
    public SettingsVersion getSettingsVersion() { 
        // A fresh instance has no loaded version and reports the current one. writeToFile always
        // stamps the current version before writing, so a saved file carries the version that
        // wrote it.
        if (m_version  == null) {
            m_version = SettingsVersion.current();
        }
        
        return m_version;
    }
    
    public WindowsSettings getActiveWindowsSettings(){
        // After initialization is marked complete, this needs a workspace collection, which only
        // initRuntime creates.
        return m_initializationCompleted ? m_workspaceCollection.getActiveWorkspace().getWindowsSettings() : m_dummyWindowsSettings;
        }
    
    public void touchLastFSAccessTime() {
        // Needs the feature usage object that initRuntime creates, so headless sessions cannot use
        // it.
        m_lastFSAccessTime.setLastUsed( new Date());
    }

    /**
     * Headless sessions get only the static defaults. UI-bound state such as sound, workspaces,
     * hotkeys, toolbar and annotations stays null, so getters for those return null in headless
     * mode. Settings loaded or made fresh need the one-shot clean-up of the next onSessionCleanup.
     */
    public void initSettings( AppContext session) {
        // Marked before anything else, so the post-load fixes of onSessionCleanup run after any
        // initialization, including the recovery path of a failed load.
        m_needsCleanup = true;
        initDefaults( session);
        // Headless sessions stop here, which leaves every group that initRuntime creates null.
        if (session.isHeadless()) return;
        initRuntime( session);
    }
    
    private void initDefaults( AppContext session) {
        // These two come from outside the XML (the palette and the ini file) on every init,
        // overriding what the instance held.
        m_colorPalletName = ColorSettings.getPaletteName();
        m_useOSTitlePane = IniFile.isUseOSTitlePane(IniFile.getDefault() );

        // Static settings come first
        if (m_awayLocations == null) {
            m_awayLocations = new ArAwayLocation();
        }
        if (m_volatility == null) {
            m_volatility = new VolatilitySettings();
        }
        if (m_preferences == null) {
            m_preferences = new Preferences();
        }
        // Runs on every init, so a volatility group read from the file is linked to the
        // preferences object this instance actually holds.
        m_volatility.setPreferences(m_preferences);
        if (m_tickerRowSettings == null) {
            m_tickerRowSettings = new TickerRowSettings();
        }
        if (m_clientConfig == null) {
            m_clientConfig = new ClientConfig();
        }
        if (m_pnlSettings == null) {
            m_pnlSettings = new PnlSettings();
        }
        if (m_layoutSettings == null) {
            m_layoutSettings = new LayoutSettings();
        }
        if (m_optionColorSettings == null) {
            m_optionColorSettings = new OptionColorSettings();
        }
        if (m_portfolioLayout == null) {
            m_portfolioLayout = new PortfolioLayoutSettings();
        }
        if (m_sessionSettings == null) {
            m_sessionSettings = new SessionSettings();
        }
        if (m_timeSalesConfig == null) {
            m_timeSalesConfig = new TimeSalesConfig();
        }
        if (m_children == null) {
            m_children = new HashMap();
        }
        if (m_properties == null) {
            m_properties = new HashMap();
        }
        if (m_portfolioSettings == null) {
            m_portfolioSettings = new PortfolioSettings();
        }
        if (m_tooltipSettings == null) {
            m_tooltipSettings = new TooltipSettings();
        }
        if (m_sizeSettings == null) {
            m_sizeSettings = new SizeSettings();
        }
        if (m_quoteSettings == null) {
            m_quoteSettings = new QuoteSettings();
        }
        if (m_tips == null) {
            m_tips = new TipSettings();
        }
        if (m_connectionSettings == null) {
            m_connectionSettings = new ConnectionSettings();
        }
        if (m_marketDisplay == null) {
            m_marketDisplay = new MarketDisplaySettings();
        }
        if (m_ratingsSetting == null) {
            m_ratingsSetting = new RatingsSetting();
        }
        if (m_hotkeySettings == null) {
            m_hotkeySettings = new HotkeySettings();
        }
        if (m_viewSettings == null) {
            m_viewSettings = new ViewSettings();
        }
        if (m_displayOptions == null) {
            m_displayOptions = new DisplayOptions();
        }
        if (m_tradingSettings == null) {
            m_tradingSettings = new TradingSettings();
        }
        // With no stored history the settings are treated as a fresh install. apply then runs on
        // every init, whether the history was loaded or made here.
        if (m_upgradeHistory == null) {
            m_upgradeHistory = new UpgradeHistory();
            m_upgradeHistory.setUpgradedInstall(false);
            m_upgradeHistory.setFreshInstall(true);
        }
        m_upgradeHistory.apply(session);
        
        if (m_efpDisplay == null) {
            m_efpDisplay = DisplayType.NORMAL;
        }
        
        if (m_slbDisplayType == null) {
            m_slbDisplayType = DisplayType.SLB_FEE_RATE;
        }
        
        if (m_slbSizeDisplayType == null) {
            m_slbSizeDisplayType = SizeDisplayType.SLB_FEE_RATE;
        }
        
        if (m_sizeDisplayType == null){
            m_sizeDisplayType = SizeDisplayType.FACE_VALUE_SHORT;
        }
        
        if (m_fxSizeDisplayType == null){
            m_fxSizeDisplayType =  SizeDisplayType.FX_MK_MODE;
        }
        
        if (m_clearingPairs == null) {
            m_clearingPairs = new ArClearingPair();
        }
        
        if (m_portfolioAggregation == null) {
            m_portfolioAggregation = PortfolioAggregation.IB_ONLY;
        }
        
        if (m_pluginSettings == null) {
            m_pluginSettings = new PluginSettings();
        }
        // Each group below is created when absent and then initialized on every load, so
        // initialize must cope with both fresh and parsed state.
        m_pluginSettings.initialize();
        
        if (m_shortSaleSettings == null) {
            m_shortSaleSettings = new ShortSaleSettingsMap();
        }
        m_shortSaleSettings.initialize();
        
        // Records whether the execution window settings were missing. If the system settings
        // existed, the file came from a save that lacked them, and blinking is set to NEVER; when
        // both are new, the class's own default blink type stays.
        boolean forExecSettings = false;
        if (m_execSettings == null){
            m_execSettings = new ExecutionWindowSettings();
            forExecSettings = true;
        }
        if (m_system == null) {
	        m_system = new SystemSettings();
        } else if (forExecSettings){
            // existing settings without execution window settings: keep blinking off
            m_execSettings.setBlinkType(TradeBlinkType.NEVER);
        }
        
        // Runs after the block above, so the export groups that copy from m_system see an
        // initialized system group.
        m_system.initialize();

        // Export settings copy from the system group only when they are first created; a loaded
        // export group keeps its own values.
        if (m_exportSettings == null) {
            m_exportSettings = new ExportSettings();
            m_exportSettings.copySettings( m_system);
        }
        m_exportSettings.initialize();
        
        // The e-mail export group is created with a single-space separator set before it copies
        // the system settings.
        if (m_emailExportSettings == null) {
	        m_emailExportSettings = new ExportSettings();
			m_emailExportSettings.setExportSeparator(" ");
	        m_emailExportSettings.copySettings( m_system);
        }
        m_emailExportSettings.initialize();

        if ( m_newsSettings == null) {
            m_newsSettings = new NewsSettings();
        }
        // The news defaults are applied on every init, not only to a new group.
        m_newsSettings.initDefaults();
        
        if (m_marketDataSettings == null) {
            m_marketDataSettings = new MarketDataSettings();
        }
        m_marketDataSettings.initialize();
        
        if (m_api == null) {
            m_api = new ApiSettings();
        }
        // The API group is initialized against the session each time, so it sees the current
        // session's state.
        m_api.init( session);
        
        if (m_order == null) {
	        m_order = new OrderSettings();
        }
        m_order.initialize();
        
        if (m_mibsx == null) {
            m_mibsx = new MibsxSettings();
        }
        
        if (m_miscSettings == null){
            m_miscSettings = new MiscSettings();
        }
        // Each init registers the misc group's listener again and pushes its saved hidden-message
        // state into the messages. toXml does the reverse, storing the messages' state before
        // writing.
        m_miscSettings.registerListener();
        m_miscSettings.applyHiddenMessages();
        
        if (m_dividendsSettings == null) {
            m_dividendsSettings = new DividendsSettings();
        }
        
        if (m_analytics == null)
        {
            m_analytics = new AnalyticsSettings();
        }
        // The analytics group, too, is initialized with the session on every load.
        m_analytics.init(session);
        
        if (m_ui == null) {
	        m_ui = new UISettings();
	    }
        
        // The column layouts come first: the history upgrades below read the default trading layout.
        m_ui.initLayouts();
        // applyHistoryUpgrades gets the history that apply has already processed above, so the
        // upgrade flags it reads are current.
        m_ui.applyHistoryUpgrades( session, m_upgradeHistory);
        
        // A saved order-default root whose own default has a version below 13 gets a copy of the
        // first active child default, or a new DEFAULT one when no child is active, and loses its
        // name. A root at version 12 is replaced; one at 13 keeps its default.
        if ((m_orderDefaultRoot != null) && (m_orderDefaultRoot.getOrderDefault().getVersion() < 13)){
            m_orderDefaultRoot.setOrderDefault(getFirstOrderDefault().copy());
            m_orderDefaultRoot.getOrderDefault().setName(null);
        }
        // Settings with no stored named defaults start with the root default preset alone.
        if (m_namedOrderDefaultRoot == null) {
            m_namedOrderDefaultRoot = new OrderDefaultNode( new OrderDefault( OrderType.DEFAULT));
        }
        
        if (m_smartRoutingSettings == null){
            m_smartRoutingSettings = new SmartRoutingSettings();
        }
        // Smart routing is initialized on every load, whether it was created here or parsed.
        m_smartRoutingSettings.initialize();
        
        // New allocation defaults are initialized once at creation; parsed ones are left as read.
        if (m_defParams == null){
            m_defParams = new AllocationParams();
            m_defParams.initialize();
        }
        // One-time switch: auto-close is turned on once, and the flag that records this goes
        // through the session's settings rather than this instance's own history.
        if (!getSession().getSettings().getUpgradeHistory().isAutoClosePositionsApplied()){
            m_defParams.setAutoClosePositions(true);
            getSession().getSettings().getUpgradeHistory().setAutoClosePositionsApplied(true);
        }
        
        // The multi-account defaults, like the allocation defaults, are initialized only when
        // created here.
        if (m_acountDefParams == null) {
        	m_acountDefParams = new MultiAccountDefault();
        	m_acountDefParams.initialize();
        }
    }
    
    /**
     * UI-bound groups, filled only for sessions with a UI. Each missing group is created, and most
     * are then initialized on every load.
     */
    private void initRuntime( AppContext session) {
        if (m_sound == null) {
	        m_sound = new SoundSettings();
        }
        if (m_soundRows == null) {
	        // New sound rows are built from the sound settings object held just above, so they
	        // share it.
	        m_soundRows = ArSoundRows.create( m_sound);
	    }
        m_soundRows.initialize();
        
        if (m_workspaceCollection == null) {
            m_workspaceCollection = new WorkspaceCollection();
        }
        m_workspaceCollection.init( session);
        
        if (m_hotkeyMgr == null){
            m_hotkeyMgr = new MainWinHotkeyMgr();
        }
        m_hotkeyMgr.init( session);
        
        if (m_traderSettings == null) {
	        m_traderSettings = new TraderSettings();
        }
        // The trader settings are applied to the running client application on each init.
        m_traderSettings.apply( ClientApp.getInstance());

        if (m_toolbarSetting == null) {
			m_toolbarSetting = new ToolbarSetting();
		}
        
        
        // One-time toolbar font change. It runs only when the locale uses local fonts, it has not
        // run before and the saved toolbar font is "Verdana". The font then becomes the resolver's
        // default at size 10, and the history flag stops it from running again.
        if (LocaleSettings.usesLocalFonts() && !m_upgradeHistory.isToolbarFontUpdated() && StringUtils.isEqual("Verdana", m_toolbarSetting.getFontName())) {
        	m_upgradeHistory.setToolbarFontUpdated(true);
            m_toolbarSetting.setFontName(ToolbarFontResolver.DEFAULT_FONT_NAME);
            m_toolbarSetting.setFontSize(10);
        }
        
        if (m_listOfMostRecentBasketFiles == null) {
            m_listOfMostRecentBasketFiles = new ListOfFileInfos();
        }
        if (m_listOfMostRecentChartFiles == null) {
            m_listOfMostRecentChartFiles = new ListOfStrings();
        }
        
        if (m_chartColorMgr == null) {
            m_chartColorMgr = ChartColorMgr.createDefault();
        }

        if (m_defaultClearingMap == null) {
            m_defaultClearingMap = new ClearingDefaultsList();
        }
          
        if (m_arClearingProfiles == null) {
            m_arClearingProfiles = new ArClearingProfiles();
        }

        // features
        if (m_arFeatures == null) {
            m_arFeatures = new ArFeatures();
        }
        m_arFeatures.initialize();
        
        if (m_arLastUsedFeatures == null) {
            m_arLastUsedFeatures = new ArFeatureUsage();
        }
        m_arLastUsedFeatures.initialize();
        
        // A new usage record starts with the current time, so a first session counts as having
        // just used the dialog.
        if (m_lastFSAccessTime == null) {
            m_lastFSAccessTime = new FeatureUsage();
            m_lastFSAccessTime.setFeatureName( "LAST_USED_DIALOG");
            m_lastFSAccessTime.setLastUsed( new Date());
        }
        
        if (m_customerDisplayedItem == null) {
            m_customerDisplayedItem = new ListOfCustomerItem();
        }
        // The customer panel items are initialized on every load, even when parsed from the file.
        m_customerDisplayedItem.initialize();

        
        if ( m_diagnostics == null) {
            m_diagnostics = session.getStatusHandler();
        }
        
        // Runs on every init, whether the handler was saved or just taken from the session.
        m_diagnostics.onDone();
        
        if ( m_basketSettings == null) {
            m_basketSettings = new BasketSettings();
        }
        m_basketSettings.initialize();

        if ( m_orderWizardSettings == null) {
        	m_orderWizardSettings = new OrderWizardSettings();
        }
        // The order wizard settings are initialized against the session each time.
        m_orderWizardSettings.init( session);

        if (m_searchSettings == null) {
            m_searchSettings = new SearchSettings();
        }

        if (m_sharedAnnotations == null)
        {
            m_sharedAnnotations = new SharedAnnotationMap();
        }
        if (m_sharedMarkers == null)
        {
            m_sharedMarkers = new SharedMarkerMap();
        }
        if (m_sharedTextAnnotation == null)
        {
            m_sharedTextAnnotation = new SharedTextAnnotationMap();
        }
        
        if (m_bobSettings == null) {
            m_bobSettings = new BobSettings();
        }
        // Like the other runtime groups, BOB, account and blotter settings get initialize on every
        // load.
        m_bobSettings.initialize();
        
        if (m_accountSettings == null) {
            m_accountSettings = new AccountSettings();
        }
        m_accountSettings.initialize();
        
        if (m_blotterSettings == null) {
            m_blotterSettings = new BlotterSettings();
        }
        m_blotterSettings.initialize();
        
        if (m_similarProductsSettings == null){
            m_similarProductsSettings = new SimilarProductsSettings();
        }

        if (m_favoriteRoutes == null){
            m_favoriteRoutes = new FavoriteRoutes();
        }
        
        // Settings loaded from a file whose version is below 859 switch the legacy notice off: 858
        // disables it, 859 leaves it as is. A fresh instance has no version yet and skips this.
        if (m_version != null) {
        	int version = m_version.getNumber();
			if (version < 859) {
				Messages.LEGACY_SETTINGS_NOTICE.setEnabled(false);
			}
        }
        
        // Settings not yet marked as size-display-updated are reset once to FACE_VALUE_SHORT and
        // then marked. Both paths end by pruning expired chart annotations.
        if (this.m_upgradeHistory.isSizeDisplayUpdated()) {
            removeExpiredAnnotations();
            return;
        }
        
	    m_sizeDisplayType = SizeDisplayType.FACE_VALUE_SHORT;
	    m_upgradeHistory.setSizeDisplayUpdated(true);
        
        removeExpiredAnnotations();
    }
           
    /**
     * Walks each of the three shared chart maps and drops every key whose list counts as expired.
     * The keys are copied into a list first so that entries can be removed while iterating. Each
     * value must be an ArrayList of TwsChartMarker, or the casts fail.
     */
    private void removeExpiredAnnotations()
    {
        boolean expired = false;
        Iterator keys = new ArrayList(m_sharedAnnotations.keySet()).iterator();
        while (keys.hasNext()) {
            String key =  (String) keys.next();
            ArrayList list = (ArrayList) m_sharedAnnotations.get( key);
            expired = isMarkerListExpired(list);
            if (expired) {
                m_sharedAnnotations.remove(key);
            }
        }
        keys = new ArrayList(m_sharedMarkers.keySet()).iterator();
        while (keys.hasNext()) {
            String key =  (String) keys.next();
            ArrayList list = (ArrayList) m_sharedMarkers.get( key);
            expired= isMarkerListExpired(list);
            if (expired) {
                m_sharedMarkers.remove(key);
            }
        }
        keys = new ArrayList(m_sharedTextAnnotation.keySet()).iterator();
        while (keys.hasNext()) {
            String key =  (String) keys.next();
            ArrayList list = (ArrayList) m_sharedTextAnnotation.get( key);
            expired = isMarkerListExpired(list);
            if (expired) {
                m_sharedTextAnnotation.remove(key);
            }
        }
    }
    
    // A missing list counts as expired; otherwise any marker with a past date expires the list.
    private static boolean isMarkerListExpired(ArrayList markerList)
    {
        // An expiration of 0 or less means the marker never expires. Other values are compared as
        // plain integers with today's value from DayTracker, so a single marker below today's
        // value is enough to drop the whole list.
        if (markerList != null) {
            int currentDate = DayTracker.getYearMonthDay();
            Iterator iter = markerList.iterator();
            while (iter.hasNext()) {
            	TwsChartMarker marker = (TwsChartMarker) iter.next();
            	if ((marker.getExpirationDate() > 0) && (marker.getExpirationDate() < currentDate)) {
            		return true;
            	}
            }
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Returns the default of the first active child of the order-default root, in the children's
     * iteration order. With no active child, a new DEFAULT order default is returned; it is not
     * added to the tree.
     */
    private OrderDefault getFirstOrderDefault()
    {
        Iterator iter = m_orderDefaultRoot.getChildren().iterator();
        OrderDefault od;
        while (iter.hasNext()) {
            od = ((OrderDefaultNode) iter.next()).getOrderDefault();
            if (od.isActive()) {
                return od;
            }
        }
        return new OrderDefault( OrderType.DEFAULT);
    }
    
    /*
     * Runtime Settings
     */
    public void setEfpDisplay( DisplayType type) {
        // validate runs before the field changes, then the session's display notifier announces
        // the new type. Listeners are not called here.
        type.validate();
        m_efpDisplay = type;
        getSession().getDisplayNotifier().onDisplayTypeChanged( type);
    }
    
    /**
     * Besides storing the type, this refreshes every market depth window and, for the rebate rate,
     * the click trader windows. It then derives the matching size display type, so callers need
     * only this one setter.
     */
    public void setSlbDisplayType( DisplayType type) {
        type.validate();
        m_slbDisplayType = type;
        getSession().getDisplayNotifier().onDisplayTypeChanged( type);

        // update slb display type for book windows
        List bookWindows = getSession().getWindowRegistry().getWindows( IRestrictedWindow.Type.MARKET_DEPTH_WINDOW);
        for (Iterator iter = bookWindows.iterator(); iter.hasNext(); ) {
            RestrictedWindow rw = (RestrictedWindow) iter.next();
            if (rw instanceof BookWindow) {
                ((BookWindow)rw).updateSlbDisplay();
            }
        }
        
        // update slb display type for clicktrader windows
        if (m_slbDisplayType == DisplayType.SLB_REBATE_RATE) {
            boolean isSlbMsgShown = false;
            List ctWindows = getSession().getWindowRegistry().getWindows( IRestrictedWindow.Type.CLICK_TRADER_WINDOW);
            for (Iterator iter = ctWindows.iterator(); iter.hasNext(); ) {
                RestrictedWindow rw = (RestrictedWindow) iter.next();
                if (rw instanceof ClickTraderWindow) {
                    Contract2 contract = rw.getContract();
                    // Windows with no contract, or whose contract has no SLB restriction, are left
                    // untouched.
                    if (contract == null || !contract.isSlbRestricted()) {
                        continue;
                    }
                    
                    // the message is shown once, for the first such window
                    if (!isSlbMsgShown) {
                        String[] param = { rw.getContract().getSymbol() };
                        Messages.SLB_REBATE_CONTRACT.showWith(param);
                        isSlbMsgShown = true;
                    }
                    
                    // Only windows with an SLB-restricted contract are redrawn, and only when the
                    // rebate rate is chosen.
                    rw.refreshDisplay(false);
                }
            }
        }
        // The size type follows the display type: SLB_REBATE_RATE maps to SLB_REBATE_RATE, and any
        // other type maps to SLB_FEE_RATE.
        SizeDisplayType sizeType;
        if (m_slbDisplayType == DisplayType.SLB_REBATE_RATE) {
            sizeType = SizeDisplayType.SLB_REBATE_RATE;
        }
        else {
            sizeType = SizeDisplayType.SLB_FEE_RATE;
        }
        // That setter is a no-op when the derived type is already set, so listeners fire only on a
        // real change.
        setSlbSizeDisplayType(sizeType);
    }
    
    /**
     * Does nothing when the same type is passed again. A change re-enables both size display
     * messages, clears the notice-shown flag and the API confirmation, and notifies listeners. It
     * also shows the restart message when the session is connected or logged in.
     */
    public void setSizeDisplayType( SizeDisplayType type) {
        if (type != m_sizeDisplayType){
            m_sizeDisplayType =  type;
            getSession().getDisplayNotifier().onSizeDisplayTypeChanged( type);
            Messages.SIZE_DISPLAY_NOTICE.setEnabled( true);
            Messages.SIZE_DISPLAY_WARNING.setEnabled( true);
            getSession().getSettings().getUpgradeHistory().setSizeDisplayNoticeShown( false);
            getSession().getSettings().getApiSettings().setConfirmed( false);
            notifyListeners();
            if (getSession().isConnected() || getSession().isLoggedIn()){
                Messages.SIZE_DISPLAY_RESTART.show();
            }
        }
    }
    
    /**
     * On a change it notifies the display notifier and the listeners; the same type again does
     * nothing.
     */
    public void setFxSizeDisplayType( SizeDisplayType sizeType) {
        if (sizeType != m_fxSizeDisplayType){
            m_fxSizeDisplayType =  sizeType;
            getSession().getDisplayNotifier().onSizeDisplayTypeChanged( sizeType);
            notifyListeners();
        }
    }
    
    /**
     * Private: only setSlbDisplayType changes this type, so the SLB size and display choices stay
     * paired.
     */
    private void setSlbSizeDisplayType( SizeDisplayType type) {
        if (type != m_slbSizeDisplayType){
            m_slbSizeDisplayType =  type;
            getSession().getDisplayNotifier().onSizeDisplayTypeChanged( type);
            notifyListeners();
        }
    }
    
    /**
     * A repeated value leaves the notifier and the listeners silent.
     */
    public void setPortfolioAggregation( PortfolioAggregation portfolioAggregation) {
        if (portfolioAggregation != m_portfolioAggregation) {
            m_portfolioAggregation = portfolioAggregation;
            getSession().getDisplayNotifier().onPortfolioAggregationChanged();
            notifyListeners();
        }
    }

    // do all default initializations here
    public void applyDefaults() {
        // Replaces null String fields of the main groups with "". Headless sessions stop before
        // the sound and toolbar groups, which are null there. Any exception is logged and
        // swallowed, so a failure in one group leaves the groups after it unfilled.
        try {
            setStringDefaults( m_ui);
            setStringDefaults( m_system);
            setStringDefaults( m_order);
            setStringDefaults( m_api);
            setStringDefaults( m_analytics);
            setStringDefaults( m_mibsx);
    	
            if (getSession().isHeadless()) {
                return;
            }
            
            setStringDefaults( m_sound);
            setStringDefaults( m_toolbarSetting);
        }
        catch (Exception ex) {
            StringUtils.logError("Exception in setting the defaults", ex);
        }
    }

    @Override
    public String toString() {
        return "Settings: m_version [" + m_version + "] "
        		+ "m_workspaceCollection [" + m_workspaceCollection + "]";
    }


    
    /**
     * Uses the cached reflective field list of the object's class. It touches only non-static
     * fields typed exactly String and writes "" into those that are null; fields that already hold
     * a value, even "", stay as they are. Errors are logged and rethrown, so applyDefaults sees
     * them.
     */
    public void setStringDefaults( Object obj) throws Exception {
        try {
            Class clazz = obj.getClass();
            FieldInfo[] elements = FieldInfoCache.getInstance().getFields( clazz);
            for (int i = 0; i < elements.length; i++) {
                FieldInfo element = elements[i];
                Class type = element.getType();
                
                if ( String.class == type) {
                    if (Modifier.isStatic(element.getModifiers())) {
                        continue;
                    }
                    element.makeAccessible();
                    Object value = element.getValue( obj); // read
                    if ( value == null) {
                        // write "" default
                        element.setValue( obj, "");
                    }
                }
            }
        } catch (Exception e) {
            StringUtils.logError("Error in setting string defaults", e);
            throw e;
        }
    }

    /*
     * save/load
     */
    public String toXml() {
        // The hidden-message state goes into the misc group first so that the XML carries the
        // current state. This needs the misc group that initDefaults creates, and it is a side
        // effect of every call, including hasChanges.
        m_miscSettings.storeHiddenMessages();
        return XmlGenerator.getXml( this, XmlGenerator.NEW_HEADER);
    }

    /**
     * Saves in steps that each depend on the one before: push window state into the settings,
     * write a temporary file, verify it by parsing, rename it over the target and then, for the
     * default file, copy a backup. A null path means the default settings file.
     */
    public void saveSettings(AppContext session, String path) {
        // Stores the main page first so that its current state is part of the XML written below.
        session.storeMainPage();
        // An open quote matrix window keeps its current rows in its saved content, as the main window's page does.
        java.awt.Frame[] frames = java.awt.Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            // an open time and sales window keeps its contract and is marked to open again at the next start
            if (frames[i] instanceof com.ib.chart.timesales.gui.TimeSalesPanel && frames[i].isDisplayable())
                ((com.ib.chart.timesales.gui.TimeSalesPanel) frames[i]).closeChart(true);
            // Only visible account frames store their settings.
            if (frames[i] instanceof jalrotor.AccountFrame && frames[i].isVisible())
                ((jalrotor.AccountFrame) frames[i]).storeSettings();
            // Only the selected item of a displayable trading tab is saved; its other items are
            // not visited here.
            trader.tab.TabItem item = frames[i] instanceof trader.tab.TradingTab && frames[i].isDisplayable() ? ((trader.tab.TradingTab) frames[i]).getSelectedItem() : null;
            if (item instanceof trader.quotematrix.QuoteMatrixTab)
                ((trader.quotematrix.QuoteMatrixTab) item).getContent().save(item);
            else if (item != null) {
                // the other tool windows write their form into their saved content (the tabs name the hook either way)
                item.saveSettings();
                item.storeSettings();
            }
        }
        // The null-path case alone gets a weekday backup; an explicit path is written without one.
        boolean bDefaultPath = (path == null);
        String relativePath =  bDefaultPath ? Settings.getSettingsFilePath(session) : path;
        StringUtils.log("Saving settings to " + relativePath);
        String tmpName = Settings.getTempFilePath(session);
        
        // Always the same temporary name, so the target is replaced only by the rename step
        // further down.
        boolean writeStatus = writeToFile(tmpName);
        
        //only if the writing was successful then do following verification 
        boolean verifyStatus = writeStatus;
        // Verification is attempted only after a successful write, and the rename only after
        // successful verification.
        if (verifyStatus) {
            StringUtils.log("Verifying saved file");
            verifyStatus = verifySettingsFile(session, tmpName);
            StringUtils.log("Verifying " + (verifyStatus ? "succeeded" : "failed"));
        }
        if (verifyStatus) {
            StringUtils.log("Renaming saved file");
            //Renaming the file to actual file, if we have successful write and verify steps
            verifyStatus = FileUtils.rename(tmpName, relativePath);
            StringUtils.log("Renaming " + (verifyStatus ? "succeeded" : "failed"));
        }
        if (verifyStatus) {
            // keep a dated backup copy of the default settings file
            if (bDefaultPath) {
                String copyFilePath = getBackupFilePath(session);
                StringUtils.log("Copying file " + copyFilePath);
                boolean copyStatus = StringUtils.copyFile(relativePath, copyFilePath);
                StringUtils.log("Copying " + (copyStatus ? "succeeded" : "failed"));
            }
            // The leftover from saveTempSettings is deleted only after a good save, since the real
            // file now holds newer state.
            String tmpTrashFile = getTempXmlFilePath(session);
            StringUtils.log("Deleting file " +tmpTrashFile);
            boolean deleteStatus = FileUtils.delete(tmpTrashFile);
            StringUtils.log("Deleting " + (deleteStatus ? "succeeded" : "failed"));
        }
        // commit reads this to decide whether its snapshot may move forward.
        m_saveSucceeded = verifyStatus;
        if (verifyStatus) {
            // The palette name and the title-pane choice are persisted outside the XML, and only
            // when the save fully succeeded.
            AppContext.storeColorPalletName(m_colorPalletName);
            IniFile.setUseOSTitlePane( IniFile.getDefault(), m_useOSTitlePane);
            StringUtils.log("Done saving settings");
        }
        else {
            // On failure the user sees a dialog naming the target path, and the palette and ini
            // values are not written.
            StringUtils.warn("Error: failed to save settings file " + relativePath);
	        StringUtils.showMessage( session.getMainFrame(), Language.getString("Failed_to_save_settings_file") 
	                + " : " + relativePath);
        }
    }
    
    /**
     * Loads the file into a new instance through the full load path, init included. Only a
     * SettingsParseException makes verification fail.
     */
    private static boolean verifySettingsFile(AppContext session, String filePath) {
        try {
        	Settings candidate = new Settings();
            candidate.loadFromFile( session, filePath);
        }
        catch( SettingsParseException ex) {
            StringUtils.warn("Error: verification failed for settings file " + filePath);
            return false;
        }

        return true;
    }
    
    /**
     * Writes the XML to the temporary name and renames it to the .tmp.xml path, with no
     * verification and no backup. saveSettings deletes that file after a later full save.
     */
    public void saveTempSettings(AppContext session) {
        String filePath = getTempXmlFilePath( session);
        StringUtils.log("Saving settings to temporary file " + filePath);
        String tmpName = Settings.getTempFilePath(session);
        
        boolean writeStatus = writeToFile(tmpName);
        if (writeStatus){
            FileUtils.rename(tmpName, filePath);
        }
        else {
            StringUtils.warn("Error saving temporary file " + filePath);
            return;
        }
        StringUtils.log("Done saving settings");
    }
    
    /**
     * Stamps the current version first, so it is written into the XML. The bytes are UTF-8, and
     * any exception, including one from toXml, is logged and turns into false.
     */
    private boolean writeToFile(String tmpName){
        m_version = SettingsVersion.current();
        
        try {
            FileOutputStream stream = new FileOutputStream( tmpName);
            // In UTF-8, the encoding the XML header names and the reader follows. The stream is
            // closed whether or not the write succeeds.
            try {
                stream.write(toXml().getBytes("UTF-8"));
            } finally {
                stream.close();
            }
        }
        catch (Exception ex) {
            StringUtils.logError("Error writing to the file " + tmpName, ex);
            return false;
        }
        return true;
    }
    
    /**
     * Returns null when serialization throws, so callers must expect null.
     */
    public String getXmlForUpload() {
        String result = null;
        try {
            result = toXml();
        } catch( Exception ex) {
            StringUtils.logError("Error preparing settings for upload " + ex, ex);
        }
        
        return result;
    }
    
    /**
     * Loads the file; on any failure it offers the weekday backups that exist. The user's choice
     * is loaded through this same method, so a bad backup leads to the prompt again. A null choice
     * ends the attempt with false. With no backups, false is returned at once.
     */
    public boolean loadSettingsWithRecovery(AppContext session, String fileToLoad) {
        boolean retVal = true;
        // Kept when loadFromFile returns false without throwing, which is the missing-file case.
        String errorMessage = "File does not exist " + fileToLoad; // a default message
        try {
            retVal = loadFromFile(session, fileToLoad);
        } catch (SettingsParseException sex) {
            StringUtils.logError("Error loading settings file " + fileToLoad, sex);
            errorMessage = sex.getMessage();
            retVal = false;
        } catch (Throwable ex) {
            StringUtils.logError("Error loading settings file " + fileToLoad, ex);
            errorMessage = ex.getMessage();
            retVal = false;
        }

        if (!retVal) {
        	String[] availableSettingsFiles = listSettingsFiles( session);
            if (availableSettingsFiles.length > 0) {
                String message = errorMessage;
                // Read before select runs. When the recovery message was already disabled, a
                // successful recovery then shows the auto-recovery notice with the first error.
                boolean suppressMessage = Messages.SETTINGS_RECOVERY.isEnabled() == false;
                String selectedSettingsFile = (String) Messages.SETTINGS_RECOVERY.select( availableSettingsFiles, message);
                
                if (selectedSettingsFile != null) {
                	String fileName = Settings.resolveFile( session, selectedSettingsFile);
                	retVal = loadSettingsWithRecovery(session, fileName);
                }        	

                if (retVal && suppressMessage) {
                	StringUtils.showMessage( (Component) null, Language.format("AutoRecovery_placeholder", new String[]{errorMessage}));
                }
            }
        }
        
        return retVal;
    }    
    
    /**
     * @param session
     * @return true if parse was successful
     * @throws SettingsParseException
     */
    public boolean loadDefaultSettings( AppContext session) throws SettingsParseException {
    	// Uses the default path built from ROOT and EXT, which gives tws.xml or ibg.xml.
    	return loadFromFile( session, Settings.getSettingsFilePath( session));
    }
    
    /**
     * A missing file returns false without initializing anything. Otherwise the file is parsed
     * into this instance, then initialized, then given string defaults, and the resulting XML
     * becomes the committed snapshot. Any exception is rethrown as a SettingsParseException
     * carrying the file's name.
     */
    public boolean loadFromFile(AppContext session, String fileName)    
    throws SettingsParseException
    {
        File settingsFile = new File(fileName); 
        
        try {
            if (!settingsFile.exists()) {
                StringUtils.warn("Settings : loadFromXMLFile : Could not find settings file " + fileName);
                return false;
            }
            XmlParser.parse( this, new FileInputStream(settingsFile));
            // Must init first
            initSettings( session);
            applyDefaults();

			// Publishes the UI group's column tips into a static field shared by all tables.
			TableColumnTips.columnTips = m_ui.getColumnTips();
            // Recorded only after init and defaults, so a load that changes nothing compares equal
            // in hasChanges.
            m_committedXml = toXml();
            
        } catch (Exception ex) {
            StringUtils.logError("Error reading settings file " + fileName, ex);
            // Recover; the messages keep the hidden state they had, as the file's is not known
            MiscSettings shown = new MiscSettings();
            shown.storeHiddenMessages();
            initSettings( session);
            applyDefaults();
            shown.applyHiddenMessages();
            
            // We have error processing file. Thus further processing is
            // impossible. So, do throw it so caller can process it
            throw SettingsParseException.create( settingsFile.getName(), ex);
        }

        return true;
    }
    
    // lists the backup settings files that exist and are not trivially small
    public static String[] listSettingsFiles( AppContext session) {
        // Asks BackupDays for the previous days of the current weekday and keeps the backup names
        // that pass the size check, in the order given.
        String[] backups = BackupDays.getPreviousDays( DayTracker.getDayOfWeek());
        ArrayList files = new ArrayList();
        for (int i = 0; i < backups.length; i++) {
            String fileName = Settings.joinFileName( Settings.ROOT, backups[i], Settings.EXT);
			if (isValidSettingsFile(session, fileName)) {
                files.add(fileName);
            }
        }
        return (String[])files.toArray( new String[ files.size()]);
    }
    
    private static boolean isValidSettingsFile(AppContext session, String filename) {
        File file = new File(session.getSettingsDir() + filename);
        // Files of 100 bytes or less are skipped: a 100-byte file is rejected and a 101-byte one
        // is listed.
        return file.exists() && file.length() > 100;
    }


    //
    // Convenience methods to access commonly used stuff.
    //
    
    public boolean isShowPct()
    {
        // These convenience getters read the UI group's fields directly, so they need m_ui; the
        // matching setters further down write straight through and notify no one.
        return m_ui.m_showPct;
    }

    public boolean isUseRatios()
    {
        return m_ui.m_useRatios;
    }

    public boolean isAutoMeter()
    {
        return m_ui.m_autoMeter;
    }

    public boolean isBigScaleSizes()
    {
        return m_ui.m_bigScaleSizes;
    }
    
    public boolean isBigScalePrices()
    {
        return m_ui.m_bigScalePrices;
    }
    
    public boolean isRoundOrderSizes()
    {
        return m_ui.m_roundOrderSizes;
    }
    
	public boolean isContractDisplay()
	{
		return  m_ui.m_contractDisplay;
	}

    public int getFontSize()
    {
        return m_ui.m_fontSize;
    }
    
    public String getFontName()
    {
        return m_ui.m_fontName;
    }

    /** The font of the tables: the user's font name and size. */
    public Font getTableFont()
    {
        // Builds a new plain font on each call from the UI group's current name and size.
        return new Font(getFontName(), Font.PLAIN, getFontSize());
    }
    
    public int getDelayForFilled()
    {
        // When the session has delays disabled, a fixed 30 is returned whatever value is stored.
        if (!getSession().isDelayEnabled()) return 30;
        return m_ui.m_delayForFilled;
    }

    public int getDelayForCanceled()
    {
        if (!getSession().isDelayEnabled()) return 10;
        // Likewise a fixed 10 for canceled orders when delays are disabled.
        return m_ui.m_delayForCanceled;
    }
    
    public int getTipIndex()
    {
        return m_ui.m_tipIndex;
    }
    
    public boolean isEnableOrderSort()
    {
        return m_ui.m_enableOrderSort;
    }
    
    public boolean isAutoRemoveFinishedOrder()
    {
        return m_ui.m_autoRemoveFinishedOrder;
    }
    
    public boolean isDisplayServerTime()
    {
    	return m_ui.m_displayServerTime;
    }
    
    public boolean isAlwaysOnTop()
    {
        return m_ui.m_alwaysOnTop;
    }
    
    public boolean isFlashBulletin()
    {
        return m_ui.m_flashBulletin;
    }
    
    public boolean isLastLoginDisplay()
    {
        return m_ui.m_lastLoginDisplay;
    }

    public boolean isColorText()
    {
        return m_ui.m_colorText;
    }

    public boolean isAudit()
    {
        return m_ui.m_audit;
    }
    
    public boolean isAutoRollover()
    {
        return m_ui.m_autoRollover;
    }

    public boolean isUseCondensedComboDesc()
    {
        return m_ui.m_useCondensedComboDesc;
    }
    public boolean isDetachMainTradeWin() {
        return m_ui.m_detachMainTradeWin;
    }

    public boolean isShowLegExecOnly()
    {
        return m_ui.getShowLegExecOnly();
    }

    /** The UI settings keep the layout choices (side by side, volatility tooltips, the layouts). */
    public UISettings getLayoutManager()
    {
        return m_ui;
    }

    public PnlSettings getPnlSettings()
    {
        return m_pnlSettings;
    }

    public LayoutSettings getLayoutSettings()
    {
        return m_layoutSettings;
    }

    /** The saved switch for the public bond columns of the trade layouts (off by default). */
    public boolean isEnabled()
    {
        return m_enabled;
    }

    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;
    }

    /** Whether the session runs emulated (demo) accounts; saved, off by default. */
    public boolean isEmulatedMode()
    {
        return m_emulatedMode;
    }

    /** The account tables' display choices. */
    public ClientConfig getClientConfig()
    {
        return m_clientConfig;
    }

    /** The portfolio aggregation under its short name (PnLCalculator). */
    public PortfolioAggregation X()
    {
        return getPortfolioAggregation();
    }

    public TickerRowSettings getTickerRowSettings()
    {
        return m_tickerRowSettings;
    }

    /** Whether the Edit menu offers the page settings item (a UI setting). */
    public boolean isPageSettingsEnabled()
    {
        return m_ui.isPageSettingsEnabled();
    }

    public Preferences getPreferences()
    {
        return m_preferences;
    }

    public VolatilitySettings getVolatilitySettings()
    {
        return m_volatility;
    }

    /** The display settings are kept with the UI settings. */
    public UISettings getDisplaySettings()
    {
        return m_ui;
    }

    /** Whether values are rounded to the nearest whole number (a UI setting). */
    public boolean isRoundValues()
    {
        return m_ui.getRoundValues();
    }

    public void setRoundValues(boolean roundValues)
    {
        m_ui.setRoundValues(roundValues);
    }

    public boolean isShowMouseHotkeyTip()
    {
        return m_ui.getShowMouseHotkeyTip();
    }
    
    public boolean isShowCustomerPanelInPecentage()
    {
        return m_ui.getShowCustomerPanelInPecentage();
    }
    
    public boolean isShowCustomerPanelAsValue()
    {
        return m_ui.getShowCustomerPanelAsValue();
    }
    
    //
    // orders
    //
    public OrderSettings getOrderSettings()
    {
        return m_order;
    }
    
    /**
     * The order getters also read the order group's fields directly and need initDefaults to have
     * created it.
     */
    public boolean isKing()
    {
        return m_order.m_king;
    }
    
    public boolean isReuseRejectedOrd() {
        return m_order.m_reuseRejectedOrd;
    }
    
    public int getTriggerMethod()
    {
        return m_order.m_triggerMethod;
    }

    public boolean isSaveAsDefaultSize() {
        return m_order.m_saveAsDefaultSize;
    }
    
    public boolean isFilterRfq()
    {
        return m_order.m_filterRfq;
    }
    
    // ui
    public boolean isShowTipAtStartup() { 
        return m_ui.m_showTipAtStartup; 
    }
    
    public String getBrowser(){ 
        return m_ui.m_browser; 
    }
    
    public boolean isShowMultiplierInSecDef(){
    	return m_ui.m_showMultiplierInSecDef;
    }

    
    
    //
    // other
    //
    public boolean isAutoEditOnFocus()
    {
        return m_ui.getAutoEditOnFocus();
    }

    public int getApiPort()
    {
        // The API getters read fields of the API group, which initDefaults creates and initializes
        // with the session.
        return m_api.m_port;
    }

    public boolean isSocketClient()
    {
        return m_api.m_socketClient;
    }
    
    public boolean isAutoOpenOrdDownload() {
        return m_api.m_autoOpenOrdDonwload;
    }
    
    public boolean isFireOpenOrderToApiOnModify() {
        return m_api.m_fireOpenOrderToAPIOnModify;
    }
    
    public boolean isSafety() {
        return m_system.m_safety;
    } 
    
    public String getSystemAccessLevel() {
        return m_system.getAccessLevel();
    } 
    
    public String getLastReadTime(){
        return m_system.m_lastReadTime;
    }
    
    public int getLastReadNumber(){
        return m_system.m_lastReadNumber;
    }
    
   
    public int getCcpSocketBufferSizes(){
        return m_system.m_ccpSocketBufferSizes;
    }
    
    public int getApiSocketBufferSizes(){
        return m_system.m_apiSocketBufferSizes;
    }

    public String getColorPaletteName() {
        return m_colorPalletName;
    }

    /** The colours of the tables: the look and feel's table colours. */
    public ThemePalette getColorScheme() {
        // Builds a new palette object on each call.
        return new ThemePalette("Table");
    }
    
    public boolean isUseOSTitlePane() {
        return m_useOSTitlePane;
    }

    /**
     * Returns the same field as getMibsxSettings; initDefaults creates it, so the value is null
     * only before initialization.
     */
    public MibsxSettings getMibsxSettingsOrNull() {
        return m_mibsx;
    }
    
    public ExecutionWindowSettings getExecutionWindowSettings(){
    	// Relies on initDefaults having created an ExecutionWindowSettings when the field was
    	// empty; any other implementation stored here would fail this cast.
    	return (ExecutionWindowSettings)m_execSettings;
    }
    	
    public boolean isAnalyticsEnabled() {
        return m_analytics.isEnabled();
    }

    public int getLastVersionPrompted() {
    	return m_ui.getLastVersionPrompted();
    }

    /*
     * setters
     */
    public void setUseRatios(boolean useRatios)
    {
        // Setters in this part write the group fields directly and call no listeners; changes
        // reach disk at the next save.
        m_ui.m_useRatios = useRatios;        
    }

    public void setLastVersionPrompted(int counter) {
    	m_ui.setLastVersionPrompted(counter);
    }

    public void setShowPct(boolean showPct)
    {
        m_ui.m_showPct = showPct;
    }

    public void setBigScalePrices(boolean big)
    {
        m_ui.m_bigScalePrices = big;
    }

    public void setRoundOrderSizes(boolean round)
    {
        m_ui.m_roundOrderSizes = round;    
    }

    public void setBigScaleSizes(boolean big)
    {
        m_ui.m_bigScaleSizes = big;
    }

    public void setAutoMeter(boolean autoMeter)
    {
        m_ui.m_autoMeter = autoMeter;
    }
    
    public void setBrowser( String name) {
        m_ui.m_browser = name;
    }

    public void setDelayForFilled(int seconds)
    {
        m_ui.m_delayForFilled = seconds;
    }
    
    public void setDelayForCanceled(int seconds)
    {
        m_ui.m_delayForCanceled = seconds;
    }

    public void setShowTipAtStartup(boolean show) {
        m_ui.m_showTipAtStartup = show;
    }
    
	public void setShowMultiplierInSecDef(boolean showMultiplierInSecDef) {
		this.m_ui.m_showMultiplierInSecDef = showMultiplierInSecDef;
	}

    public void setTipIndex(int tipIndex) {
        m_ui.m_tipIndex = tipIndex;
    }

    public void setAutoRemoveFinishedOrder(boolean remove)
    {
        m_ui.m_autoRemoveFinishedOrder = remove;
    }
    
    public void setEnableOrderSort(boolean enable)
    {
    	m_ui.m_enableOrderSort = enable;
    }
    
    public void setDisplayServerTime(boolean display)
    {
        m_ui.m_displayServerTime = display;
    }
    
    public void setAlwaysOnTop(boolean alwaysOnTop)
    {
        m_ui.m_alwaysOnTop = alwaysOnTop;
    }
    
    public void setFlashBulletin(boolean flashBulletin)
    {
    	m_ui.m_flashBulletin = flashBulletin;
    }
    
    public void setLastLoginDisplay(boolean lastLoginDisplay)
    {
    	m_ui.m_lastLoginDisplay = lastLoginDisplay;
    }

    public void setColorText(boolean colorText) {
        m_ui.m_colorText = colorText;
    }

    public void setFontSize(int fontSize) {
        m_ui.m_fontSize = fontSize;
    }
    public void setFontName(String fontName){
        m_ui.m_fontName = fontName;
    }
    
    public void setContractDisplay(boolean contractDisplay)
    {
        m_ui.m_contractDisplay = contractDisplay;
    }

    public void setAudit(boolean audit)
    {
        m_ui.m_audit = audit;
    }
    
    public void setAutoRollover(boolean autoRollover)
    {
        m_ui.m_autoRollover = autoRollover;
    }
    
    public void setUseUnderlyingForExptRpt( boolean use)
    {
        m_ui.m_useUnderlyingForExptRpt = use;
    }
    
    public void setUseCondensedComboDesc(boolean useCondensedDesc)
    {
        m_ui.m_useCondensedComboDesc = useCondensedDesc;
    }
    
    public void setDetachMainTradeWin( boolean value) {
        m_ui.m_detachMainTradeWin = value;        
    }

    public void setShowLegExecOnly(boolean show)
    {
        m_ui.setShowLegExecOnly(show);
    }
    
    public void setShowCustomerPanelInPecentage(boolean show)
    {
        m_ui.setShowCustomerPanelInPecentage(show);
    }
    
    public void setShowCustomerPanelAsValue(boolean show)
    {
        m_ui.setShowCustomerPanelAsValue(show);
    }

    public void setAutoEditOnFocus(boolean show)
    {
        m_ui.setAutoEditOnFocus(show);
    }

    public void setReuseRejectedOrd(boolean reuse) {
        m_order.m_reuseRejectedOrd = reuse;
    }

    public void setSaveAsDefaultSize( boolean value) {
        m_order.m_saveAsDefaultSize = value;
    }

    public void setApiSocketBufferSizes(int value){
        m_system.m_apiSocketBufferSizes = value;
    }
    
    public void setCcpSocketBufferSizes(int value){
        m_system.m_ccpSocketBufferSizes = value;
    }
    
    public void setLastReadTime(String value){
        m_system.m_lastReadTime = value;
    }
    
    public void setLastReadNumber(int value){
        m_system.m_lastReadNumber = value;
    }
    
    public void setSystemAccessLevel(String value) {
        m_system.setAccessLevel(value);
    }
    
    public void setAutoOpenOrdDownload(boolean value) {
        m_api.m_autoOpenOrdDonwload = value;
    }
    
    public void setFireOpenOrderToApiOnModify(boolean value) {
        m_api.m_fireOpenOrderToAPIOnModify = value;
    }
    
    public void setSocketClient( boolean socketClient) {
        m_api.m_socketClient = socketClient;
    }
    
    public void setApiPort( int port) {
        m_api.m_port = port;
    }

    /**
     * Lets callers request or cancel the one-shot fixes that onSessionCleanup runs next.
     */
    public void setNeedsCleanup(boolean needsCleanup) {
        m_needsCleanup = needsCleanup;
    }

    public void setColorPaletteName(String colorPaletteName) {
        m_colorPalletName = colorPaletteName;
    }
    
    public void setUseOSTitlePane(boolean useOSTitlePane) {
        m_useOSTitlePane = useOSTitlePane;
    }

    /**
     * Runs after a session starts. It reloads the OATS defaults, applies and empties the
     * registered cleanup actions, runs the one-shot post-load fixes when flagged, and in debug
     * mode with OATS logs the OATS defaults.
     */
    public void onSessionCleanup() {
        boolean isOats = getSession().isOatsEnabled() && !getSession().isHeadless();
        if (isOats){
	        getTraderSettings().getOatsConfig().getDefaults().reload( getSession()); //OATS		                
	    }
        
        Iterator iter = m_cleanupSettings.iterator();
        while (iter.hasNext()){
            ICleanupSettings cleanupSettings = (ICleanupSettings)iter.next();
            cleanupSettings.apply();
        }
        
        // Emptied after applying, so each registered action runs at most once per registration.
        m_cleanupSettings.clear();

        // The fixes below run once after each initSettings, because the flag is cleared in both
        // branches.
        if ( m_needsCleanup) {
            getShortSaleSettings().clear();
            getUiSettings().setLayoutModified( false);
            getUiSettings().setToolbarModified( false);

            // add the button to the toolbar if it is missing
            if( getSession().isWhatIfSupported() && m_toolbarSetting != null) {
                // The what-if button is inserted at the toolbar's own insert index only when the
                // session supports it and the toolbar lacks it, so repeated runs never add a
                // second one.
                ToolbarItemList buttons = m_toolbarSetting.getItems();
                int offset = buttons.indexOf(JtsToolbar.WHAT_IF_BUTTON);
                if (offset == -1){
                    buttons.add( JtsToolbar.getInsertIndex(buttons), JtsToolbar.WHAT_IF_BUTTON);
                }
            }
            
            //Change the default layout
            if ( getSession().getUserInfo().isNewUser()) {
                // New users get a fixed set of column flags on the default trading layout.
                TradingLayoutType.DEFAULT_LAYOUT.getLayout().getSettings().setColumnFlags( 3060);
            }
            
            m_needsCleanup = false;
        }
        else {
            m_needsCleanup = false;
        }
        
        // Headless sessions skip the debug logging below.
        if( getSession().isHeadless()) {
            return;
        }

        if( isOats && StringUtils.isDebugEnabled()) {
            try {
                StringUtils.warn("Old OATS defaults:\n" + getTraderSettings().getOatsConfig().getDefaults().summarize());
                StringUtils.warn("New OATS defaults:\n" + getTraderSettings().getOatsConfig().getDefaults().getUpdatedDefaults().describe());

                // Without a metrics panel the session's account is described; with one, its
                // product types are, and the account stays null.
                String account = null;
                List productType = null;
                if( getSession().getMetricsPanel() == null) {
                    account = getSession().getAccount();
                }
                else {
                    productType = getSession().getMetricsPanel().getProductTypes();
                }

                String oatsSettings = getTraderSettings().getOatsConfig().describeForOrder( account, productType);
                StringUtils.warn("OATS settings to be used on order:\n" + oatsSettings);
            } catch( Exception ex) {
                // Diagnostic output only, so an exception here is logged and the cleanup still
                // completes.
                StringUtils.logException( ex);
            }
        }
    }

	/**
	 * Removes the scanner layouts from the saved column layouts. A missing UI group or layout set
	 * is a no-op, and exceptions are logged rather than thrown.
	 */
	public void refreshColumnLayout() {
		try {
			UISettings uiSettings = getUiSettings();
			if (uiSettings == null) {
				return;
			}
			ArColumnLayout layout = uiSettings.getColumnLayouts();
			if (layout == null) {
				return;
			}
			layout.removeScannerLayouts();
		} catch (Exception e){
			StringUtils.logException(e);
		}
	}


    //
    // listeners
    //
    public void addListener(SettingsListener listener) {
        // Kept in a HashSet, so adding the same listener twice still calls it once, and calls
        // follow no defined order.
        m_listeners.add( listener);
    }
    
    public void removeListener(SettingsListener listener) {
        m_listeners.remove( listener);
    }
    
    /**
     * A listener that throws stops the loop, and then neither the remaining listeners nor the
     * settings notifier are called.
     */
    private void notifyListeners() {
        Iterator it = m_listeners.iterator();
        while (it.hasNext()) {
            ((SettingsListener)it.next()).settingsChanged();
        }
        m_settingsNotifier.fireSettingsChanged();
    }

    /** The notifier the windows listen to for changes of the settings. */
    public SettingsNotifier getSettingsNotifier() {
        return m_settingsNotifier;
    }

    /** Whether the settings differ from what was last loaded or committed. */
    public boolean hasChanges() {
        // Compares a full regeneration of the XML with the snapshot, so any field that toXml
        // writes counts as a change. Until a load or a commit succeeds the snapshot is null and
        // this is true.
        return m_committedXml == null || !m_committedXml.equals(toXml());
    }

    /** Saves the settings to the settings file; they count as unchanged after that. */
    public void commit() {
        // The snapshot moves forward only when the save succeeded; after a failed save, hasChanges
        // keeps reporting changes.
        saveSettings(getSession(), null);
        if (m_saveSucceeded)
            m_committedXml = toXml();
    }

    /** Reads the settings file again into this instance. */
    public void reload() {
        // Committed settings are what the file holds; the pages keep editing these objects.
        if (!hasChanges())
            return;
        // Reloads the default file through the recovery path into this same instance, which also
        // resets the snapshot on success.
        loadSettingsWithRecovery(getSession(), getSettingsFilePath(getSession()));
    }

    /**
     * The configuration window's edits stay in its pages until Apply or Save commit them, and its
     * close resets those pages; what the settings hold beyond the last commit is the session's own
     * (a page's moved or resized column, in the layout its table shows), kept for the next save.
     * Reading the file again here would give the settings new objects that the open pages and the
     * session no longer hold.
     */
    public void discard() {
    }

    /** Whether the session runs standalone, with no prices to wait for; saved, off by default. */
    public boolean isStandalone() {
        return m_standalone;
    }

    /** Whether the account defaults apply when the session keeps no per-account settings. */
    public boolean isDefaultEnabled() {
        return m_defaultEnabled;
    }

    /** Whether realtime trades publish their position to the trade store; saved, off by default. */
    public boolean isPositionSyncEnabled() {
        return m_positionSyncEnabled;
    }

    /** Whether the diagnostics window shows its ConsTop page; saved, off by default. */
    public boolean isConsTopEnabled() {
        return m_consTopEnabled;
    }

    /** Whether the diagnostics window shows its Completed Orders page; saved, off by default. */
    public boolean isCompletedOrdersEnabled() {
        return m_completedOrdersEnabled;
    }

    /** Whether the eSignal feed is enabled in the eSignal section of jts.ini (the eSignal settings page). */
    public boolean isESignalEnabled() {
        // Reads the ini file through the store on each call, so it reflects edits made outside
        // these settings.
        return getESignalStore().load().isEnabled();
    }

    /** The store of the eSignal feed's settings (jts.ini). */
    public ESignalStore getESignalStore() {
        return m_eSignalStore;
    }

    public OptionColorSettings getOptionColorSettings() {
        return m_optionColorSettings;
    }

    /** The portfolio layout's saved choice (legs shown). */
    public PortfolioLayoutSettings getPortfolioLayout() {
        return m_portfolioLayout;
    }

    public SessionSettings getSessionSettings() {
        return m_sessionSettings;
    }

    // The sections of the configuration that edit column layouts: each finds its layouts among
    // the saved ones.

    public LayoutSection alertsSettings() {
        // Each call builds a new section over the given layout types; chartSettings instead keeps
        // one.
        return new LayoutSection(new TradingLayoutType[] { TradingLayoutType.ALERTS_ORDERS_LAYOUT });
    }

    public ChartSection chartSettings() {
        // Created on first use from the time and sales configuration, which initDefaults creates,
        // and reused afterwards.
        if (m_chartSection == null) {
            m_chartSection = new ChartSection(m_timeSalesConfig);
        }
        return m_chartSection;
    }

    public LayoutSection fundamentalsSettings() {
        return new LayoutSection(new TradingLayoutType[] { TradingLayoutType.FUNDAMENTALS_LAYOUT,
                TradingLayoutType.FUTURES_EFP_LAYOUT, TradingLayoutType.COMPANY_RESEARCH_OPTION_CHAIN_LAYOUT });
    }

    public LayoutSection marketDepthSettings() {
        return new LayoutSection(new TradingLayoutType[] { TradingLayoutType.LEVEL2_WINDOW_LAYOUT });
    }

    public LayoutSection optionTraderSettings() {
        return new LayoutSection(new TradingLayoutType[] { TradingLayoutType.OPT_TRADER_LAYOUT,
                TradingLayoutType.OPTION_TRADER_ORDER_LAYOUT });
    }

    public LayoutSection ordersSettings() {
        return new LayoutSection(new TradingLayoutType[] { BlotterLayoutTypes.ORDERS_LAYOUT });
    }

    public LayoutSection spreadTraderSettings() {
        return new LayoutSection(new TradingLayoutType[] { TradingLayoutType.SPREAD_TRADER_HEADER_LAYOUT });
    }

    /** The named part of the settings, created and kept on first use. */
    public SettingsChild getChild(String name) {
        // The first request for a name stores the new child in the map, so later calls with the
        // same name get the same object. The map comes from initDefaults.
        SettingsChild child = (SettingsChild) m_children.get(name);
        if (child == null) {
            child = new SettingsChild();
            m_children.put(name, child);
        }
        return child;
    }

    /** Whether volatilities show in daily units: the volatility settings' type is daily. */
    public boolean useDailyVolatility() {
        // True only when the volatility group's type is exactly DAILY.
        return getVolatilitySettings().getVolType() == VolType.DAILY;
    }

    /** The option volatility choice of the settings pages (OptionVolatilityItem). */
    public boolean isOptionVolatilityEnabled() {
        return getVolatilitySettings().isShowOptionPricesVolatility();
    }

    /** Saved named values (such as the splash ads' address), read back with getString. */
    public HashMap properties() {
        // Created lazily as well, so a caller gets a map even before initDefaults has run.
        if (m_properties == null) {
            m_properties = new HashMap();
        }
        return m_properties;
    }

    /** The saved value of the name, or null when none is set. */
    public String getString(String key) {
        Object value = properties().get(key);
        // Any stored value is returned through its toString, so non-String values come back as
        // text.
        return value == null ? null : value.toString();
    }

    /** The portfolio window's saved menu choices. */
    public PortfolioSettings getPortfolioSettings() {
        return m_portfolioSettings;
    }

    public MarketDisplaySettings getMarketDisplay() {
        return m_marketDisplay;
    }

    public RatingsSetting getRatingsSetting() {
        return m_ratingsSetting;
    }

    public HotkeySettings getHotkeySettings() {
        return m_hotkeySettings;
    }

    public ViewSettings getViewSettings() {
        return m_viewSettings;
    }

    public DisplayOptions getDisplayOptions() {
        return m_displayOptions;
    }

    public TradingSettings getTradingSettings() {
        return m_tradingSettings;
    }

    /** What the price columns' tooltips show (short text line, exchange). */
    public TooltipSettings getTooltipSettings() {
        return m_tooltipSettings;
    }

    /** How the scanner rows show their size (labels, hidden keys, size value, flag, threshold). */
    public SizeSettings getSizeSettings() {
        return m_sizeSettings;
    }

    /** Whether the compact layout is used (the saved layout choice). */
    public boolean isCompactMode() {
        return m_layoutSettings.isCompact();
    }

    /** The order settings page's quote choices (basis quote). */
    public QuoteSettings getQuoteSettings() {
        return m_quoteSettings;
    }

    /** The saved connection choices (the reconnect pause). */
    public ConnectionSettings getConnectionSettings() {
        return m_connectionSettings;
    }

    /** Whether a similar products scan without paid data asks for all delayed products (its saved choice). */
    public boolean isIncludeAllDelayed() {
        // The similar products group is created only by initRuntime, so a headless session gets
        // false here.
        return m_similarProductsSettings != null && m_similarProductsSettings.isIncludeAllDelayed();
    }

    /** Whether charts show their tooltips: the chart window configuration's tooltip switch (on without one). */
    public boolean isChartTooltipsEnabled() {
        chart.settings.ChartWindowConfig config = getChartConfig();
        return config == null || config.isTooltipEnabled();
    }

    /** Whether debug messages are logged: the program's debug mode (StringUtils.isDebug). */
    public boolean isDebugLogging() {
        return StringUtils.isDebug();
    }

    /** The one-time tips' saved state (the scanner tip). */
    public TipSettings getTips() {
        return m_tips;
    }

    /** Whether charts edit their settings in the one combined chart settings dialog: a saved flag, off by default. */
    public boolean isUnifiedSettings() {
        return m_unifiedSettings;
    }

    /** Whether an order's trading schedule is looked up through its linked contract or other leg: a saved flag, off by default. */
    public boolean isScheduleLookupEnabled() {
        return m_scheduleLookupEnabled;
    }

    /** The configuration's session options (general settings, API connection, auto save), kept with the settings. */
    public boolean isOptionEnabled() {
        return m_optionEnabled;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        m_optionEnabled = optionEnabled;
    }

    public boolean isExtraOptionEnabled() {
        return m_extraOptionEnabled;
    }

    public void setExtraOptionEnabled(boolean extraOptionEnabled) {
        m_extraOptionEnabled = extraOptionEnabled;
    }

    public boolean isNotifyEnabled() {
        return m_notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        m_notifyEnabled = notifyEnabled;
    }

    public boolean getConnectionFlag() {
        return m_connectionFlag;
    }

    public void setConnectionFlag(boolean connectionFlag) {
        m_connectionFlag = connectionFlag;
    }

    public boolean isAutoSaveSettings() {
        return m_autoSaveSettings;
    }

    public void setAutoSaveSettings(boolean autoSaveSettings) {
        m_autoSaveSettings = autoSaveSettings;
    }

    public int getSaveInterval() {
        return m_saveInterval;
    }

    public void setSaveInterval(int saveInterval) {
        m_saveInterval = saveInterval;
    }

    public boolean isSaveOnExit() {
        return m_saveOnExit;
    }

    public void setSaveOnExit(boolean saveOnExit) {
        m_saveOnExit = saveOnExit;
    }

    /**
     * The subscription the subscription manager opens at: the saved value of that name; without one
     * it opens at its main page.
     */
    public String getSubscriptionContext() {
        // Looks up the "SubscriptionContext" entry of the saved properties; null when unset.
        return getString("SubscriptionContext");
    }

    /**
     * Created with this instance at construction, like the table preferences.
     */
    private final LegSettings m_legSettings = new LegSettings(this);

    /** The settings of combo legs (the blotter's order dialog applies them when it shows a combo report's legs). */
    public LegSettings getLegSettings() {
        return m_legSettings;
    }

    private boolean m_tooltipInPlotArea;

    /** Whether a chart's tooltip is shown at the top left of the plot area under the pointer. */
    public boolean isTooltipInPlotArea() {
        return m_tooltipInPlotArea;
    }

    /**
     * One object per settings instance, handed out by display().
     */
    private final DisplaySettings m_displaySettings = new DisplaySettings();

    /** What the price cells show beside their prices (the Last column's size, units, trade date and time, price styles). */
    public DisplaySettings display() {
        return m_displaySettings;
    }

    /**
     * Four display flags for price cells, each false until something sets it.
     */
    public static class DisplaySettings {
        private boolean m_showSizeWithPrice;
        private boolean m_showSizeUnits;
        private boolean m_showFullDateTime;
        private boolean m_showPriceStyles;

        public boolean showSizeWithPrice() {
            return m_showSizeWithPrice;
        }

        public boolean showSizeUnits() {
            return m_showSizeUnits;
        }

        public boolean showFullDateTime() {
            return m_showFullDateTime;
        }

        public boolean showPriceStyles() {
            return m_showPriceStyles;
        }
    }

    /** Whether the chart window's configuration shows its chart page; off unless the user's settings turn it on. */
    private boolean m_chartConfigEnabled;

    public boolean isChartConfigEnabled() {
        return m_chartConfigEnabled;
    }

    /**
     * Null until set.
     */
    private String m_imageKey;

    /** The key of the image the image preview shows. */
    public String imageKey() {
        return m_imageKey;
    }
}
