package jclient;

import app.ref.ContractLoader;
import belvalio.OrderDefaultNode;
import belvalio.OrderDefaultSet;
import belvalio.WindowsSettings;
import com.ib.chart.QueryCallback;
import com.ib.chart.charting.alert.AlertStore;
import com.ib.nia.omed.model.control.Control;
import com.ib.nia.omed.view.seriesnav.DividendService;
import feature.bulletin.BulletinManager;
import feature.clearing.OrderRouter;
import feature.group.GroupManager;
import feature.selector.FeatureHandler;
import feature.selector.FeatureRegistry;
import feature.selector.FeatureRule;
import feature.selector.FeatureUsage;
import feature.selector.Features;
import feature.selector.Selectors;
import feature.subscription.Subscriptions;
import feature.timerange.TradingSession;
import formatting.Formatter;
import jalrotor.AccountData;
import jalrotor.def.AccountSpec;
import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import ji18n.Language;
import obtator.belvalio.JtsSettings;
import jconnection.ConnectionConfig;
import jfa.FAController;
import jfix.Branding;
import jfix.DimensionMessage;
import jfix.FixDictionary;
import jfix.FixReader;
import jfix.FixRequest;
import jfix.FuseEvent;
import jfix.WarningGroups;
import jfix.MetricsPanel;
import jfix.ReqIdValueField;
import jfix.RequestIds;
import jsecdef.ContractSelectionHandler;
import jutils.Dialogs;
import jutils.PopupManager;
import jutils.UpdateListener;
import obtator.jclient.login.UserInfo;
import obtator.jutils.StatusHandler;
import pelbetec.HotkeyMgr;
import renretec.UnderlyingSource;
import scanner.Scanner;
import scanner.similarproducts.SimilarProductsService;
import solleza.settings.DataSettings;
import talrenex.Portfolio;
import talrenex.Registry;
import trader.common.WindowManager;
import trader.common.WindowRegistry;
import trader.common.order.OrderService;
import trader.configuration.gui.ConfigDialog;
import trader.order.OrderMessages;
import trader.portfolio.AccountManager;
import trader.portfolio.AccountSettings;
import chart.settings.ManagerContext;
import trader.portfolio.PortfolioRegistry;
import trader.action.TicketsView;
import trader.tab.ClickTraderWindow;
import trader.tab.TradingTab;
import trader.tab.TabContext;
import trader.tab.VisibilityManager;

/**
 * The application's context: created once when the session is ready, it holds what the rest of the
 * program reaches through it (settings, pages, session state, order book, main frame).
 */
public class AppContext implements solleza.SecurityRef {

    private static AppContext instance;
    private final List pendingTasks = new ArrayList();
    private final List menuListeners = new ArrayList();
    private final List recentFiles = new ArrayList();

    public AppContext() {
        instance = this;
        new AppSession();
        // an order new to the book is added to the views that follow the session's orders (the pages)
        managedOrders.addOrderListener((order, reOpened) -> { if (!orderBook.getAll().contains(order)) orderRegistry.add(order); });
        managedOrders.addOrderListener(orderBook);
        managedOrders.addOrderListener((order, reOpened) -> orderRegistry.refresh(order));
        // before the logon answer the session has no features of the server's
        featureSet = new jfix.QaFeatureSet(new jfix.FixReader());
    }

    public static int branchFlag;
    public static int mode;
    public static int runMode;
    private boolean Nc;
    private BulletinManager bulletins = new BulletinManager();
    private boolean canModifyOats;
    private boolean canShortSell;
    private Dialogs dialogs = new Dialogs();
    private String ef;
    private int fd;
    private Features features = new Features();
    private AccountData accountData = new AccountData();
    private AccountManager accountManager = new AccountManager();
    private String accountName;
    private final Accounts accounts = new Accounts(this);
    private AlertStore alertStore = new AlertStore();
    private Branding branding = new Branding();
    private Client client = new Client();
    private ConfigDialog configDialog = new ConfigDialog();
    private ConnectionConfig connectionConfig = new ConnectionConfig();
    private ContractData contractData = new ContractData();
    private ContractLoader contractLoader;
    private ContractLookup contractLookup = new ContractLookup();
    private Control control = new Control();
    private DataSettings dataSettings = new DataSettings();
    private String defaultAccount;
    private Dispatcher dispatcher = new Dispatcher();
    private DividendService dividendService = new DividendService();
    private ExchangeFilter exchangeFilter = new ExchangeFilter();
    private String executionsFile;
    private FAController faController = new FAController();
    private FeatureUsage featureUsage = new FeatureUsage();
    private FixDictionary fixDictionary = new FixDictionary();
    private Formatter formatter = new Formatter();
    private FrameManager frameManager = new FrameManager();
    private GroupManager groupManager = new GroupManager();
    private HotkeyMgr hotkeyMgr;
    private InstrumentInfo instrumentInfo = new InstrumentInfo();
    private String maxTopMktDataSubscriptions;
    private MetricsPanel metricsPanel = new MetricsPanel();
    private OrderBook orderBook = new OrderBook();
    private OrderRouter orderRouter = new OrderRouter();
    private OrderService orderService = new OrderService();
    private jclient.page.PageManager pageManager = new jclient.page.PageManager();
    private String pluginDirectory;
    private PopupManager popupManager = new PopupManager();
    private Portfolio portfolio = new Portfolio();
    private PortfolioRegistry portfolioRegistry = new PortfolioRegistry();
    private String primaryAccount;
    private Registry registry = new talrenex.OrderRegistry();
    private RequestIds requestIds = new RequestIds();
    private Scanner scanner = new Scanner();
    private String selectedAccount;
    private Contract2 selectedContract;
    private Selectors selectors = new Selectors();
    private String settingsDir;
    /** The session's status handler: the diagnostics, which file problem reports when reporting is enabled. */
    private final StatusHandler statusHandler = new jutils.Diagnostics();
    private Subscriptions subscriptions = new Subscriptions();
    private TabContext tabContext = new TabContext();
    private Font tableFont;
    private String templateDirectory;
    private Object timeSalesWindow;
    private ClickTraderWindow traderWindow = new ClickTraderWindow();
    private TradingSession tradingSession = new TradingSession();
    private UserInfo userInfo;
    private ViewManager viewManager = new ViewManager();
    private VisibilityManager visibilityManager = new VisibilityManager();
    private WindowManager windowManager = new WindowManager();
    private WindowRegistry windowRegistry = new WindowRegistry(this);
    private WindowsSettings windowsSettings = new WindowsSettings();
    private String workingDir;
    private boolean hasAccount;
    private boolean hasAccountAccess;
    private boolean hasAccountSettings;
    private boolean hasAccountSummary;
    private boolean hasClearingEditor;
    private boolean hasCustomPanels;
    private boolean hasFullAccess;
    private boolean hasFundamentals;
    private boolean hasHelp;
    private boolean hasModelSupport;
    private boolean hasPortfolioExtensions;
    private boolean hasPortfolioFrame;
    private boolean acceptLargeSize;
    private boolean accountEditable;
    private boolean accountFeedDisabled;
    private boolean accountSummaryEnabled;
    private boolean adjustmentsEnabled;
    private boolean advancedMode;
    private boolean advisor;
    private boolean advisorAccount;
    private boolean advisorLogin;
    private boolean algoRestoreEnabled;
    private boolean allAccountsSelected;
    private boolean allocationEnabled;
    private boolean allocationMode;
    private boolean alternateHost;
    private boolean alternateLayout;
    private boolean autoAdd;
    private boolean brokerLogin;
    private boolean calendarEnabled;
    private boolean cleared;
    private boolean clearingMode;
    private boolean clearingRestricted;
    private boolean columnSetupEnabled;
    private boolean comboEnabled;
    private boolean compact;
    private boolean connected;
    private boolean copyMode;
    private boolean crossSupported;
    private boolean customerFlagSupported;
    private boolean deferredDispatch;
    private boolean delayEnabled;
    private boolean demo;
    private boolean detailsEnabled;
    private boolean displaySizeEnabled;
    private boolean embedded;
    private boolean errorDialogEnabled;
    private boolean extendedEnabled;
    private boolean extendedMenuEnabled;
    private boolean extendedMode;
    private boolean extendedServiceEdition;
    private boolean fa;
    private boolean faAccount;
    private boolean faCloseDisabled;
    private boolean faGroup;
    private boolean fixedClearing;
    private boolean forceOatsDefaults;
    private boolean fundamentalsAvailable;
    private boolean fundsEnabled;
    private boolean headless;
    private boolean helpAvailable;
    private boolean hotkeyMode;
    private boolean ibsx;
    private boolean layoutLocked;
    private boolean limitedMode;
    private boolean loaded;
    private boolean loanSharesEnabled;
    private volatile boolean loggedIn;
    private boolean loggingEnabled;
    private boolean marginEnabled;
    private boolean marketDataMenuEnabled;
    private boolean mibsx;
    private boolean mktDataConnected;
    private boolean modelEnabled;
    private boolean multiAccount;
    private boolean multiAccountLogin;
    private boolean multiSelect;
    private boolean multiUser;
    private boolean oatsEnabled;
    private boolean offline;
    private boolean olympiadEnabled;
    private boolean omniBus;
    private boolean openingPositionEnabled;
    private boolean optionModelEnabled;
    private boolean orderReferenceEnabled;
    private boolean orderRunnerEnabled;
    private boolean orderValueEnabled;
    private boolean ordersEnabled;
    private boolean positionsEnabled;
    private boolean processingDisabled;
    private boolean prohibitGroups;
    private boolean qaMode;
    private boolean quickActionEnabled;
    private boolean readOnly;
    private boolean ready;
    private boolean restricted;
    private boolean restrictedMode;
    private boolean restrictedUser;
    private boolean rootItemVisible;
    private boolean scaleProgressEnabled;
    private boolean scannerWarningDisabled;
    private boolean selectorEnabled;
    private boolean serverLogin;
    private boolean serviceEdition;
    private boolean sharedLogin;
    private boolean shortLendingEnabled;
    private boolean silentMode;
    private boolean silentRestore;
    private boolean simplifiedMode;
    private boolean singleAccount;
    private boolean sizeOp;
    private boolean solicitationEnabled;
    private boolean spacerEnabled;
    private boolean started;
    private boolean summaryEnabled;
    private boolean superUser;
    private boolean supportEnabled;
    private boolean userNameEnabled;
    private boolean verboseLogging;
    private boolean whatIfSupported;
    private OrderMessages orderMessages = new OrderMessages();
    private boolean requiresCommissionPolicy;
    private boolean sd;
    private String definitionFile;
    private int state;
    private boolean shouldShowWelcome;
    private boolean showPositionBreakdown;
    private boolean supportsClearing;
    private boolean supportsClearingAccounts;
    private boolean supportsGiveUps;
    private boolean supportsSecondaryOrderType;
    private boolean td;
    private boolean ud;
    private boolean usesAllocations;
    private boolean usesAlternatePortfolio;
    private boolean usesClearing;
    private boolean usesClearingAccounts;
    private boolean usesCompactMenu;
    private boolean we;

    public static AppContext Fe() {
        return instance;
    }

    public boolean Nc() {
        return Nc;
    }

    public void addListener(UpdateListener<jfix.MenuEntry> listener) {
        if (!menuListeners.contains(listener))
            menuListeners.add(listener);
    }

    /**
     * The newest file comes first; a file already listed moves to the front.
     */
    public void addRecentFile(String fileName) {
        recentFiles.remove(fileName);
        recentFiles.add(0, fileName);
    }

    public BulletinManager bulletins() {
        return bulletins;
    }

    public boolean canModifyOats() {
        return canModifyOats;
    }

    public boolean canShortSell() {
        return canShortSell;
    }

    /** The session's settings under their other name (see getSettings()). */
    public belvalio.Settings config() {
        return getSettings();
    }

    public static AppContext context() {
        return instance;
    }

    public static AppContext current() {
        return instance;
    }

    public Dialogs dialogs() {
        return dialogs;
    }

    public String ef() {
        return ef;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public int fd() {
        return fd;
    }

    public Features features() {
        return features;
    }

    public static Window focusedWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
    }

    public static AppContext get() {
        return instance;
    }

    /** The session's account: the current account, the one the account selector made the session's (getCurrentAccount()). */
    public String getAccount() {
        return getCurrentAccount();
    }

    public AccountData getAccountData() {
        return accountData;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public String getAccountName() {
        return accountName;
    }

    public Accounts getAccounts() {
        return accounts;
    }

    public static Window getActiveWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

    /** The alarms file of the user's settings folder (without its .xml ending, which the XML copy adds). */
    public String getAlarmsFilePath() {
        return new java.io.File(settingsDir, "alarms").getPath();
    }

    public AlertStore getAlertStore() {
        return alertStore;
    }

    /** The program's title: the one its main window opens with (MainWin.TITLE). */
    public String getAppTitle() {
        return ji18n.Language.getString(MainWin.TITLE);
    }

    public Font getBaseFont() {
        return getTableFont();
    }

    public Branding getBranding() {
        return branding;
    }

    /** The clearingRules file of the user's settings folder (without its .xml ending, which the XML copy adds). */
    public String getClearingRulesFilePath() {
        return new java.io.File(settingsDir, "clearingRules").getPath();
    }

    public Client getClient() {
        return client;
    }

    /** The session's company: its private label (company name and short name, as the logon gives them). */
    public Branding getCompanyInfo() {
        return branding;
    }

    /** The session's settings under their other name (see getSettings()). */
    public belvalio.Settings getConfig() {
        return getSettings();
    }

    public ConfigDialog getConfigDialog() {
        return configDialog;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public ContractData getContractData() {
        return contractData;
    }

    /** The session's contract loader (loads contracts by id through the session's contract service), made with its first use. */
    public synchronized ContractLoader getContractLoader() {
        if (contractLoader == null)
            contractLoader = new ContractLoader(this, null);
        return contractLoader;
    }

    public ContractLookup getContractLookup() {
        return contractLookup;
    }

    public Control getControl() {
        return control;
    }

    public static AppContext getCurrent() {
        return instance;
    }

    /** The session's data services (its market data service, getMarketDataService()), kept by the context itself. */
    public AppContext getDataHandler() {
        return this;
    }

    public DataSettings getDataSettings() {
        return dataSettings;
    }

    /** The account orders go to when none is named: the current account unless one is set apart. */
    public String getDefaultAccount() {
        return defaultAccount != null ? defaultAccount : currentAccount;
    }

    public Font getDefaultFont() {
        return getTableFont();
    }

    public Dialogs getDialogs() {
        return dialogs;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public DividendService getDividendService() {
        return dividendService;
    }

    public ExchangeFilter getExchangeFilter() {
        return exchangeFilter;
    }

    public String getExecutionsFile() {
        return executionsFile;
    }

    public FAController getFaController() {
        return faController;
    }

    public FeatureHandler getFeatureHandler() {
        return features;
    }

    public FeatureRegistry getFeatureRegistry() {
        return features;
    }

    public FeatureUsage getFeatureUsage() {
        return featureUsage;
    }

    public Features getFeatures() {
        return features;
    }

    public FixDictionary getFixDictionary() {
        return fixDictionary;
    }

    public Font getFont() {
        return getTableFont();
    }

    public Formatter getFormatter() {
        return formatter;
    }

    /** The main window, the frame dialogs open over. */
    public static Component getFrame() {
        return getMainFrame();
    }

    public FrameManager getFrameManager() {
        return frameManager;
    }

    public GroupManager getGroupManager() {
        return groupManager;
    }

    public HotkeyMgr getHotkeyMgr() {
        return hotkeyMgr;
    }

    private pelbetec.ViewEntry hotkeyDispatch;

    /**
     * The application-wide hotkeys: the main window's once it is made, else a locator whose handler, made once for the
     * session, works in the session's own manager.
     */
    public synchronized pelbetec.ViewEntry getHotkeyDispatch() {
        if (mainFrame != null)
            return mainFrame;
        if (hotkeyDispatch == null) {
            final trader.common.hotkey.HotkeyHandler handler = new trader.common.hotkey.HotkeyHandler(this, null);
            hotkeyDispatch = new pelbetec.ViewEntry() {
                public trader.common.hotkey.HotkeyHandler getHotkey() {
                    return handler;
                }
            };
        }
        return hotkeyDispatch;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public InstrumentInfo getInstrumentInfo() {
        return instrumentInfo;
    }

    public String getMaxTopMktDataSubscriptions() {
        return maxTopMktDataSubscriptions;
    }

    public MetricsPanel getMetricsPanel() {
        return metricsPanel;
    }

    public OrderBook getOrderBook() {
        return orderBook;
    }

    public OrderRouter getOrderRouter() {
        return orderRouter;
    }

    public OrderService getOrderService() {
        return orderService;
    }

    public int getPageCount() {
        return getPageList().size();
    }

    public jclient.page.PageManager getPageManager() {
        return pageManager;
    }

    /** The window dialogs open over (see getParentWindow()). */
    public Window getParentFrame() {
        return getParentWindow();
    }

    public String getPluginDirectory() {
        return pluginDirectory;
    }

    public PopupManager getPopupManager() {
        return popupManager;
    }

    public Portfolio getPortfolio() {
        return portfolio;
    }

    public PortfolioRegistry getPortfolioRegistry() {
        return portfolioRegistry;
    }

    /** The session's position books (the shares window reads a contract's shares in them). */
    public talrenex.PositionBooks getPositionCache() {
        return getPositionBooks();
    }

    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public Registry getRegistry() {
        return registry;
    }

    public RequestIds getRequestIds() {
        return requestIds;
    }

    public Scanner getScanner() {
        return scanner;
    }

    public String getSelectedAccount() {
        return selectedAccount;
    }

    public Contract2 getSelectedContract() {
        return selectedContract;
    }

    /** The contract of the row the user acts on (the page row a ticker menu opens for). */
    public void setSelectedContract(Contract2 selectedContract) {
        Contract2 old = this.selectedContract;
        this.selectedContract = selectedContract;
        changeSupport.firePropertyChange(SELECTED_CONTRACT, old, selectedContract);
    }

    public Selectors getSelectors() {
        return selectors;
    }

    public String getSettingsDir() {
        return settingsDir;
    }

    /** The SecDefSettings file of the user's settings folder (without its .xml ending, which the XML copy adds). */
    public String getSorterMapFilePath() {
        return new java.io.File(settingsDir, "SecDefSettings").getPath();
    }

    /** The program's version as its jar names it; null when it runs from classes. */
    public String getVersion() {
        return AppContext.class.getPackage() == null ? null : AppContext.class.getPackage().getImplementationVersion();
    }

    /** Whether problem reports are held back by the session; nothing holds them back, StringUtils.isReportingEnabled() decides. */
    public boolean isReportingSuppressed() {
        return false;
    }

    public StatusHandler getStatusHandler() {
        return statusHandler;
    }

    public Subscriptions getSubscriptions() {
        return subscriptions;
    }

    public TabContext getTabContext() {
        return tabContext;
    }

    /** The tables' font: the one last set, else the font of the user's settings (name and size). */
    public Font getTableFont() {
        return tableFont != null ? tableFont : getSettings().getTableFont();
    }

    public String getTemplateDirectory() {
        return templateDirectory;
    }

    public Object getTimeSalesWindow() {
        // made with its first use, as the chart module's createTimeSalesView makes it
        if (timeSalesWindow == null)
            timeSalesWindow = new com.ib.chart.timesales.TimeSalesWindow(this);
        return timeSalesWindow;
    }

    public ClickTraderWindow getTraderWindow() {
        return traderWindow;
    }

    /** The trading windows as the menus see them: the same trader window. */
    public ClickTraderWindow getTabs() {
        return traderWindow;
    }

    public TradingSession getTradingSession() {
        return tradingSession;
    }

    /**
     * The user's folder is the settings folder of the session.
     */
    public static String getUserDir() {
        return getInstance().getSettingsDir();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ViewManager getViewManager() {
        return viewManager;
    }

    public VisibilityManager getVisibilityManager() {
        return visibilityManager;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowRegistry getWindowRegistry() {
        return windowRegistry;
    }

    /** The window settings of the current workspace, which the settings file keeps; a session without one keeps its own. */
    public WindowsSettings getWindowsSettings() {
        trader.workspace.Workspace workspace = settings == null || settings.getWorkspaceCollection() == null ? null : settings.getWorkspaceCollection().getCurrent();
        return workspace != null && workspace.getWindowsSettings() != null ? workspace.getWindowsSettings() : windowsSettings;
    }

    /** The saved content of the main window's page (one page, kept under the main window's name). */
    private belvalio.AbstractContent getMainPageContent() {
        return getWindowsSettings().getSetting(MainFrame.MAIN_FRAME_NAME).getContent(belvalio.MainContent.class);
    }

    /** Keeps the page the main window shows in its saved content, before the settings are written. */
    public void storeMainPage() {
        trader.tab.TabItem item = mainFrame == null ? null : mainFrame.getSelectedItem();
        // a tool tab in front (a scanner) leaves the window's page as it was: that page's tab is saved
        if (mainFrame != null && (item == null || item.getAccountInfo() == null))
            for (trader.tab.TabItem page : mainFrame.getPages())
                if (page.getAccountInfo() != null && page.getAccountInfo() == mainFrame.getAccountInfo())
                    item = page;
        if (item != null && item.getAccountInfo() != null)
            getMainPageContent().save(item);
    }

    public String getWorkingDir() {
        return workingDir;
    }

    public GroupManager groupManager() {
        return groupManager;
    }

    public boolean hasAccount() {
        return hasAccount;
    }

    public boolean hasAccountAccess() {
        return hasAccountAccess;
    }

    public boolean hasAccountSettings() {
        return hasAccountSettings;
    }

    /** The account summary, like the account window, is offered while the Accounts feature is on (MenuBuilder binds both to it). */
    public boolean hasAccountSummaries() {
        return features.isAccountEnabled();
    }

    public boolean hasAccountSummary() {
        return hasAccountSummary;
    }

    public boolean hasClearingEditor() {
        return hasClearingEditor;
    }

    public boolean hasCustomPanels() {
        return hasCustomPanels;
    }

    public boolean hasFullAccess() {
        return hasFullAccess;
    }

    public boolean hasFundamentals() {
        return hasFundamentals;
    }

    public boolean hasHelp() {
        return hasHelp;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public boolean hasModelSupport() {
        return hasModelSupport;
    }

    public boolean hasPortfolioExtensions() {
        return hasPortfolioExtensions;
    }

    public boolean hasPortfolioFrame() {
        return hasPortfolioFrame;
    }

    public static AppContext instance() {
        return instance;
    }

    public boolean isAcceptLargeSize() {
        return acceptLargeSize;
    }

    public boolean isAccountEditable() {
        return accountEditable;
    }

    public boolean isAccountFeedDisabled() {
        return accountFeedDisabled;
    }

    public boolean isAccountSummaryEnabled() {
        return accountSummaryEnabled;
    }

    public boolean isAdjustmentsEnabled() {
        return adjustmentsEnabled;
    }

    public boolean isAdvancedMode() {
        return advancedMode;
    }

    public boolean isAdvisor() {
        return advisor;
    }

    public boolean isAdvisorAccount() {
        return advisorAccount;
    }

    public boolean isAdvisorLogin() {
        return advisorLogin;
    }

    public boolean isAlgoRestoreEnabled() {
        return algoRestoreEnabled;
    }

    public boolean isAllAccountsSelected() {
        return allAccountsSelected;
    }

    public boolean isAllocationEnabled() {
        return allocationEnabled;
    }

    public boolean isAllocationMode() {
        return allocationMode;
    }

    public boolean isAlternateHost() {
        return alternateHost;
    }

    public boolean isAlternateLayout() {
        return alternateLayout;
    }

    public boolean isAutoAdd() {
        return autoAdd;
    }

    /** The blotter's tools show while the session's Blotter feature is on. */
    public boolean isBlotterEnabled() {
        return isFeatureEnabled(feature.selector.FeatureCatalog.Blotter);
    }

    public boolean isBrokerLogin() {
        return brokerLogin;
    }

    public boolean isCalendarEnabled() {
        return calendarEnabled;
    }

    public boolean isCleared() {
        return cleared;
    }

    public boolean isClearingMode() {
        return clearingMode;
    }

    public boolean isClearingRestricted() {
        return clearingRestricted;
    }

    public boolean isColumnSetupEnabled() {
        return columnSetupEnabled;
    }

    public boolean isComboEnabled() {
        return comboEnabled;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isCopyMode() {
        return copyMode;
    }

    public boolean isCrossSupported() {
        return crossSupported;
    }

    public boolean isCustomerFlagSupported() {
        return customerFlagSupported;
    }

    public boolean isDeferredDispatch() {
        return deferredDispatch;
    }

    public boolean isDelayEnabled() {
        return delayEnabled;
    }

    public boolean isDemo() {
        return demo;
    }

    public boolean isDetailsEnabled() {
        return detailsEnabled;
    }

    public boolean isDisplaySizeEnabled() {
        return displaySizeEnabled;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public boolean isErrorDialogEnabled() {
        return errorDialogEnabled;
    }

    public boolean isExtendedEnabled() {
        return extendedEnabled;
    }

    public boolean isExtendedMenuEnabled() {
        return extendedMenuEnabled;
    }

    public boolean isExtendedMode() {
        return extendedMode;
    }

    public boolean isExtendedServiceEdition() {
        return extendedServiceEdition;
    }

    public boolean isFa() {
        return fa;
    }

    public boolean isFaAccount() {
        return faAccount;
    }

    public boolean isFaCloseDisabled() {
        return faCloseDisabled;
    }

    public boolean isFaGroup() {
        return faGroup;
    }

    public boolean isFixedClearing() {
        return fixedClearing;
    }

    public boolean isForceOatsDefaults() {
        return forceOatsDefaults;
    }

    public boolean isFundamentalsAvailable() {
        return fundamentalsAvailable;
    }

    public static boolean isFundsEnabled() {
        return getInstance().fundsEnabled;
    }

    public boolean isHeadless() {
        return headless;
    }

    public boolean isHelpAvailable() {
        return helpAvailable;
    }

    /** The main menu's Help item follows the Help feature, as the help menus' items do (MenuBuilder binds them to it). */
    public boolean isHelpEnabled() {
        return features.isEnabled(feature.selector.FeatureCatalog.HELP);
    }

    public static boolean isHotkeyMode() {
        return getInstance().hotkeyMode;
    }

    public boolean isIbsx() {
        return ibsx;
    }

    /** Whether the session's context exists and has started (start()); false before, so it may be asked during startup. */
    public static boolean isInitialized() {
        return instance != null && instance.started;
    }

    public boolean isLayoutLocked() {
        return layoutLocked;
    }

    public boolean isLimitedMode() {
        return limitedMode;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoanSharesEnabled() {
        return loanSharesEnabled;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /** A logout is offered while trading is enabled (connected, not read-only), as the quote matrix's menu adds its logout item. */
    public boolean isLogoutEnabled() {
        return isTradingEnabled();
    }

    public boolean isMarginEnabled() {
        return marginEnabled;
    }

    public boolean isMarketDataMenuEnabled() {
        return marketDataMenuEnabled;
    }

    public boolean isMibsx() {
        return mibsx;
    }

    public boolean isMktDataConnected() {
        return mktDataConnected;
    }

    public boolean isModelEnabled() {
        return modelEnabled;
    }

    public boolean isMultiAccount() {
        return multiAccount;
    }

    public boolean isMultiAccountLogin() {
        return multiAccountLogin;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isMultiUser() {
        return multiUser;
    }

    public boolean isOatsEnabled() {
        return oatsEnabled;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isOlympiadEnabled() {
        return olympiadEnabled;
    }

    public boolean isOmniBus() {
        return omniBus;
    }

    public boolean isOpeningPositionEnabled() {
        return openingPositionEnabled;
    }

    public boolean isOptionModelEnabled() {
        return optionModelEnabled;
    }

    public boolean isOrderReferenceEnabled() {
        return orderReferenceEnabled;
    }

    public boolean isOrderRunnerEnabled() {
        return orderRunnerEnabled;
    }

    public boolean isOrderValueEnabled() {
        return orderValueEnabled;
    }

    public boolean isOrdersEnabled() {
        return ordersEnabled;
    }

    public boolean isPositionsEnabled() {
        return positionsEnabled;
    }

    public boolean isProcessingDisabled() {
        return processingDisabled;
    }

    public boolean isProhibitGroups() {
        return prohibitGroups;
    }

    public static boolean isQaMode() {
        return getInstance().qaMode;
    }

    public boolean isQuickActionEnabled() {
        return quickActionEnabled;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isRestrictedMode() {
        return restrictedMode;
    }

    public boolean isRestrictedUser() {
        return restrictedUser;
    }

    public boolean isRootItemVisible() {
        return rootItemVisible;
    }

    public boolean isScaleProgressEnabled() {
        return scaleProgressEnabled;
    }

    public boolean isScannerWarningDisabled() {
        return scannerWarningDisabled;
    }

    public boolean isSelectorEnabled() {
        return selectorEnabled;
    }

    public boolean isServerLogin() {
        return serverLogin;
    }

    public boolean isServiceEdition() {
        return serviceEdition;
    }

    public boolean isSharedLogin() {
        return sharedLogin;
    }

    public boolean isShortLendingEnabled() {
        return shortLendingEnabled;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public boolean isSilentRestore() {
        return silentRestore;
    }

    public boolean isSimplifiedMode() {
        return simplifiedMode;
    }

    public boolean isSingleAccount() {
        return singleAccount;
    }

    public boolean isSizeOp() {
        return sizeOp;
    }

    public boolean isSolicitationEnabled() {
        return solicitationEnabled;
    }

    public boolean isSpacerEnabled() {
        return spacerEnabled;
    }

    public static boolean isStarted() {
        return getInstance().started;
    }

    public boolean isSummaryEnabled() {
        return summaryEnabled;
    }

    public boolean isSuperUser() {
        return superUser;
    }

    public boolean isSupportEnabled() {
        return supportEnabled;
    }

    /** Whether the user interface is up: the session has started and made its main window (start()). */
    public boolean isUiReady() {
        return started;
    }

    public boolean isUserNameEnabled() {
        return userNameEnabled;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public boolean isWhatIfSupported() {
        return whatIfSupported;
    }

    public OrderMessages orderMessages() {
        return orderMessages;
    }

    public void performPendingTasks() {
        Object[] tasks;
        synchronized (pendingTasks) {
            tasks = pendingTasks.toArray();
            pendingTasks.clear();
        }
        for (int i = 0; i < tasks.length; i++)
            ((Runnable) tasks[i]).run();
    }

    public Registry registry() {
        return registry;
    }

    public void removeListener(UpdateListener<jfix.MenuEntry> listener) {
        menuListeners.remove(listener);
    }

    public boolean requiresCommissionPolicy() {
        return requiresCommissionPolicy;
    }

    /**
     * Queues the task until performPendingTasks runs the queue.
     */
    public void runLater(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
    }

    public boolean sd() {
        return sd;
    }

    public void setDefinitionFile(String definitionFile) {
        this.definitionFile = definitionFile;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean shouldShowWelcome() {
        return shouldShowWelcome;
    }

    public boolean showPositionBreakdown() {
        return showPositionBreakdown;
    }

    /** The account window is offered while the Accounts feature is on (MenuBuilder binds its item to it). */
    public boolean showsAccountWindow() {
        return features.isAccountEnabled();
    }

    public static void storeColorPalletName(String name) {
        JtsSettings.writeSetting(JtsSettings.LOGON_SECTION, "colorPalletName", name);
    }

    public boolean supportsClearing() {
        return supportsClearing;
    }

    public boolean supportsClearingAccounts() {
        return supportsClearingAccounts;
    }

    public boolean supportsGiveUps() {
        return supportsGiveUps;
    }

    public boolean supportsSecondaryOrderType() {
        return supportsSecondaryOrderType;
    }

    public boolean td() {
        return td;
    }

    public boolean ud() {
        return ud;
    }

    public boolean usesAllocations() {
        return usesAllocations;
    }

    public boolean usesAlternatePortfolio() {
        return usesAlternatePortfolio;
    }

    public boolean usesClearing() {
        return usesClearing;
    }

    public boolean usesClearingAccounts() {
        return usesClearingAccounts;
    }

    public boolean usesCompactMenu() {
        return usesCompactMenu;
    }

    public boolean we() {
        return we;
    }

    private ClientMenuOwner mainFrame;

    /** Called by the main window as it is built (TradingTab's constructor). */
    public void setMainFrame(ClientMenuOwner mainFrame) {
        this.mainFrame = mainFrame;
    }

    public static ClientMenuOwner getMainFrame() {
        return getInstance().mainFrame;
    }

    public static ClientMenuOwner getMainWindow() {
        return getInstance().mainFrame;
    }

    public ClientMenuOwner getMenuOwner() {
        return mainFrame;
    }

    /** The window that pages open on: the main window. */
    public ClientMenuOwner pageHost() {
        return mainFrame;
    }

    /**
     * Dialogs open over the active window, or over the main frame when no window is active.
     */
    public static Component getDialogParent() {
        Window active = getActiveWindow();
        return active != null ? active : getMainFrame();
    }

    public static Window getParentWindow() {
        return (Window) getDialogParent();
    }

    public void showError(String key) {
        JOptionPane.showMessageDialog(getMainFrame(), Language.getString(key), null, JOptionPane.ERROR_MESSAGE);
    }

    public void showMessage(String key) {
        JOptionPane.showMessageDialog(getMainFrame(), Language.getString(key));
    }

    public void showMessageWithArgument(String key, String argument) {
        JOptionPane.showMessageDialog(getMainFrame(), Language.getString(key, new String[] { argument }));
    }

    public void openUrl(String url) {
        try {
            obtator.trader.common.BrowserLauncher.openUrl(url);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    public void logOff() {
        connected = false;
        loggedIn = false;
        if (apiServer != null) {
            apiServer.stop();
            apiServer = null;
        }
        if (autoSaveTimer != null)
            autoSaveTimer.stop();
        if (marketDataManager2 != null)
            marketDataManager2.close();
        if (getMainFrame() instanceof ClientApp)
            ((ClientApp) getMainFrame()).onLogoff();
        if (getMainFrame() != null)
            getMainFrame().dispose();
    }

    /**
     * Called once the session is ready: the main window is created and the context counts as
     * started, so the welcome hand-over can open it.
     */
    public void start() {
        getSettings().onSessionCleanup();
        // the session asks for its account from its start: the feed's first answer names it (AccountManager.apply)
        getAccountManager().requestAccount(getDefaultAccountSpec().getAcctOrGroup(), null, true, false);
        if (mainFrame == null) {
            mainFrame = new MainWin(this);
            if (isAlwaysOnTop())
                FrameSupport.setAlwaysOnTop(true);
            getMainPageContent().restore(this, mainFrame);
            addFirstPage();
            new lannovio.DeepBookWindow(ClientApp.getInstance()).register();
            registerTabWindow("Quote Matrix Window", trader.quotematrix.QuoteMatrixContent.class);
            registerTabWindow(trader.configuration.data.ConfigType.ROLLOVER_OPTIONS.getName(), feature.optionhedger.rollover.RolloverOptionsContent.class);
            registerTabWindow(trader.configuration.data.ConfigType.WRITE_OPTIONS.getName(), feature.optionhedger.write.WriteOptionsContent.class);
            ((com.ib.chart.timesales.TimeSalesWindow) getTimeSalesWindow()).registerWindow();
            // The account window kept open in the saved settings opens again, as its menu item opens it.
            new trader.common.WindowUtil(ClientApp.getInstance(), trader.common.WindowFilter.DEFAULT).registerFactory("Account Window", new trader.common.WindowFactory() {
                public void create(belvalio.WindowConfiguration config, trader.common.WindowGroupConfig group) {
                    if (showsAccountWindow())
                        mainFrame.handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
                }
            });
        }
        started = true;
        scheduleAutoSave();
        startApiServer();
        startHotkeys();
        startLayoutRegistry();
        getTradeManager().getBlinkManager().start();
    }

    /**
     * Registers the factory that makes a tool window again from its saved configuration, as the
     * depth window's is: a window of its own whose saved content (a quote matrix, rollover or write
     * options tab) restores itself into it.
     */
    private void registerTabWindow(final String name, final Class contentClass) {
        new trader.common.WindowUtil(ClientApp.getInstance(), trader.common.WindowFilter.DEFAULT).registerFactory(name, new trader.common.WindowFactory() {
            public void create(belvalio.WindowConfiguration config, trader.common.WindowGroupConfig group) {
                final ManagedTab window = new ManagedTab(AppContext.this, (trader.common.FrameBounds) null, name);
                // A closed window is not restored at the next start (its title need not be its name).
                window.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosed(java.awt.event.WindowEvent e) {
                        getWindowsSettings().getSetting(name).setOpen(false);
                    }
                });
                config.getContent(contentClass).restore(AppContext.this, window);
                // The window takes the size the restored content asks for (a quote matrix sizes its columns only then).
                window.pack();
                window.setVisible(true);
            }
        });
    }

    /**
     * The session's own hotkey manager, the one the settings make and hold: init installs the key
     * listener that hands keys to the views' managers and Ctrl+Alt presses to this one.
     */
    private void startHotkeys() {
        if (hotkeyMgr != null)
            return;
        pelbetec.MainWinHotkeyMgr mgr = getSettings().getHotkeyMgr();
        mgr.init(this);
        hotkeyMgr = mgr;
    }

    private ixnorel.ApiServer apiServer;

    /**
     * Opens the listener for API clients when jts.ini asks for one (ApiOnly, LocalApiPort,
     * TrustedIPs); a port already taken is logged and the session goes on without it.
     */
    private void startApiServer() {
        if (apiServer != null)
            return;
        try {
            apiServer = ixnorel.ApiServer.start(getSettings().getApiSettings());
        } catch (java.io.IOException e) {
            jutils.StringUtils.logError(e);
        }
    }

    /**
     * The session's line to the server; the login hand-over sets it.
     */
    public jconnection.Connection connection;

    /**
     * The login hand-over fills the session's facts before start().
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The folder ends with a separator: the settings files are named by appending their names to it. */
    public void setSettingsDir(String settingsDir) {
        this.settingsDir = settingsDir.endsWith(java.io.File.separator) ? settingsDir : settingsDir + java.io.File.separator;
    }

    /** A change to connected tells the connection listeners. */
    public void setConnected(boolean connected) {
        boolean changed = connected && !this.connected;
        this.connected = connected;
        if (changed)
            fireConnected();
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** The session: the program's one context, which holds what the session keeps. */
    public static AppContext getSession() {
        return instance;
    }

    /** The services of the session, kept by the context itself. */
    public AppContext getServices() {
        return this;
    }

    /** Orders may be sent while the session is connected and not read-only. */
    public boolean isTradingEnabled() {
        return connected && !readOnly;
    }

    /** The one object that answers for the features of the program and tells of their changes. */
    public Features getFeatureManager() {
        return features;
    }

    public boolean isFeatureEnabled(FeatureRule rule) {
        return features.isEnabled(rule);
    }

    public boolean isEnabled(FeatureRule rule) {
        return features.isEnabled(rule);
    }

    public jconnection.Connection getConnection() {
        return connection;
    }

    /** The advisor's groups, profiles and aliases. */
    public FAController getFaManager() {
        return faController;
    }

    private final PageList pageList = new PageList();
    private final WarningGroups warningGroups = new WarningGroups();
    private final QAHelper qaHelper = new QAHelper();
    private final AccountSettings accountSettings = new AccountSettings();
    private final ManagerContext chartConfig = new ManagerContext();

    /** The pages of the session. */
    public PageList getPageList() {
        return pageList;
    }

    /** The session's pages as a list model (its page list). */
    public AccountListModel getAccountList() {
        return pageList;
    }

    /** The page the main window shows; null before it shows one. */
    public AccountInfo getActivePage() {
        return mainFrame == null ? null : mainFrame.getAccountInfo();
    }

    public AccountInfo getActiveAccount() {
        return getActivePage();
    }

    public WarningGroups getWarningGroups() {
        return warningGroups;
    }

    /** The session's contract cache, under the name the portfolio's resolver reads it by. */
    public SecCache getSecCache() {
        return contractCache;
    }

    public QAHelper getQaHelper() {
        return qaHelper;
    }

    public AccountSettings getAccountSettings() {
        return accountSettings;
    }

    public ManagerContext getChartConfig() {
        return chartConfig;
    }

    private final AccountRegistry accountRegistry = new AccountRegistry();
    private final ClientSettings clientSettings = new ClientSettings();
    private String currentAccount;

    /** The accounts of the session. */
    public AccountRegistry getAccountRegistry() {
        return accountRegistry;
    }

    /** The user's settings that the client reads while it runs. */
    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    /** The account the user works in; null until the session names one. */
    public String getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(String currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Ends the session and the program; the settings are saved first when the user asked for that. */
    public void exit() {
        if (settings != null && settings.isSaveOnExit())
            settings.commit();
        logOff();
        System.exit(0);
    }

    /** Whether the session saves its settings on its own (every save interval). */
    public boolean isAutoSaveSettings() {
        return getSettings().isAutoSaveSettings();
    }

    public void setAutoSaveSettings(boolean autoSaveSettings) {
        getSettings().setAutoSaveSettings(autoSaveSettings);
        scheduleAutoSave();
    }

    private javax.swing.Timer autoSaveTimer;

    /** While auto save is on and an interval is set, the settings are saved every saveInterval minutes. */
    private void scheduleAutoSave() {
        if (autoSaveTimer != null)
            autoSaveTimer.stop();
        autoSaveTimer = null;
        if (isAutoSaveSettings() && getSaveInterval() > 0) {
            autoSaveTimer = new javax.swing.Timer(getSaveInterval() * 60000, new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    getSettings().commit();
                }
            });
            autoSaveTimer.start();
        }
    }

    private final AccountDirectory accountDirectory = new AccountDirectory(this);

    /** The session's accounts with their aliases, for showing and finding them by name. */
    public AccountDirectory getAccountDirectory() {
        return accountDirectory;
    }

    private final ContractManager contractManager = new ContractManager();
    private TicketsView ticketsTab;

    /** The session's contracts by id and exchange. */
    public ContractManager getContractManager() {
        return contractManager;
    }

    /** The trading window the user works in: the one that took activity last, else the main window. */
    public TradingTab getSelectedTab() {
        TradingTab current = TradingTab.getCurrent();
        return current != null ? current : mainFrame;
    }

    /** The tickets window of the session, made on first use. */
    public TicketsView getTicketsTab() {
        if (ticketsTab == null)
            ticketsTab = new TicketsView();
        return ticketsTab;
    }

    /** Whether the tickets window is the trading window that took activity last. */
    public boolean isTicketsTabActive() {
        return ticketsTab != null && (Object) ticketsTab == TradingTab.getCurrent();
    }

    /** The default account as a spec; the empty spec while the session names none. */
    public AccountSpec getDefaultAccountSpec() {
        String account = getDefaultAccount();
        return account == null ? AccountSpec.EMPTY : new AccountSpec(account);
    }

    private OrderDefaultSet orderDefaultSet;

    /** The named order defaults of the session's settings; null while they hold none. */
    public OrderDefaultSet getOrderDefaultSet() {
        return orderDefaultSet;
    }

    private final DisplayNotifier displayNotifier = new DisplayNotifier();

    /** Tells the open windows of display setting changes. */
    public DisplayNotifier getDisplayNotifier() {
        return displayNotifier;
    }

    private final LinkResolver resolver = new LinkResolver();

    /** Resolves the links of messages to help pages. */
    public LinkResolver getResolver() {
        return resolver;
    }

    /** The advisor's groups, profiles and aliases (the same controller as getFaManager()). */
    public FAController faManager() {
        return faController;
    }

    /** The advisor data: groups, aliases and sub-accounts of the session. */
    public FAController.FAData groups() {
        return faController.getData();
    }

    /** Whether cross orders may be entered: the session supports them. */
    public boolean isCrossEnabled() {
        return crossSupported;
    }

    /** The name the user logged in with; null before the login hands it over. */
    public String getUserName() {
        return userInfo == null ? null : userInfo.getUserName();
    }

    /** Whether the login has several accounts (the same as isMultiAccount()). */
    public boolean hasMultiAccount() {
        return multiAccount;
    }

    /** Runs the task later on the event thread. */
    public void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    private final SimilarProductsService similarProductsService = new SimilarProductsService();

    /** The session's one service that scans for products similar to a contract. */
    public SimilarProductsService getSimilarProductsService() {
        return similarProductsService;
    }

    private final UnderlyingSource underlyingSource = new UnderlyingSource();

    /** The session's one source of underlyings that the underlying pages share. */
    public UnderlyingSource getUnderlyingSource() {
        return underlyingSource;
    }

    /** Whether the session runs in debug mode: the program's debug switch. */
    public boolean isDebug() {
        return jutils.StringUtils.isDebug();
    }

    /**
     * Sends the request as a user message (35=U) over the session's connection; false when there is
     * no connection or the send fails.
     */
    public boolean submit(FixRequest request) {
        return connection != null && connection.send(request);
    }

    /** The session's accounts that the account lists offer as filters. */
    public AccountRegistry accountFilters() {
        return accountRegistry;
    }

    // The values of the configuration dialog's restart page.
    private boolean driverFlagEnabled;
    private int rangeValue;
    private int secondRangeValue;
    private boolean visibilityEnabled;
    private boolean restartTimeStartDay;
    private int integerSetting;

    public boolean isDriverFlagEnabled() {
        return driverFlagEnabled;
    }

    public void setDriverFlagEnabled(boolean driverFlagEnabled) {
        this.driverFlagEnabled = driverFlagEnabled;
    }

    public int getRangeValue() {
        return rangeValue;
    }

    public void setRangeValue(int rangeValue) {
        this.rangeValue = rangeValue;
    }

    public int getSecondRangeValue() {
        return secondRangeValue;
    }

    public void setSecondRangeValue(int secondRangeValue) {
        this.secondRangeValue = secondRangeValue;
    }

    public boolean isVisibilityEnabled() {
        return visibilityEnabled;
    }

    public void setVisibilityEnabled(boolean visibilityEnabled) {
        this.visibilityEnabled = visibilityEnabled;
    }

    public boolean isRestartTimeStartDay() {
        return restartTimeStartDay;
    }

    public void setRestartTimeStartDay(boolean restartTimeStartDay) {
        this.restartTimeStartDay = restartTimeStartDay;
    }

    public int getIntegerSetting() {
        return integerSetting;
    }

    public void setIntegerSetting(int integerSetting) {
        this.integerSetting = integerSetting;
    }

    private final List connectionListeners = new ArrayList();

    public void addConnectionListener(jutils.ConnectionListener<jfix.MenuEntry> listener) {
        if (!connectionListeners.contains(listener))
            connectionListeners.add(listener);
    }

    public void removeConnectionListener(jutils.ConnectionListener<jfix.MenuEntry> listener) {
        connectionListeners.remove(listener);
    }

    /** Each listener hears of the connection once it is up; a listener may remove itself meanwhile. */
    private void fireConnected() {
        Object[] listeners = connectionListeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((jutils.ConnectionListener<jfix.MenuEntry>) listeners[i]).onConnected(null);
    }

    private String secondaryAccount;

    /** The session as the account and model code sees it: the context itself. */
    public AppContext getClientSession() {
        return this;
    }

    /** The account that an advisor's models and requests are kept under: the session's primary account. */
    public String getPrimaryAccountKey() {
        return primaryAccount;
    }

    /** The advisor's second account key; the login hand-over sets it where the session has one. */
    public String getSecondaryAccountKey() {
        return secondaryAccount;
    }

    /** The advisor data of the session: groups, profiles, aliases and sub-accounts. */
    public FAController.FAData getFaData() {
        return faController.getData();
    }

    /** Sends the request over the session's connection (see submit). */
    public boolean sendRequest(FixRequest request) {
        return submit(request);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Sends a message already in its wire form (it begins with its type, 35) over the session's connection. */
    public boolean sendFix(String fields) {
        return connection != null && connection.send(fields);
    }

    private final Menus menus = new Menus();

    /** The session's menus, with the dispatcher that forwards hotkeys to popup menus. */
    public Menus getMenus() {
        return menus;
    }

    /** Whether messages link to their help pages: while help is enabled. */
    public boolean showsHelpLinks() {
        return isHelpEnabled();
    }

    /** The family name of the session's font. */
    public String getFontName() {
        return getFont().getName();
    }

    /** Asks the account server again for the account's (or group's) data, so its windows show what changed. */
    public void refreshAccount(AccountSpec spec) {
        submit(jfix.AccountMessage.createFull(spec, new String[0], null));
    }

    private boolean allowsAll;

    /** Whether the exchange lists may offer ALL (every exchange) as a choice. */
    public boolean allowsAll() {
        return allowsAll;
    }

    /** A window title: the session's title, then the given text (as the configuration window builds its own). */
    public String formatTitle(String text) {
        String appTitle = getAppTitle();
        return appTitle == null || appTitle.length() == 0 ? text : appTitle + " " + text;
    }

    private final SecCache contractCache = new SecCache();

    /** The session's one cache of known contracts. */
    public ContractCache getContractCache() {
        return contractCache;
    }

    private boolean hidesRelevantEfps;

    /** Whether the session hides the relevant-EFP scan type. */
    public boolean hidesRelevantEfps() {
        return hidesRelevantEfps;
    }

    /** Whether the API listener runs for this session (it is started with the session when jts.ini asks for it). */
    public boolean isApiEnabled() {
        return apiServer != null;
    }

    /** Whether the session's windows stay on top (the configuration's on-top option, kept in the settings). */
    public boolean isAlwaysOnTop() {
        return getSettings().isAlwaysOnTop();
    }

    public void setAlwaysOnTop(boolean alwaysOnTop) {
        getSettings().setAlwaysOnTop(alwaysOnTop);
    }

    public boolean isOptionEnabled() {
        return getSettings().isOptionEnabled();
    }

    public void setOptionEnabled(boolean optionEnabled) {
        getSettings().setOptionEnabled(optionEnabled);
    }

    private boolean secondaryOptionEnabled;

    public boolean isSecondaryOptionEnabled() {
        return secondaryOptionEnabled;
    }

    public void setSecondaryOptionEnabled(boolean secondaryOptionEnabled) {
        this.secondaryOptionEnabled = secondaryOptionEnabled;
    }

    public boolean isExtraOptionEnabled() {
        return getSettings().isExtraOptionEnabled();
    }

    public void setExtraOptionEnabled(boolean extraOptionEnabled) {
        getSettings().setExtraOptionEnabled(extraOptionEnabled);
    }

    /** Whether the session notifies the user (the configuration's notification option). */
    public boolean isNotifyEnabled() {
        return getSettings().isNotifyEnabled();
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        getSettings().setNotifyEnabled(notifyEnabled);
    }

    /** The API configuration's connection option (offered while the API is not enabled). */
    public boolean getConnectionFlag() {
        return getSettings().getConnectionFlag();
    }

    public void setConnectionFlag(boolean connectionFlag) {
        getSettings().setConnectionFlag(connectionFlag);
    }

    /** The session's market rules (the context itself answers findRule). */
    public AppContext getMarketRules() {
        return this;
    }

    /**
     * The price rule of the contract with the id, as the session's contract cache holds it (the server
     * sends it with the contract); null while the contract is not held. The cache keeps one rule per
     * contract, so the exchange does not change the answer.
     */
    public jmarketrules.MarketRule findRule(int conid, String exchange) {
        Contract2 contract = contractCache.getContract(conid);
        return contract == null ? null : contract.getMarketRule();
    }

    private belvalio.Settings settings;

    /**
     * The session's one settings object: read on first use from the user's settings file in the settings
     * directory (the day backups are offered when it fails to parse), the defaults where there is none.
     * It is stored before it loads, because loading reads the session's settings back (its upgrade history);
     * another thread (a news refresh) asking meanwhile waits until it has loaded.
     */
    public synchronized belvalio.Settings getSettings() {
        if (settings == null) {
            settings = new belvalio.Settings();
            if (!settings.loadSettingsWithRecovery(this, belvalio.Settings.getSettingsFilePath(this))) {
                settings.initSettings(this);
                settings.applyDefaults();
            }
            readOrderDefaults();
        }
        return settings;
    }

    /** Makes the given settings the session's (Load Settings / Clear Settings apply a freshly read file); a started session takes their hotkey manager and table font, its auto save and the main window's on-top option follow theirs, and a built configuration tree is made again on them. */
    public void setSettings(belvalio.Settings settings) {
        this.settings = settings;
        tableFont = null;
        if (hotkeyMgr != null) hotkeyMgr = settings.getHotkeyMgr();
        fundamentalsSectionMgr = null;
        readOrderDefaults();
        if (started) startLayoutRegistry();
        if (started) scheduleAutoSave();
        if (started) FrameSupport.setAlwaysOnTop(isAlwaysOnTop());
        // After the running event (a page's own Apply may be what replaced them), so the tree is not rebuilt under it.
        final feature.configure.ConfigurationManager manager = configurationManager;
        if (manager != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    manager.rebuildTree();
                }
            });
        }
    }

    /** The named order defaults are those of the session's settings (their stored tree). */
    private void readOrderDefaults() {
        OrderDefaultNode root = settings == null ? null : settings.getNamedOrderDefaultRoot();
        orderDefaultSet = root == null ? null : new OrderDefaultSet(root);
    }

    private feature.configure.ConfigurationManager configurationManager;

    private final java.util.concurrent.atomic.AtomicReference<feature.configure.ConfigurationRegistry> configurationRegistry =
            new java.util.concurrent.atomic.AtomicReference<feature.configure.ConfigurationRegistry>(new feature.configure.ConfigurationRegistry());

    /** The session's one registry of the configuration nodes' listeners; the nodes reach it while the manager is still being made. */
    public java.util.concurrent.atomic.AtomicReference<feature.configure.ConfigurationRegistry> getConfigurationRegistry() {
        return configurationRegistry;
    }

    /** The session's one configuration manager (the configuration dialog's tree and panels), made on first use. */
    public synchronized feature.configure.ConfigurationManager getConfigurationManager() {
        if (configurationManager == null) {
            configurationManager = new feature.configure.ConfigurationManager();
            configurationManager.getTreeManager().initialize();
        }
        return configurationManager;
    }

    private Portfolios portfolios;

    /** The session's portfolios (main, away, delivery-versus-payment) and their currency positions, made on first use. */
    public synchronized Portfolios portfolios() {
        if (portfolios == null) {
            portfolios = new Portfolios();
            // the main portfolio follows the session's account: its positions are looked up under it
            accountManager.addListener(portfolios.main().getAccessor());
            if (getCurrentAccount() != null)
                portfolios.main().getAccessor().onSpecChanged(getDefaultAccountSpec());
        }
        return portfolios;
    }
    private boolean tickerSymbolEnabled;
    private boolean tickerColorEnabled;
    private boolean traderDashboardEnabled;

    /** Whether the ticker row settings show the symbol panel. */
    public boolean isTickerSymbolEnabled() {
        return tickerSymbolEnabled;
    }

    /** Whether the ticker row settings show the colour selector. */
    public boolean isTickerColorEnabled() {
        return tickerColorEnabled;
    }

    /** Whether the table settings offer the trader dashboard options. */
    public boolean isTraderDashboardEnabled() {
        return traderDashboardEnabled;
    }

    /** Minutes between the session's own saves of the settings. */
    public int getSaveInterval() {
        return getSettings().getSaveInterval();
    }

    public void setSaveInterval(int saveInterval) {
        getSettings().setSaveInterval(saveInterval);
        scheduleAutoSave();
    }

    /** Whether the settings are saved when the session exits. */
    public boolean isSaveOnExit() {
        return getSettings().isSaveOnExit();
    }

    public void setSaveOnExit(boolean saveOnExit) {
        getSettings().setSaveOnExit(saveOnExit);
    }

    private feature.rss.RssContext rssContext;

    /** The program's one news-feed context, which the quote tables ask for their feed; made on first use. */
    public synchronized feature.rss.RssContext rssContext() {
        if (rssContext == null)
            rssContext = new feature.rss.RssContext();
        return rssContext;
    }

    private final LayoutUpdater layoutUpdater = new LayoutUpdater();

    /** The session's updater of its layouts. */
    public LayoutUpdater getLayoutUpdater() {
        return layoutUpdater;
    }

    private final ColumnLayouts columnLayouts = new ColumnLayouts();

    /** The session's column layouts, which the column menus reset and place columns in. */
    public ColumnLayouts getColumnLayouts() {
        return columnLayouts;
    }

    private final Quotes quotes = new Quotes();
    private final DefaultKeys defaultKeys = new DefaultKeys(this);
    private final RowRegistry rowRegistry = new QuoteRowRegistry();
    private final SubscriptionService subscriptionService = new SubscriptionService();
    private final RatiosService ratiosService = new RatiosService(this);
    private final CompanyServices companyServices = new CompanyServices(this);
    private final Defaults defaults = new Defaults();

    /** The session's quote rows' history. */
    public Quotes getQuotes() {
        return quotes;
    }

    /** Finds the named order default of a row. */
    public DefaultKeys getDefaultKeys() {
        return defaultKeys;
    }

    public RowRegistry getRowRegistry() {
        return rowRegistry;
    }

    public SubscriptionService getSubscriptionService() {
        return subscriptionService;
    }

    public RatiosService getRatiosService() {
        return ratiosService;
    }

    public CompanyServices getCompanyServices() {
        return companyServices;
    }

    public Defaults getDefaults() {
        return defaults;
    }

    private final AccountTabModel accountTabModel = new AccountTabModel(this);

    /** The selected account and the account tabs' values. */
    public AccountTabModel getAccountModel() {
        return accountTabModel;
    }

    private final HistoryStores historyStores = new HistoryStores(this);
    private final RequestRegistry requestRegistry = new RequestRegistry();

    /** The API server the session started; null while none runs. */
    public ixnorel.ApiServer getApiServer() {
        return apiServer;
    }

    /** The connected API clients by their client id. */
    public HistoryStores getHistoryStores() {
        return historyStores;
    }

    /** The requests the pages made for their rows. */
    public RequestRegistry getRequestRegistry() {
        return requestRegistry;
    }

    private final ServerTime serverTime = new ServerTime();

    /** The server's clock. */
    public ServerTime getServerTime() {
        return serverTime;
    }

    private final EventHub eventHub = new EventHub();
    private final java.util.concurrent.Executor worker = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The session's execution event sources. */
    public EventHub getEventHub() {
        return eventHub;
    }

    /** The session's one background worker: events and jobs off the event thread run on it, in order. */
    public java.util.concurrent.Executor getWorker() {
        return worker;
    }

    private final trader.order.OrderManager orderManager = new trader.order.OrderManager();

    /** The session's order manager. */
    public trader.order.OrderManager getOrderManager() {
        return orderManager;
    }

    private final trader.order.ManagedAccount managedOrders = new trader.order.ManagedAccount();

    /** The session's orders by id, whose listeners (the order views and the order book) hear of each new or updated order. */
    public trader.order.ManagedAccount orderManager() {
        return managedOrders;
    }

    /** The session's window managers (see getFrameManager()). */
    public FrameManager getSessionContext() {
        return getFrameManager();
    }

    /** The session's settings go back to the defaults (fresh settings, as when there is no settings file). */
    public void resetSettings() {
        belvalio.Settings fresh = new belvalio.Settings();
        fresh.initSettings(this);
        fresh.applyDefaults();
        setSettings(fresh);
    }

    private final AccountStore accountStore = new AccountStore();

    /** The session's accounts and their data. */
    public AccountStore getAccountStore() {
        return accountStore;
    }

    private final SummaryManager summaryManager = new SummaryManager();
    private final AccountModels accountModels = new AccountModels();

    /** The account summary values of the session. */
    public SummaryManager getSummaryManager() {
        return summaryManager;
    }

    public AccountModels getAccountModels() {
        return accountModels;
    }

    private final talrenex.PositionBooks positionBooks = new talrenex.PositionBooks();

    /** The session's position books, one per account spec. */
    public talrenex.PositionBooks getPositionBooks() {
        return positionBooks;
    }

    /** The queue the session's requests go out by: its own submit(FixRequest). */
    public AppContext getRequestQueue() {
        return this;
    }

    private final PortfolioData portfolioData = new PortfolioData(this);

    /** The positions of the session's default account, valued. */
    public PortfolioData portfolioData() {
        return portfolioData;
    }

    private final scanner.ScanParameters scanParameters = new scanner.ScanParameters();

    /** The scanner parameters of the session (the scanner server's last response). */
    public scanner.ScanParameters getScanParameters() {
        return scanParameters;
    }

    private final trader.configuration.data.TradingConfiguration configuration = new trader.configuration.data.TradingConfiguration();
    private final trader.tab.TabManager tabManager = new trader.tab.TabManager();

    /** The session's configuration (its window configs and settings). */
    public trader.configuration.data.TradingConfiguration getConfiguration() {
        return configuration;
    }

    /** The tabs of the session's windows. */
    public trader.tab.TabManager getTabManager() {
        return tabManager;
    }

    /** The session's allocation profiles (the advisor data's profiles). */
    public jfa.profiles.ListOfProfiles getProfiles() {
        return getFaController().profiles();
    }

    /** The session's order defaults, found by security type and symbol. */
    public DefaultKeys getOrderDefaults() {
        return defaultKeys;
    }

    private final java.util.List clientListeners = java.util.Collections.synchronizedList(new java.util.ArrayList());

    /** The session's client listeners (its data tables, among others). */
    public java.util.List listeners() {
        return clientListeners;
    }

    /** The columns changed: the listening tables lay their columns out again. */
    public void fireColumnsChanged() {
        Object[] tables = clientListeners.toArray();
        for (int i = 0; i < tables.length; i++) {
            if (tables[i] instanceof javax.swing.JTable) {
                javax.swing.JTable table = (javax.swing.JTable) tables[i];
                if (table.getTableHeader() != null)
                    table.getTableHeader().resizeAndRepaint();
                table.revalidate();
                table.repaint();
            }
        }
    }

    public void refreshColumns() {
        fireColumnsChanged();
    }

    private final FontNotifier fontNotifier = new FontNotifier();
    private final TableFocus tableFocus = new TableFocus();
    private final SessionOptions options = new SessionOptions(this);
    private jfix.QaFeatureSet featureSet;

    /** Tells the tables of table font changes (see setTableFont). */
    public FontNotifier fontNotifier() {
        return fontNotifier;
    }

    /** A new table font: kept, and the listening tables (font notifier and client listeners) are told. */
    public void setTableFont(Font font) {
        this.tableFont = font;
        fontNotifier.fontChanged(font, font);
        Object[] listeners = clientListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] instanceof ClientListener)
                ((ClientListener) listeners[i]).onFontChanged(font, font);
        }
    }

    public TableFocus getTableFocus() {
        return tableFocus;
    }

    public SessionOptions getOptions() {
        return options;
    }

    /** The login's feature set (the same as getFeatureSet()). */
    public jfix.QaFeatureSet getFeatureFlags() {
        return featureSet;
    }

    /** The logon answer's fields (tag as text to value): the session's features and private label are read from them. */
    public void onLogon(java.util.Map fields) {
        jfix.FixReader logon = jfix.FixReader.parse(textOf(fields));
        featureSet = new jfix.QaFeatureSet(logon);
        branding.loadFields(logon);
        // the company calendar's feature follows the login's calendar permission, as a feature update does
        getFeatureRegistry().setFeatureState(feature.selector.FeatureCatalog.CompanyCalendar, true, featureSet.getWsh().isAllowed());
        // a new login's schedule requests start afresh: those the last connection left unanswered wait no longer
        scheduleCache = new feature.timerange.ScheduleCache();
    }

    /** Makes the option tools' instruments from security definitions. */
    public final InstrumentFactory instrumentFactory = new InstrumentFactory();

    private final java.util.List clearingAccounts = new java.util.ArrayList();

    /** The session's clearing account codes (the clearing accounts page edits this same list). */
    public java.util.List getClearingAccounts() {
        return clearingAccounts;
    }

    /** The session's active account page (the same as getActivePage()). */
    public AccountInfo accountInfo() {
        return getActivePage();
    }

    private final PositionItems positionItems = new PositionItems(this);

    /** The session's settings (PnLCalculator's name for getSettings()). */
    public belvalio.Settings f() {
        return getSettings();
    }

    /** The default account as a spec (PnLCalculator's name for getDefaultAccountSpec()). */
    public AccountSpec zb() {
        return getDefaultAccountSpec();
    }

    /** The position items of the session's position books. */
    public PositionItems ee() {
        return positionItems;
    }

    private final AccountGroups accountGroups = new AccountGroups(this);
    private final PageTracker pageTracker = new PageTracker();

    public AccountGroups getAccountGroups() {
        return accountGroups;
    }

    /** Which page is active (the quote matrix pages tell it when one gets the focus). */
    public PageTracker getPageTracker() {
        return pageTracker;
    }

    /** The session's selection: its page manager hands out the current view's selection provider. */
    public jclient.page.PageManager getSelectionManager() {
        return getPageManager();
    }

    private final Directories directories = new Directories(this);

    public Directories getDirectories() {
        return directories;
    }

    /** The login's feature set, read from the logon answer (see onLogon). */
    public jfix.QaFeatureSet getFeatureSet() {
        return featureSet;
    }

    /** The settings were committed: the tables lay out their columns again and every window is redrawn. */
    public void onConfigurationChanged() {
        fireColumnsChanged();
        configListeners.fireConfigChanged();
        firePathListeners();
        java.awt.Window[] windows = java.awt.Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isDisplayable()) {
                windows[i].invalidate();
                windows[i].validate();
                windows[i].repaint();
            }
        }
    }

    private final Palette palette = new Palette(this);

    public Palette getPalette() {
        return palette;
    }

    private final Profile profile = new Profile(this);

    public Profile getProfile() {
        return profile;
    }

    /** A window's title with the session's title in front (as formatTitle). */
    public obtator.veldaren.WindowTitle decorateTitle(obtator.veldaren.WindowTitle title) {
        return new obtator.veldaren.WindowTitle("", formatTitle(title.toString()), "");
    }

    private final ConfigListeners configListeners = new ConfigListeners();

    /** The listeners told when the configuration is committed (onConfigurationChanged). */
    public ConfigListeners configuration() {
        return configListeners;
    }

    /** The account or group the session shows by default (getDefaultAccount()). */
    public String groupName() {
        return getDefaultAccount();
    }

    /** The session's alerts (its alert store). */
    public AlertStore getAlertManager() {
        return getAlertStore();
    }

    private final TickRegistry tickRegistry = new TickRegistry();

    /** The tick handlers of the session's open price tick subscriptions. */
    public TickRegistry getTickRegistry() {
        return tickRegistry;
    }

    private final ContractService contractService = new ContractService(this);
    private final ChartManager chartManager = new ChartManager();
    private final ComboManager comboManager = new ComboManager(this);
    private final HedgeService hedgeService = new HedgeService();

    public ChartManager getChartManager() {
        return chartManager;
    }

    /** Sends the contract requests of restored pages. */
    public ComboManager getComboManager() {
        return comboManager;
    }

    public HedgeService getHedgeService() {
        return hedgeService;
    }

    /** The session's contract lookups by contract id. */
    public ContractService getContractService() {
        return contractService;
    }

    /** The same lookups, as the execution rows ask for a definition. */
    public ContractService getSecDefService() {
        return contractService;
    }

    /** The main window's hotkey registry, where the session's hotkey scope is found. */
    public trader.common.hotkey.HotkeyRegistry getHotkeyManager() {
        return getMainFrame().getHotkeyRegistry();
    }

    private final ConnectionManager connectionManager = new ConnectionManager(this);

    /** Takes the session off its connection and back while a workspace or settings are switched. */
    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    /** The display settings (kept with the UI settings). */
    public belvalio.UISettings getDisplaySettings() {
        return getSettings().getDisplaySettings();
    }

    private final RowProviders rowProviders = new RowProviders();

    /** The session's row tables by number, for rows dragged between tables as text. */
    public RowProviders getRowProviders() {
        return rowProviders;
    }

    private final Permissions permissions = new Permissions(this);

    /** What the session's user may do in its groups and menus. */
    public Permissions permissions() {
        return permissions;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    /** The groups the user is entitled to (kept with its permissions). */
    public Permissions entitlements() {
        return permissions;
    }

    private final jtable.layout.LayoutController layoutController = new jtable.layout.LayoutController();

    /** The session's layout services (the column widths its tables save). */
    public jtable.layout.LayoutController layoutManager() {
        return layoutController;
    }

    /** The same layout services, as the column dialogs name them. */
    public jtable.layout.LayoutController layoutController() {
        return layoutController;
    }

    private final LayoutState layoutState = new LayoutState(this);

    /** Where the session's windows stand, kept before a configuration window or workspace switch. */
    public LayoutState getLayoutState() {
        return layoutState;
    }

    /** The same window layout, as the workspaces save and restore it. */
    public LayoutState getTwsState() {
        return layoutState;
    }

    private final PositionLookup positionLookup = new PositionLookup(this);

    /** The positions of the session by contract id (PnLCalculator's name). */
    public PositionLookup Eb() {
        return positionLookup;
    }

    private final MarketDataManager marketDataManager = new MarketDataManager(this);
    private final ServerInfo serverInfo = new ServerInfo();
    private final MarketCapInfo marketCapInfo = new MarketCapInfo();
    private final NewsManager newsManager = new NewsManager();
    private final TradeManager tradeManager = new TradeManager(this);
    private final UiManager uiManager = new UiManager(this);
    private final Prefs prefs = new Prefs(this);
    private final SessionInfo sessionInfo = new SessionInfo(this);
    private final SettingsStore settingsStore = new SettingsStore();
    private final RestrictionRegistry restrictionRegistry = new RestrictionRegistry(this);
    private final PositionCloser positionCloser = new PositionCloser();

    /** Whether the session notifies the user (kept with setNotifyEnabled). */
    public final Notifier notifier = new Notifier();

    /** Asks for the market data of conids (the portfolio's positions). */
    public MarketDataManager getMarketDataManager() {
        return marketDataManager;
    }

    /** What the server told of itself at login. */
    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /** The market cap types and mandatory exchanges the server offers. */
    public MarketCapInfo getMarketCapInfo() {
        return marketCapInfo;
    }

    public NewsManager getNewsManager() {
        return newsManager;
    }

    public TradeManager getTradeManager() {
        return tradeManager;
    }

    public UiManager getUiManager() {
        return uiManager;
    }

    /** The user's preferences (the ini file and display switch). */
    public Prefs getPrefs() {
        return prefs;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    /** The windows' own settings by section and key. */
    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    /** The store that keeps the registered windows' settings. */
    public SettingsStore getSettingsHandler() {
        return settingsStore;
    }

    /** While a window is open, its settings under the section and key are kept by the handler. */
    public void registerSettings(String section, String key, SettingsStore handler) {
        handler.register(section, key);
    }

    public void unregisterSettings(String section, String key, SettingsStore handler) {
        handler.unregister(section, key);
    }

    /** The trading restrictions of issuers, which the description column marks. */
    public RestrictionRegistry getRestrictionRegistry() {
        return restrictionRegistry;
    }

    /** Shows or hides each titled window as the current workspace's window settings hold it. */
    public void restoreWindows() {
        trader.workspace.Workspace workspace = getSettings() == null ? null : getSettings().getWorkspaceCollection().getCurrent();
        WindowsSettings settings = workspace == null ? null : workspace.getWindowsSettings();
        if (settings == null)
            return;
        java.awt.Frame[] frames = java.awt.Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            String name = frames[i].getTitle();
            if (frames[i].isDisplayable() && name != null && settings.hasSetting(name))
                frames[i].setVisible(settings.getSetting(name).isOpen());
        }
        // The main window's page stands again as these settings keep it, as start() restores it.
        if (mainFrame != null) {
            int at = -1;
            for (trader.tab.TabItem item : new java.util.ArrayList<trader.tab.TabItem>(mainFrame.getPages()))
                if (item.getAccountInfo() != null) {
                    if (at < 0)
                        at = mainFrame.getPages().indexOf(item);
                    mainFrame.removePage(item);
                    getPageList().remove(item.getAccountInfo());
                    item.getAccountInfo().dispose();
                }
            // No page is shown until the settings' page comes back (none when they keep none).
            mainFrame.setAccountInfo(null);
            mainFrame.updateTitle();
            int kept = mainFrame.getPages().size();
            getMainPageContent().restore(this, mainFrame);
            // The page takes the place of the one it replaces, before the tool tabs that stay open (a scanner).
            if (at >= 0 && mainFrame.getPages().size() > kept)
                mainFrame.movePage(mainFrame.getPages().get(kept), at);
        }
    }

    /** The account spec the session works for (its default account). */
    public AccountSpec getSpecification() {
        return getDefaultAccountSpec();
    }

    /** The session's positions, by account (its position books). */
    public talrenex.PositionBooks getPositionManager() {
        return getPositionBooks();
    }

    /** The trading tabs (getTabs()). */
    public ClickTraderWindow tabs() {
        return getTabs();
    }

    private final OptionModels optionModels = new OptionModels();

    /** The session's option models as the tables read them (position greeks). */
    public OptionModels models() {
        return optionModels;
    }

    /** The security definition requests by contract id (the lookups of getSecDefService()). */
    public ContractService getSecDefRequests() {
        return getSecDefService();
    }

    /** The security definition lookups (getSecDefService()). */
    public ContractService secDefService() {
        return getSecDefService();
    }

    /** Where order tickets are opened (the session's order service). */
    public OrderService orderEntry() {
        return getOrderService();
    }

    /** The positions of the session's default account. */
    public List allPositions() {
        return positionsOf(getDefaultAccountSpec());
    }

    /**
     * The account's positions the session knows: the account feed's (app.portfolio.Position: the whole position, an
     * earlier session's included) and the position book's (ContractTrades, this session's fills) of a contract the feed
     * has not reported.
     */
    public List positionsOf(AccountSpec spec) {
        List positions = new ArrayList();
        java.util.Set reported = new java.util.HashSet();
        for (java.util.Iterator it = jalrotor.SummaryFormat.DEFAULT.getDataSource().positionIterator(); it.hasNext();) {
            app.portfolio.Position position = (app.portfolio.Position) it.next();
            if (spec != null && spec.equals(position.getAccount())) {
                positions.add(position);
                reported.add(Integer.valueOf(position.getConId()));
            }
        }
        for (Object item : getPositionBooks().getPositionBook(spec).getPositionList()) {
            if (!reported.contains(Integer.valueOf(((talrenex.ContractTrades) item).getConId())))
                positions.add(item);
        }
        return positions;
    }

    /** Closes positions and currency balances. */
    public PositionCloser getPositionCloser() {
        return positionCloser;
    }

    /** Where the API log writes its console lines: the program's standard output. */
    public java.io.PrintStream getConsole() {
        return System.out;
    }

    private final LayoutStore layoutStore = new LayoutStore(this);
    private final LayoutSupport layoutSupport = new LayoutSupport();
    private final Layouts layouts = new Layouts(this);
    private final Subscriber subscriber = new Subscriber();
    private final AccessManager accessManager = new AccessManager(this);

    /** The main window's menus and action sets. */
    public ActionRegistry getActionRegistry() {
        return getMainFrame().getActionRegistry();
    }

    /** Saves a changed table layout with the session's settings. */
    public LayoutStore getLayoutStore() {
        return layoutStore;
    }

    public LayoutSupport getLayoutSupport() {
        return layoutSupport;
    }

    public Layouts getLayouts() {
        return layouts;
    }

    /** The session's subscriptions by key. */
    public Subscriber getSubscriber() {
        return subscriber;
    }

    /** Counts the key; its first subscribe asks the market-data route for the record's data. */
    public void subscribe(String key, Subscriber subscriber) {
        boolean first = !subscriber.isSubscribed(key);
        subscriber.add(key);
        if (first)
            routeMarketData(key, true);
    }

    /** Counts the key off; once no subscribe holds it, its data is cancelled on the market-data route. */
    public void unsubscribe(String key, Subscriber subscriber) {
        boolean held = subscriber.isSubscribed(key);
        subscriber.remove(key);
        if (held && !subscriber.isSubscribed(key))
            routeMarketData(key, false);
    }

    /** Whether a contract's market data may be shown. */
    public AccessManager getAccessManager() {
        return accessManager;
    }

    /** The alert windows (the frame manager's). */
    public trader.alert.AlertWindowManager getAlertWindow() {
        return getFrameManager().getAlertWindowManager();
    }

    private final ApiService apiService = new ApiService(this);
    private final ApiController apiController = new ApiController(this);
    private final RoutingSettings routingSettings = new RoutingSettings(this);
    private final QuoteMatrices quoteMatrices = new QuoteMatrices(this);
    private final Tickers tickers = new Tickers();

    /** Finds the session's orders, the API's among them. */
    public ApiService getApiService() {
        return apiService;
    }

    public ApiController getApiController() {
        return apiController;
    }

    public RoutingSettings getRoutingSettings() {
        return routingSettings;
    }

    public QuoteMatrices getQuoteMatrices() {
        return quoteMatrices;
    }

    /** The session's default tickers and who waits for them. */
    public Tickers getTickers() {
        return tickers;
    }

    private final SessionWorkspace workspace = new SessionWorkspace(this);

    /** What the session's open windows show: layouts, order tables, header and page tree. */
    public SessionWorkspace getWorkspace() {
        return workspace;
    }

    private final ColumnRegistry columnRegistry = new ColumnRegistry();

    /** The column sets the tables choose their columns from. */
    public ColumnRegistry getColumnRegistry() {
        return columnRegistry;
    }

    private final MonitorPanel monitorPanel = new MonitorPanel(this);
    private final optionmodel.EquityOptionModelManager optionModel = new optionmodel.EquityOptionModelManager();
    private final ContractFilter contractFilter = new ContractFilter();

    /** The quote monitor, whose rows are drawn again when their display changes. */
    public MonitorPanel getMonitorPanel() {
        return monitorPanel;
    }

    /** The session's option model (curves, dividends and the model's market data). */
    public optionmodel.EquityOptionModelManager getOptionModel() {
        return optionModel;
    }

    /** Which contracts the filtering pages keep. */
    public ContractFilter getContractFilter() {
        return contractFilter;
    }

    private final List fixListeners = new ArrayList();

    /** The listener is told of each FIX message the session receives (see onFixMessage). */
    public void addListener(jutils.Listener<jfix.FixMessage> listener) {
        synchronized (fixListeners) {
            if (!fixListeners.contains(listener))
                fixListeners.add(listener);
        }
    }

    public void removeListener(jutils.Listener<jfix.FixMessage> listener) {
        synchronized (fixListeners) {
            fixListeners.remove(listener);
        }
    }

    /**
     * A FIX message came from the server: each listener is told its type, over a copy, so that a listener may remove itself.
     * A value of the account feed (35=U 6040=55, jalrotor.AccountUpdate) goes to the account manager on the event thread, a trading schedule's answer to the schedule service, another user message (35=U) on to the scanner manager, an execution report (35=8) to the order it names and, with a fill, to the session's executions (a new one also to the registry, its account's position book and the trades store's views),
     * a security definition (35=d) to the contract cache, which hands it to the request waiting for it, and an answer that found nothing (323=6) to the contract service.
     */
    public void onFixMessage(obtator.jfix.FixMessage message) {
        String type = message.getType();
        if (type == null || type.length() == 0)
            return;
        // the answer to a what-if order goes to whoever asked for it, not to the order book
        if ("8".equals(type) && "1".equals(message.get(6091)) && getWhatIfService().onMessage(type, jfix.FixReader.parse(textOf(message))))
            return;
        jfix.FixMessage event = new jfix.FixMessage(type.charAt(0));
        Object[] listeners;
        synchronized (fixListeners) {
            listeners = fixListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++)
            ((jutils.Listener<jfix.FixMessage>) listeners[i]).onEvent(event);
        if ("U".equals(type) && jalrotor.AccountUpdate.isUpdate(jfix.FixReader.parse(textOf(message)))) {
            final jalrotor.AccountUpdate update = new jalrotor.AccountUpdate(jfix.FixReader.parse(textOf(message)));
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getAccountManager().apply(update);
                }
            });
        }
        else if ("U".equals(type) && getTradingHoursService().onMessage(jfix.FixReader.parse(textOf(message))))
            return;
        else if ("U".equals(type))
            getScannerManager().dispatchMessage(new jfix.FuseEvent(textOf(message)));
        else if ("8".equals(type)) {
            final talrenex.ExecReportElement execution = new talrenex.ExecReportElement(new talrenex.ExecReport(jfix.FixReader.parse(textOf(message))));
            boolean isNew = executions.add(execution);
            // a fill counts once (a replayed one changes no order); the order's tables change on the event thread
            if (isNew || execution.isEmpty())
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        getOrderManager().onReport(execution);
                    }
                });
            if (isNew) {
                getRegistry().register(new talrenex.ExecKey(execution.getExecKeyId(), execution.getExecTime()), execution);
                getPositionBooks().addExecution(execution, getDefaultAccountSpec());
                ClientState.getInstance().getContractStore().fireRefresh(execution, true);
                // the fill moved its contract's position: the contract's rows (their Position cells) read it again
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Contract2 contract = getContractCache().getContract(execution.getConid());
                        if (contract != null && contract.getMarketData() != null)
                            contract.getMarketData().refresh();
                    }
                });
            }
        }
        else if ("d".equals(type) && "6".equals(message.get(323))) {
            getContractService().onNoDefinition(jsecdef.SecDef.fromFix(jfix.FixReader.parse(textOf(message))));
            // a combination's definition request the server found nothing for is rejected
            jalrorio.ComboSecDefRequest.onRejected(message.get(320));
        }
        else if ("d".equals(type))
            jalrorio.ComboSecDefRequest.onResponse(message.get(320), getContractCache().lookup(jsecdef.SecDef.fromFix(jfix.FixReader.parse(textOf(message)))).getSecDef());
    }

    /** The message's text again: its fields in the order received, each closed by the separator. */
    private static String textOf(obtator.jfix.FixMessage message) {
        return textOf(message.getFields());
    }

    private static String textOf(java.util.Map fields) {
        StringBuffer sb = new StringBuffer();
        for (java.util.Iterator it = fields.entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry field = (java.util.Map.Entry) it.next();
            sb.append(field.getKey()).append('=').append(field.getValue()).append(obtator.jfix.FixMessage.SEPARATOR);
        }
        return sb.toString();
    }

    private final Executions executions = new Executions();

    /** The session's executions, as the server reports them (execution reports, 35=8). */
    public Executions getExecutions() {
        return executions;
    }

    private final ConfigStore configStore = new ConfigStore(this);

    /** Named configurations of the settings, and where changed settings are committed. */
    public ConfigStore configStore() {
        return configStore;
    }

    /** The settings the advisor section edits: the session's advisor data (groups, profiles, aliases). */
    public FAController.FAData advisorSettings() {
        return getFaData();
    }

    /** The advisor configuration a named advisor setup stores (the advisor data). */
    public FAController.FAData advisorConfig() {
        return getFaData();
    }

    private final ContractHandler contractHandler = new ContractHandler();

    /** The session's handler of the contracts a lookup found (the user picks from them). */
    public ContractHandler getContractHandler() {
        return contractHandler;
    }

    /** Where a finished chain of lookups hands what it collected (the same handler). */
    public ContractHandler getLookupCallback() {
        return contractHandler;
    }

    private final CompanyFeatures companyFeatures = new CompanyFeatures();

    /** The company data windows (the issuer panel). */
    public CompanyFeatures getCompanyFeatures() {
        return companyFeatures;
    }

    /** The clearing defaults of the session's settings (by symbol and exchange). */
    public jfa.profiles.clearing.ClearingDefaultsList getClearingDefaults() {
        return getSettings().getDefaultClearingMap();
    }

    /** The session's trading options (its session options). */
    public SessionOptions getTradingOptions() {
        return getOptions();
    }

    /**
     * Looks up the contracts of a request: the callback makes the request's row, a security
     * definition request for the symbol and type goes out through the secdef service, and the
     * definitions that answer it reach the row as a lookup result (the contracts as contract details).
     */
    public void lookupContracts(RequestFactory context, ContractRequest request, jsecdef.ContractSelectionHandler handler, LookupCallback callback) {
        final ComboRow row = callback.createRequest(request, context, handler);
        jfix.SecDefRequest query = new jfix.SecDefRequest();
        query.setSymbol(request.getSymbol());
        query.setCurrency(request.getCurrency());
        jfix.OrderType type = lookupType(request.getSecType());
        if (type != null)
            query.setSecType(type);
        getSecDefService().request(query, new ProcessCallback() {
            public void process(jsecdef.SecDefResponse response, AppContext client, ManagedFrame window) {
                jsecdef.LookupResult result = new jsecdef.LookupResult();
                for (java.util.Iterator it = response.getDefinitions().iterator(); it.hasNext();) {
                    jsecdef.SecDef definition = (jsecdef.SecDef) it.next();
                    result.getDefinitions().add(definition);
                    jsecdef.ContractDetails details = (jsecdef.ContractDetails) WindowsSettings.copyProperties(definition, new jsecdef.ContractDetails());
                    details.setOrderType(definition.getType());
                    result.getContracts().add(details);
                }
                row.process(result, client, window);
            }
        });
    }

    /** The security type of a lookup type's number (jfix.LookupType.symbolType()); 0 is a currency pair. */
    private static jfix.OrderType lookupType(int symbolType) {
        switch (symbolType) {
        case 1:
            return jfix.OrderType.STOCK;
        case 2:
            return jfix.OrderType.FUTURE;
        case 3:
            return jfix.OrderType.OPTION;
        case 4:
            return jfix.OrderType.INDEX;
        case 0:
        case 5:
            return jfix.OrderType.CASH;
        default:
            return null;
        }
    }

    private final ClearingModel clearingModel = new ClearingModel(this);

    /** The session's clearing setup (its clearing profiles). */
    public ClearingModel getModel() {
        return clearingModel;
    }

    /**
     * The clearing account the session's clearing registry holds for the symbol: the first of its
     * records with an account (per-account records count when there is a page); null when none has one.
     */
    public String resolveClearingAccount(AccountInfo page, String symbol) {
        List entries = feature.clearing.ClearingRouter.getInstance().findAll(symbol, page != null);
        for (int i = 0; i < entries.size(); i++) {
            String account = ((feature.clearing.ClearingEntry) entries.get(i)).getAccountId();
            if (account != null && account.trim().length() > 0)
                return account;
        }
        return null;
    }

    /** The session's settings under a third name (see getSettings()). */
    public belvalio.Settings settings() {
        return getSettings();
    }

    /** The session's settings as the user's (see getSettings()). */
    public belvalio.Settings getUserSettings() {
        return getSettings();
    }

    /** The volatility choices of the session's settings; they hold for the whole session. */
    public belvalio.VolatilitySettings getVolatilitySettings() {
        return getSettings().getVolatilitySettings();
    }

    /** Whether volatility is shown from the session's volatility settings (their enabled flag). */
    public boolean isModelVolatility() {
        return getVolatilitySettings().isEnabled();
    }

    /** The main window (see getMainFrame()). */
    public static ClientMenuOwner mainFrame() {
        return getMainFrame();
    }

    private boolean showDetails;
    private boolean reloadOnChange;
    private boolean refreshToggle;

    /** Whether the display shows its details (the display page's check box). */
    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    /** Whether the display reloads when its data changes. */
    public boolean isReloadOnChange() {
        return reloadOnChange;
    }

    public void setReloadOnChange(boolean reloadOnChange) {
        this.reloadOnChange = reloadOnChange;
    }

    /** Whether the data is refreshed on the display page's toggle. */
    public boolean isRefreshToggle() {
        return refreshToggle;
    }

    public void setRefreshToggle(boolean refreshToggle) {
        this.refreshToggle = refreshToggle;
    }

    /** The session's feature registry, as the feature selector (see getFeatures()). */
    public Features getFeatureSelector() {
        return features;
    }

    /** Saves the session's settings to the path; null saves them to the user's settings file. */
    public void saveSettings(String path) {
        getSettings().saveSettings(this, path);
    }

    private boolean reserve;

    /** The reserve row of the order configuration page. */
    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    /** The user's preferences, kept with the session's settings. */
    public belvalio.Preferences getPreferences() {
        return getSettings().getPreferences();
    }

    private final TriggerManager triggerManager = new TriggerManager();

    /** The session's blink clock, which triggers the registered toolbar and button blinks. */
    public TriggerManager getTriggerManager() {
        return triggerManager;
    }

    /**
     * The decimal digits amounts in the currency are shown with: the currency's own (JPY 0, USD 2);
     * 2 for a code that is no currency. The exchange does not change them.
     */
    public int getCurrencyDigits(String currency, String exchange) {
        try {
            int digits = java.util.Currency.getInstance(currency).getDefaultFractionDigits();
            return digits < 0 ? 2 : digits;
        } catch (RuntimeException e) {
            return 2;
        }
    }

    private final javax.print.attribute.PrintRequestAttributeSet printSettings = new javax.print.attribute.HashPrintRequestAttributeSet();

    /** The session's print settings (the print attributes its print dialogs share). */
    public javax.print.attribute.PrintRequestAttributeSet getPrintSettings() {
        return printSettings;
    }

    private final TreeManager treeManager = new TreeManager();

    /** What the session's news trees share (their quote panels). */
    public TreeManager getTreeManager() {
        return treeManager;
    }

    private jclient.record.SubscriptionManager subscriptionManager;

    /** The session's market-data subscriptions (the one manager, made with its first use). */
    public synchronized jclient.record.SubscriptionManager getSubscriptionManager() {
        if (subscriptionManager == null)
            subscriptionManager = new jclient.record.SubscriptionManager(this);
        return subscriptionManager;
    }

    /** The store of the session's known contracts: its contract cache. */
    public ContractCache getContractStore() {
        return getContractCache();
    }

    /** The program's online help (its one help manager). */
    public jhelp.HelpManager getHelp() {
        return jhelp.HelpManager.getInstance();
    }

    private ContractFactory contractFactory;

    /** Gets contracts by id for those that wait on them (the one factory of the session). */
    public synchronized ContractFactory getContractFactory() {
        if (contractFactory == null)
            contractFactory = new ContractFactory(this);
        return contractFactory;
    }

    private boolean alternateHelp;

    /** Whether dialogs open their own help topics (the alternate help) instead of the general one. */
    public boolean usesAlternateHelp() {
        return alternateHelp;
    }

    private final UpdateMonitor updateMonitor = new UpdateMonitor();

    /** The session's market data update monitor. */
    public UpdateMonitor getUpdateMonitor() {
        return updateMonitor;
    }

    /** What a new model starts with by default: the account's cash balance in the base currency, as text; empty until the account feed sent it. */
    public String getDefaultStartingCash() {
        jalrotor.AccountSummary base = getPortfolio() == null ? null : getPortfolio().getSummary(jalrotor.AccountSummary.BASE);
        double cash = base == null ? Double.MAX_VALUE : base.getCashBalance();
        return jutils.StringUtils.isValid(cash) ? jutils.StringUtils.formatNumber(cash) : "";
    }
    /** The session's option model service (the one instance), which recomputes contracts' model values. */
    public optionmodel.OptionModelService getModelService() {
        return optionmodel.OptionModelService.getInstance();
    }
    /** What the session's timers flush: its dispatcher, which sends the queued update requests together. */
    public Dispatcher getFlusher() {
        return getDispatcher();
    }
    /** The root of the session's settings tree (its settings object, which holds every section). */
    public belvalio.Settings getSettingsRoot() {
        return getSettings();
    }

    /** Tells the listener each time the named setting of the session's settings changes. */
    public void addSettingsListener(final String name, final java.beans.PropertyChangeListener listener) {
        getSettings().getSettingsNotifier().addListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent e) {
                if (name == null || name.equals(e.getPropertyName()))
                    listener.propertyChange(e);
            }
        });
    }

    /** Whether news is off for the session: its News feature is not enabled. */
    public boolean isNewsDisabled() {
        return !isFeatureEnabled(feature.selector.FeatureCatalog.News);
    }

    private boolean contentRestoreSuppressed;

    /** Whether saved tab contents are left unrestored (restoring treats them as empty). */
    public boolean isContentRestoreSuppressed() {
        return contentRestoreSuppressed;
    }
    /** The session's feature selector: its feature handler (which features are on, and who listens). */
    public FeatureHandler getSelector() {
        return getFeatureHandler();
    }

    private feature.company.fundamentals.FundamentalsSectionMgr fundamentalsSectionMgr;

    /** The session's one fundamentals section manager (the sections the fundamentals panels show), made with its first use. */
    public synchronized feature.company.fundamentals.FundamentalsSectionMgr getFundamentalsSectionMgr() {
        if (fundamentalsSectionMgr == null)
            fundamentalsSectionMgr = new feature.company.fundamentals.FundamentalsSectionMgr();
        return fundamentalsSectionMgr;
    }

    private final jfix.LoginFlags loginFlags = new jfix.LoginFlags();

    /** The session's login, as the analytics read it: this context. */
    public AppContext getLoginSession() {
        return this;
    }

    /** What the login told about the user's clearing (none set while the login says nothing of it). */
    public jfix.LoginFlags getLoginFlags() {
        return loginFlags;
    }

    /** The session's account information: its account data (the accounts it trades). */
    public AccountData getAccountInfo() {
        return accountData;
    }

    private final UiFactory uiFactory = new UiFactory();

    /** The session's one UI factory, which the managed frames are made with (it tells whether their titles take icons). */
    public UiFactory getUiFactory() {
        return uiFactory;
    }

    /** The listeners of each settings path (a window's own settings page), told when the configuration is committed. */
    private final java.util.Map pathListeners = new java.util.HashMap();

    /**
     * The listener is told when the configuration is committed. The path names the settings the window follows; a
     * commit does not say which settings changed, so the listeners of every path are told.
     */
    public void addConfigListener(String path, trader.configuration.ConfigListener listener) {
        synchronized (pathListeners) {
            ConfigListeners listeners = (ConfigListeners) pathListeners.get(path);
            if (listeners == null) {
                listeners = new ConfigListeners();
                pathListeners.put(path, listeners);
            }
            listeners.addListener(listener);
        }
    }

    public void removeConfigListener(String path, trader.configuration.ConfigListener listener) {
        synchronized (pathListeners) {
            ConfigListeners listeners = (ConfigListeners) pathListeners.get(path);
            if (listeners != null)
                listeners.removeListener(listener);
        }
    }

    private void firePathListeners() {
        Object[] all;
        synchronized (pathListeners) {
            all = pathListeners.values().toArray();
        }
        for (int i = 0; i < all.length; i++)
            ((ConfigListeners) all[i]).fireConfigChanged();
    }

    /** The window that windows opened for the session belong to: the main window. */
    public Window getOwnerWindow() {
        return getMainFrame();
    }

    /** The session's orders: its order book. */
    public OrderBook getOrders() {
        return orderBook;
    }

    /** The id of the session's account: the default account, the one its positions are looked up in. */
    public String getAccountId() {
        return getDefaultAccount();
    }

    /** Whether a chart graph's settings are kept under the graph's own key even for a combination (a session flag, off by default). */
    private boolean useComboKeys;

    public boolean isUseComboKeys() {
        return useComboKeys;
    }

    private final scanner.ScannerLinks scannerLinks = new scanner.ScannerLinks();

    /** The scanner windows linked to the session's primary and secondary selection. */
    public scanner.ScannerLinks getScannerLinks() {
        return scannerLinks;
    }

    private final ParameterService parameterService = new ParameterService(this);

    /** Where the market scanner's parameters are asked for. */
    public ParameterService getParameterService() {
        return parameterService;
    }

    private final MessageCenter messageCenter = new MessageCenter(this);

    /** Shows messages from work that must not wait for the user (see showMessage). */
    public MessageCenter getMessageCenter() {
        return messageCenter;
    }

    /** The dividend schedules of the session's contracts: the dividend service's manager. */
    public feature.dividends.DividendManager getDividends() {
        return getDividendService().getManager();
    }

    private scanner.ScannerManager scannerManager;

    /** The session's market scanner manager: the open scanner windows and their parameters, made on first use. */
    public synchronized scanner.ScannerManager getScannerManager() {
        if (scannerManager == null)
            scannerManager = new scanner.ScannerManager();
        return scannerManager;
    }

    /** The property the session's change support fires when the selected contract changes. */
    public static final String SELECTED_CONTRACT = "selectedContract";

    private final belvalio.SettingsNotifier changeSupport = new belvalio.SettingsNotifier();

    /** Tells the session's windows (the description window) of changes of the session's state, as property changes. */
    public belvalio.SettingsNotifier getChangeSupport() {
        return changeSupport;
    }

    /** The session's user: the user entry the login handed over. */
    public UserInfo getUser() {
        return getUserInfo();
    }

    private final NewsService newsService = new NewsService();

    /** The session's news service: its configuration follows what the login's features allow. */
    public NewsService getNewsService() {
        return newsService;
    }

    private final feature.blotter.CrossOrderManager crossOrderManager = new feature.blotter.CrossOrderManager();

    /** The session's one cross-order manager: the blotter's cross windows and their pending requests. */
    public feature.blotter.CrossOrderManager getCrossOrderManager() {
        return crossOrderManager;
    }

    private final ContractDetailsLoader detailsLoader = new ContractDetailsLoader(this);

    /** The session's loader of the contract details that page rows miss. */
    public ContractDetailsLoader getDetailsLoader() {
        return detailsLoader;
    }

    private final feature.clearing.ClearingService clearingService = new feature.clearing.ClearingService();

    /** The session's clearing requests of the trades table's executions. */
    public feature.clearing.ClearingService getClearingService() {
        return clearingService;
    }

    private final talrenex.ExecFormatter execFormatter = new talrenex.ExecFormatter();

    /** Gives the trades table's "Execution" text of an execution. */
    public talrenex.ExecFormatter getExecFormatter() {
        return execFormatter;
    }

    /** The session's one similar-products manager: the similar-products service. */
    public scanner.similarproducts.SimilarProductsManager getSimilarProducts() {
        return getSimilarProductsService();
    }

    private final feature.configure.order.OrderTypeCatalog orderTypeCatalog = new feature.configure.order.OrderTypeCatalog();

    /** The order types the order settings offer for each security type. */
    public feature.configure.order.OrderTypeCatalog getOrderTypeCatalog() {
        return orderTypeCatalog;
    }

    /** The advisor's account groups (the FA controller): the shares window lists them. */
    public FAController getGroupService() {
        return getFaController();
    }

    private final ActionFactory actionFactory = new ActionFactory();

    public ActionFactory getActionFactory() {
        return actionFactory;
    }

    /** Makes help actions: named by the label, described by the description, opening the help topic. */
    public static class ActionFactory {
        public trader.action.ActionItem createActionItem(String description, String label, String topic) {
            trader.action.AppAction action = jhelp.HelpActions.create(topic);
            action.putValue(trader.action.AppAction.NAME, label);
            action.putValue(trader.action.AppAction.SHORT_DESCRIPTION, description);
            return action;
        }
    }

    private final feature.yieldoptimizer.YieldOptimizerSettings yieldSettings = new feature.yieldoptimizer.YieldOptimizerSettings();

    /** The session's yield optimizer settings: the default dividend of its rows. */
    public feature.yieldoptimizer.YieldOptimizerSettings getYieldSettings() {
        return yieldSettings;
    }

    /** The window services of the session (its window manager), kept by the context itself. */
    public AppContext getWindowSupport() {
        return this;
    }

    private final ToolbarServices toolbarServices = new ToolbarServices(this);

    /** The session's toolbar service: the open windows' toolbars and menus. */
    public ToolbarServices getToolbarServices() {
        return toolbarServices;
    }

    /** The key of the session's check-risk feature while the feature is on (the risk tools need it), else null. */
    public String getFeatureKey() {
        return getFeatureManager().isEnabled(feature.selector.FeatureCatalog.CheckRiskFeature)
            ? feature.selector.FeatureCatalog.CheckRiskFeature.getKey() : null;
    }

    private final OrderTracker orderRegistry = new OrderTracker();

    /** The session's order registry: its listeners (a page's TradeEventAdapter) hear each order the order manager hears a change of. */
    public OrderTracker getOrderRegistry() {
        return orderRegistry;
    }

    private final talrenex.calc.VolatilityCalculator volatilityService = new talrenex.calc.VolatilityCalculator();

    /** The session's volatility calculator: the implied volatility of orders and execution records. */
    public talrenex.calc.VolatilityCalculator getVolatilityService() {
        return volatilityService;
    }

    private final AlgoLoader algoLoader = new AlgoLoader();

    /** The algo of that name as the session has it loaded for orders: none, as no server of the session serves algo definitions. */
    public norrivio.algo.Algorithm getAlgoState(Order order, String name) {
        return null;
    }

    /** The session's algo loader: what an order needs of an algo before it is sent. */
    public AlgoLoader getAlgoLoader() {
        return algoLoader;
    }

    /** Loads algos by name for the session's orders. */
    public static class AlgoLoader {
        private final feature.xmlalgo.AlgorithmCatalog catalog = new feature.xmlalgo.AlgorithmCatalog();

        /** The algos the session knows. */
        public feature.xmlalgo.AlgorithmCatalog getCatalog() {
            return catalog;
        }

        /** No server of the session serves algo definitions, so the request is logged and no definition comes. */
        public void request(Order order, String name, Processor processor) {
            jutils.StringUtils.logError("No server serves the algo " + name);
        }
    }

    private final feature.blotter.Routing routing = new feature.blotter.Routing();

    /** The session's order routing: the destinations orders go to (the blotter's order dialog asks it). */
    public feature.blotter.Routing getRouting() {
        return routing;
    }

    private final feature.blotter.ExecutionReports executionReports = new feature.blotter.ExecutionReports();

    /** The session's execution report models, where the blotter looks the legs of a combo execution up. */
    public feature.blotter.ExecutionReports getExecutionReports() {
        return executionReports;
    }

    /** The session's contract lookups, as the chart asks for the legs of its combinations. */
    public ContractService getContractDetailsManager() {
        return contractService;
    }

    private final MarketClient marketClient = new MarketClient();
    private final cybezo.HistoryData historyData = new cybezo.HistoryData();
    private final ixnorel.StoreFactory storeFactory = new ixnorel.StoreFactory();

    /** The market client the session's charts share. */
    public MarketClient getMarketClient() {
        return marketClient;
    }

    /** The history data the session's charts share. */
    public cybezo.HistoryData getHistoryData() {
        return historyData;
    }

    /** The requests go on the session's historical data route; the listener hears of their answers. */
    public void submitRequest(List requests, char requestType, rallero.RequestListener requestListener) {
        getMarketDataManager2().requestData(requests, requestType, 0, requestListener);
    }

    /** The session is active while it is logged in. */
    public boolean isActive() {
        return isLoggedIn();
    }

    /** The indicators the imported plugins add to a chart. */
    public solleza.indicator.ArIndicatorDescriptor getIndicatorDescriptor() {
        return jplugin.registry.PluginRegistry.getInstance().getIndicatorDescriptors();
    }

    /** The store factory recorded chart series go to. */
    public ixnorel.StoreFactory getExtension() {
        return storeFactory;
    }

    private final DataSourceRegistry dataSourceRegistry = new DataSourceRegistry();
    private final QueryRegistry queryRegistry = new QueryRegistry();
    private final UsageTracker usageTracker = new UsageTracker();
    private final TradingHoursService tradingHoursService = new TradingHoursService(this);

    /** The chart detail requests the session sent. */
    public final List requestTracker = new ArrayList();

    /** The data sources of the open charts, by name. */
    public DataSourceRegistry getDataSourceRegistry() {
        return dataSourceRegistry;
    }

    /** The chart data sources whose queries the session runs. */
    public QueryRegistry getQueryManager() {
        return queryRegistry;
    }

    /** The indicators used in the session. */
    public UsageTracker getUsageTracker() {
        return usageTracker;
    }

    /** The session's trading hours service (its trading schedules). */
    public TradingHoursService getTradingHoursService() {
        return tradingHoursService;
    }

    /** The session's trading schedules (see getTradingHoursService()). */
    public TradingHoursService getTradingSchedules() {
        return tradingHoursService;
    }

    /** The feature services of the session (its news service), kept by the context itself. */
    public AppContext getFeatureServices() {
        return this;
    }

    private final HistoryService historyService = new HistoryService();

    /** The session's time and sales history queries. */
    public HistoryService getHistoryService() {
        return historyService;
    }

    /**
     * Asks the session's contract service for the contract of each pair (a batched contract details
     * request); the callback runs its handler once all have come.
     */
    public void requestContractDetails(List pairs, cybezo.ContractDetailsCallback callback) {
        callback.expect(pairs.size());
        for (int i = 0; i < pairs.size(); i++) {
            getContractService().request((jfix.ConidExchangePair) pairs.get(i), false, callback);
        }
    }

    private final java.util.Map ticketSets = new java.util.HashMap();

    /**
     * The session's ticket set of that key ('1' or '2', the ticker menu's Create_Ticket_1 and _2): a tickets
     * section with its own table of tickets, made on its first use; no blotter window holds it.
     */
    public feature.blotter.TicketsSection getTicketSet(char key) {
        Character k = Character.valueOf(key);
        feature.blotter.TicketsSection set = (feature.blotter.TicketsSection) ticketSets.get(k);
        if (set == null) {
            set = new feature.blotter.TicketsSection(null, new jtable.basic.ColumnTableModel(feature.blotter.BlotterLayouts.TICKETS));
            ticketSets.put(k, set);
        }
        return set;
    }

    private final feature.company.CompanyModule companyModule = new feature.company.CompanyModule();

    /** The session's company data module (the company calendar requests its data through it). */
    public feature.company.CompanyModule getCompanyModule() {
        return companyModule;
    }

    /** The session's configuration manager (see getConfigurationManager()); its save writes the settings. */
    public feature.configure.ConfigurationManager getConfigManager() {
        return getConfigurationManager();
    }

    /** The session as the context of its features: getFeatureRoot() is its feature registry. */
    public AppContext getFeatureContext() {
        return this;
    }

    /** The session's feature registry (see getFeatures()). */
    public Features getFeatureRoot() {
        return getFeatures();
    }

    /** The historical data query clients of the session's charts, registered as each starts. */
    private final List clientRegistry = new ArrayList();

    public List getClientRegistry() {
        return clientRegistry;
    }

    /** As submitRequest; a listener that is no request listener hears of nothing. */
    public void send(List queries, char requestType, Object listener) {
        submitRequest(queries, requestType, listener instanceof rallero.RequestListener ? (rallero.RequestListener) listener : null);
    }

    /** The contracts whose charts the order entry follows (ChartHooks.subscribeOrderEntryCharts). */
    private final OrderEntryCharts orderEntryCharts = new OrderEntryCharts();

    public OrderEntryCharts getOrderEntryCharts() {
        return orderEntryCharts;
    }

    /** Whether the charts' period lists offer the extended time periods (TimePeriodLimits.getMaxTimePeriod(true)); off until set. */
    private boolean timePeriodOptions;

    public boolean getTimePeriodOptions() {
        return timePeriodOptions;
    }

    /** Makes the delayed-data queries that the charts' history requests ask for after a refusal. */
    private final DelayedQueryFactory delayedQueryFactory = new DelayedQueryFactory();

    public DelayedQueryFactory getDelayedQueryFactory() {
        return delayedQueryFactory;
    }

    /** The panels of the main window (its panel manager). */
    public PanelManager getPanelManager() {
        return getMainFrame().getPanelManager();
    }

    private final com.ib.nia.omed.view.seriesnav.InterestRateService interestRateService = new com.ib.nia.omed.view.seriesnav.InterestRateService();

    /** The session's interest rate service, which the model navigator's reference data asks for a currency's rates. */
    public com.ib.nia.omed.view.seriesnav.InterestRateService getInterestRateService() {
        return interestRateService;
    }

    private final LogSettings logSettings = new LogSettings();

    public LogSettings getLogSettings() {
        return logSettings;
    }

    private obtator.jclient.login.LoginConfig loginConfig;

    /** The login the session's service connections authenticate with (its user and password); null before a login. */
    public obtator.jclient.login.LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public void setLoginConfig(obtator.jclient.login.LoginConfig loginConfig) {
        this.loginConfig = loginConfig;
    }

    /** The session the login made for its user; null before a login. */
    public jconnection.SessionToken getSessionToken() {
        return loginConfig == null ? null : new jconnection.SessionToken(this, loginConfig.getUserName());
    }

    /** An event of a service connection is handled as a message of the session's own. */
    public void postEvent(jfix.FuseEvent event) {
        onFixMessage(new obtator.jfix.FixMessage(event.getRawText()));
    }

    /** A service's state, for the log. */
    public void reportStatus(String message, jconnection.service.ServiceType type) {
        jutils.StringUtils.log(type + ": " + message);
    }

    private boolean queryTraceEnabled;

    /** Whether the history queries go to the log as they are sent (off; no page edits it). */
    public boolean isQueryTraceEnabled() {
        return queryTraceEnabled;
    }

    private final SymbolTracker symbolTracker = new SymbolTracker();

    public SymbolTracker getSymbolTracker() {
        return symbolTracker;
    }

    private final jconnection.ServiceManager serviceManager = new jconnection.ServiceManager(this);
    private rallero.MarketDataManager2 marketDataManager2;

    /** The session's market-data route (live quotes, depth and prints), which starts with the session's logon. */
    public synchronized rallero.MarketDataManager2 getMarketDataManager2() {
        if (marketDataManager2 == null) {
            marketDataManager2 = new rallero.MarketDataManager2();
            marketDataManager2.setServiceManager(serviceManager);
        }
        return marketDataManager2;
    }

    /**
     * Asks for, or cancels, the data of a record key ("conid@exchange:type", Contract2.getRecordKey) of a
     * contract the session holds, on the market-data route; a book is the depth record's own request.
     */
    private void routeMarketData(String key, boolean subscribe) {
        int at = key.indexOf('@');
        int colon = key.lastIndexOf(':');
        if (at <= 0 || colon < at)
            return;
        jccp.MarketDataType type;
        int conid;
        try {
            type = jccp.MarketDataType.valueOf(key.substring(colon + 1));
            conid = Integer.parseInt(key.substring(0, at));
        } catch (IllegalArgumentException e) {
            return;
        }
        if (type == jccp.MarketDataType.DEEP)
            return;
        for (java.util.Iterator it = getContractManager().getContracts(conid).iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            if (!key.equals(contract.getRecordKey(type)))
                continue;
            RequestList2 list = new RequestList2();
            list.add(new DeepRequest(contract, type, contract.getExchange(), conid, contract.getSecType(), contract.getCompositeInfo(),
                    contract.getPrimaryExchange(), contract.getCurrency(), contract.getTradingClass(), false));
            if (subscribe)
                getMarketDataManager2().requestMarketData(list, null);
            else
                getMarketDataManager2().cancelMarketData(list);
            return;
        }
    }

    /** How many contracts the 5-second bar routers may serve together: the server names no limit. */
    public int getRouterLimit() {
        return Integer.MAX_VALUE;
    }

    /**
     * Starts the ticks of the held contract the key describes on the market-data route; the
     * route's session, null when the session holds no such contract or no route serves it.
     */
    public jconnection.service.SessionName startRequest(jconnection.service.ContractKey key) {
        Contract2 contract = getContractCache().lookup(key);
        if (contract == null)
            return null;
        subscribe(contract.getRecordKey(jccp.MarketDataType.TOP), getSubscriber());
        java.util.List routes = getMarketDataManager2().getConnection().getRouteConnections();
        return routes.isEmpty() ? null : ((rallero.RouteConnection) routes.get(0)).getService().getGroup();
    }

    /**
     * A new user's session (a new settings folder, or one with no settings file saved yet), whose settings keep no page,
     * starts with the default tickers page on the Default layout; the settings keep it as any page.
     */
    private void addFirstPage() {
        belvalio.AbstractContent content = getMainPageContent();
        if (getUserInfo() != null && getUserInfo().isNewUser() && content.isEmpty())
            getPageManager().addPage(AccountInfo.create(trader.common.tag.TagConstants.DEFAULT_TICKERS_PAGE.getText(), "", "", 0,
                    jcolumn.TradingLayoutType.DEFAULT_LAYOUT.getLayout(), false, belvalio.ShowOrderType.SHOW_ALL_ORDERS,
                    null, null, null, null, false), mainFrame, content, trader.tab.TabIndexStrategy.DEFAULT);
    }

    private final talrenex.history.History history = new talrenex.history.History();

    /** The session's history of completed orders, kept by day. */
    public talrenex.history.History getHistory() {
        return history;
    }

    /** Whether the completed orders history is kept (its button blinks only then). */
    public talrenex.history.History.Settings getHistorySettings() {
        return history.getSettings();
    }

    /** The chart templates the session knows, by their key (a template file's key); a deleted template leaves it. */
    private final java.util.Map templates = new java.util.HashMap();

    public java.util.Map getTemplates() {
        return templates;
    }

    private final KeySettings keySettings = new KeySettings();

    /** The trailing keys the session marks active. */
    public KeySettings getKeySettings() {
        return keySettings;
    }

    /** A market data service's state, for the log: its session, type, whether snapshot data, why it changed and how all services stand. */
    public void updateStatus(jconnection.service.SessionName name, jconnection.service.ServiceType type, boolean snapshot,
            obtator.jconnection.DisconnectDetails details, rallero.AllServiceStatus status) {
        reportStatus(name + (snapshot ? " (snapshot)" : "") + " " + status + " - " + details, type);
    }

    /** How the session writes prices: by the market rule alone, as no other price format is set. */
    public belvalio.IPriceFormatter getPriceFormat() {
        return belvalio.IPriceFormatter.DEFAULT;
    }

    private final feature.clearing.ClearingManager clearingManager = new feature.clearing.ClearingManager();

    /** The clearing choices of order account cells (clearing and allocation modes). */
    public feature.clearing.ClearingManager getClearingManager() {
        return clearingManager;
    }

    private final trader.common.order.WhatIfService whatIfService = new trader.common.order.WhatIfService();

    /** The session's what-if orders (margin checks). */
    public trader.common.order.WhatIfService getWhatIfService() {
        return whatIfService;
    }

    private final ContractUpdates contractUpdates = new ContractUpdates();

    /** Who follows the details of which contract. */
    public ContractUpdates getContractUpdates() {
        return contractUpdates;
    }

    private final TradingPermissions tradingPermissions = new TradingPermissions();

    /** Which symbols the session may trade. */
    public TradingPermissions getTradingPermissions() {
        return tradingPermissions;
    }

    /** The order settings of the session's settings. */
    public belvalio.OrderSettings getOrderSettings() {
        return getSettings().getOrderSettings();
    }

    /** Order confirmations warn of the risk of derivatives while the analytics settings ask for it. */
    public boolean isRiskWarningEnabled() {
        return getSettings().getAnalyticsSettings().isRiskWarning();
    }

    /** The rules of the session's features that are on (the catalogue's rules whose feature is enabled). */
    public java.util.Set getFeatureKeys() {
        java.util.Set keys = new java.util.HashSet();
        feature.selector.Feature[] all = getFeatureManager().getFeatureSet().getFeatures();
        for (int i = 0; i < all.length; i++)
            if (all[i].isEnabled())
                keys.add(all[i].getRule());
        return keys;
    }

    /**
     * Whether the short sale choices kept in the settings may be reset from the order page: the login's SSHORTX
     * feature (the feature set's one short-sell flag, which nothing else reads).
     */
    public boolean isShortSellResetAllowed() {
        return getFeatureSet().isSShortX();
    }

    private final OrderController orderController = new OrderController(this);

    /** The session's order controller, whose ticket manager is the session's tickets window. */
    public OrderController getOrderController() {
        return orderController;
    }

    private final DisplayManager displayManager = new DisplayManager(this);

    /** The session's display: the main window's pages and its view. */
    public DisplayManager getDisplayManager() {
        return displayManager;
    }

    /** The session's data manager: its market data requests and records (see getMarketDataManager()). */
    public MarketDataManager getDataManager() {
        return getMarketDataManager();
    }

    /**
     * The order fields the session offers an attached order, as bits: ReverseOrderBox.REVERSE_FIELDS while the
     * session supports secondary (reverse) order types.
     */
    public int getFieldAvailability() {
        return supportsSecondaryOrderType() ? feature.configure.order.ReverseOrderBox.REVERSE_FIELDS : 0;
    }

    // The session as the private hotkeys (pelbetec.PrivateHotkeys), their diagnostics and simulations reach it.

    /** Writes the session's state (its permissions, settings and features) to the log. */
    public void dump() {
        feature.diagnostics.state.AppState.create().writeState(obtator.jutils.Logger.DEFAULT);
    }

    /** The session's selection under the selection manager's other name: its current contract is the selected one. */
    public jclient.page.PageManager getSelectionMgr() {
        return getPageManager();
    }

    /** The session's pages: the current one and the selected contract. */
    public jclient.page.PageManager pages() {
        return getPageManager();
    }

    /** The order entry of the session: it works on the selected contract. */
    public jclient.page.PageManager getOrderEntry() {
        return getPageManager();
    }

    private final MarketTypeSettings marketTypeSettings = new MarketTypeSettings(this);

    public MarketTypeSettings getMarketTypeSettings() {
        return marketTypeSettings;
    }

    private final CcpConnection ccpConnection = new CcpConnection(this);

    /** The session's line to the server (see CcpConnection). */
    public CcpConnection getCcpConnection() {
        return ccpConnection;
    }

    /** The market data of the session goes over the same line. */
    public CcpConnection getMktDataMgr() {
        return ccpConnection;
    }

    public void setMktDataConnected(boolean mktDataConnected) {
        this.mktDataConnected = mktDataConnected;
    }

    public void setOlympiadEnabled(boolean olympiadEnabled) {
        this.olympiadEnabled = olympiadEnabled;
    }

    private final OlympiadSwitch olympiadSwitch = new OlympiadSwitch(this);

    /** Applies the olympiad quotes state off the event thread (PrivateHotkeysTask). */
    public OlympiadSwitch getExecutor() {
        return olympiadSwitch;
    }

    private final jfix.ExchangeRouteTable routeTable = new jfix.ExchangeRouteTable(null);

    /** The exchanges' routes the session knows: none, as no logon field of this program names them. */
    public jfix.ExchangeRouteTable getRouteTable() {
        return routeTable;
    }

    /** The trader's side of the session: the session itself. */
    public AppContext getTrader() {
        return this;
    }

    /** The session's news, which holds the news items of the contracts. */
    public NewsManager getNewsMgr() {
        return getNewsManager();
    }

    /** The volatility calculator under its other name. */
    public talrenex.calc.VolatilityCalculator getVolCalculator() {
        return getVolatilityService();
    }

    /** The session's alarms: the active ones are found in the contracts' market data. */
    public AppContext getAlarmMgr() {
        return this;
    }

    public ActiveAlarms getActiveAlarms() {
        return new ActiveAlarms(this);
    }

    private final jutils.health.MemoryMonitor memoryMonitor = new jutils.health.MemoryMonitor();

    public jutils.health.MemoryMonitor getMemoryMonitor() {
        return memoryMonitor;
    }

    private final AdjustmentService adjustmentService = new AdjustmentService();

    public AdjustmentService getAdjustmentService() {
        return adjustmentService;
    }

    private final ShortSaleMgr shortSaleMgr = new ShortSaleMgr(this);

    public ShortSaleMgr getShortSaleMgr() {
        return shortSaleMgr;
    }

    /** The contracts the session holds. */
    public ContractCache getContractRegistry() {
        return getContractCache();
    }

    /** The frame that owns the session's dialogs: the main window. */
    public java.awt.Frame getOwnerFrame() {
        return getMainFrame();
    }

    private final QuoteDispatcher marketDataDispatcher = new QuoteDispatcher();

    /** Hands top of book messages to the market data of their instruments. */
    public QuoteDispatcher getMarketDataDispatcher() {
        return marketDataDispatcher;
    }

    private final SymbolLookup symbolLookup = new SymbolLookup(this);

    public SymbolLookup getSymbolLookup() {
        return symbolLookup;
    }

    private final HotkeyPolicy hotkeyPolicy = new HotkeyPolicy(this);

    /** Who may run the private hotkeys' simulations. */
    public HotkeyPolicy hotkeyPolicy() {
        return hotkeyPolicy;
    }

    /** The session's dividend schedules. */
    public feature.dividends.DividendManager dividends() {
        return getDividendService().getManager();
    }

    /** The services of the session, kept by the context itself (as getServices()). */
    public AppContext services() {
        return this;
    }

    private final DeskTreeService deskTree = new DeskTreeService();

    public DeskTreeService deskTree() {
        return deskTree;
    }

    public DeskTreeService getDeskService() {
        return deskTree;
    }


    /** Where the session's layouts are kept. */
    public DataCenter dataCenter() {
        return getDataCenter();
    }

    private final SecuritiesLending securitiesLending = new SecuritiesLending();

    public SecuritiesLending securitiesLending() {
        return securitiesLending;
    }

    private final RegionSwitcher regionSwitcher = new RegionSwitcher();

    public RegionSwitcher regionSwitcher() {
        return regionSwitcher;
    }

    public FundamentalsService fundamentals() {
        return getFundamentalsService();
    }

    /** A user message (35=U) of the fields given is taken as if the server sent it. */
    public void onMessage(jfix.FixReader fields) {
        onFixMessage(new obtator.jfix.FixMessage("35=U" + obtator.jfix.FixMessage.SEPARATOR + fields.toFixString()));
    }

    /** The session's line to the server (the field of that name). */
    public jconnection.Connection connection() {
        return connection;
    }

    /** The contracts the session holds, by contract id. */
    private AlarmManager alarmManager;

    /** The session's price alarms: made and started with their first use, then the same one. */
    public synchronized AlarmManager getAlarmManager() {
        if (alarmManager == null) {
            alarmManager = new AlarmManager();
            alarmManager.start();
        }
        return alarmManager;
    }

    private final ReportProcessor reportProcessor = new ReportProcessor(this);

    /** What takes the execution reports of orders the session does not hold yet (order restore). */
    public ReportProcessor reportProcessor() {
        return reportProcessor;
    }

    private final OrderMonitor orderMonitor = new OrderMonitor(this);

    public OrderMonitor orderMonitor() {
        return orderMonitor;
    }

    private final FailedOrders failedOrders = new FailedOrders();

    public FailedOrders failedOrders() {
        return failedOrders;
    }

    /** The main window's panels; none before the main window is made. */
    public PanelManager panels() {
        return getMainFrame() == null ? null : getMainFrame().getPanelManager();
    }

    /** The session's contracts (its contract cache). */
    public ContractCache contracts() {
        return getContractCache();
    }

    private DdeService dde;

    /** Makes the session's DDE link (a stand-in) once. */
    public synchronized void prepareDde() {
        if (dde == null)
            dde = new DdeService();
    }

    public synchronized DdeService dde() {
        prepareDde();
        return dde;
    }

    /** The session's news module: the context itself, which holds the news manager and the news service client. */
    public AppContext getNewsModule() {
        return this;
    }

    private final feature.mt.RssClient rssClient = new feature.mt.RssClient();

    /** The client of the news service's headline requests. */
    public feature.mt.RssClient getRssClient() {
        return rssClient;
    }

    private final feature.mt.KeyService keyService = new feature.mt.KeyService();

    /** Hands out the credentials the news service's links are made with. */
    public feature.mt.KeyService getKeyService() {
        return keyService;
    }

    private final trader.configuration.gui.ConfigDialog settingsManager = new trader.configuration.gui.ConfigDialog();

    /** The session's settings dialog (the gateway's Configure > Settings opens it). */
    public trader.configuration.gui.ConfigDialog getSettingsManager() {
        return settingsManager;
    }

    private final ixnorel.MarketDataService marketDataService = new ixnorel.MarketDataService();

    /** The market data the session's portfolio positions take their prices from. */
    public ixnorel.MarketDataService getMarketDataService() {
        return marketDataService;
    }

    /** Finds the contract of an API request's spec; the task gets the definitions found. */
    public void requestContract(ContractSpec spec, ProcessCallback task) {
        getContractLookup().lookup(spec, task);
    }

    /** Finds the contracts of a spec (an API order's contract discovery by symbol). */
    public void requestContracts(ContractSpec spec, ProcessCallback callback) {
        getContractLookup().lookup(spec, callback);
    }

    private final ixnorel.OpenOrderReporter openOrderReporter = new ixnorel.OpenOrderReporter();

    /** Tells API clients of the session's open orders. */
    public ixnorel.OpenOrderReporter getOpenOrderReporter() {
        return openOrderReporter;
    }

    private final FundamentalsService fundamentalsService = new FundamentalsService();

    /** The session's fundamentals subscriptions (an API client's fundamentals request). */
    public FundamentalsService getFundamentalsService() {
        return fundamentalsService;
    }

    /** The option tools' instrument factory under the name the exercise's combo orders use. */
    public final InstrumentFactory contractBuilder = instrumentFactory;

    private DataCenter dataCenter;

    /** The session's data modules (the option exercise's). */
    public synchronized DataCenter getDataCenter() {
        if (dataCenter == null)
            dataCenter = new DataCenter(this);
        return dataCenter;
    }

    private final ExerciseConfig exerciseConfig = new ExerciseConfig(this);

    /** How the session exercises options. */
    public ExerciseConfig getExerciseConfig() {
        return exerciseConfig;
    }

    /** The session's option position in the contract of this id (its contract from the contract cache). */
    public OptionPosition getPosition(int conid) {
        return new OptionPosition(getContractCache().getContract(conid));
    }

    private final java.util.Map contractListeners = new java.util.HashMap();

    /** The callback hears of each execution of the contract the session receives, until it is removed. */
    public void addContractListener(final int conid, final ReportCallback callback) {
        talrenex.ExecRefreshable listener = new talrenex.ExecRefreshable() {
            public void refresh(talrenex.ExecReportElement execution, boolean added) {
                if (added && execution.getConid() == conid)
                    callback.accept(new talrenex.ExecutionEvent(execution));
            }
        };
        synchronized (contractListeners) {
            contractListeners.put(java.util.Arrays.asList(new Object[] { Integer.valueOf(conid), callback }), listener);
        }
        ClientState.getInstance().getContractStore().addListener(listener);
    }

    public void removeContractListener(int conid, ReportCallback callback) {
        talrenex.ExecRefreshable listener;
        synchronized (contractListeners) {
            listener = (talrenex.ExecRefreshable) contractListeners.remove(java.util.Arrays.asList(new Object[] { Integer.valueOf(conid), callback }));
        }
        if (listener != null)
            ClientState.getInstance().getContractStore().removeListener(listener);
    }

    private final java.util.List filterListeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void addFilterListener(FilterListener listener) {
        filterListeners.add(listener);
    }

    public void removeFilterListener(FilterListener listener) {
        filterListeners.remove(listener);
    }

    /**
     * Sends the request for the session's account filter (a field request, 35=U 6040=23); the filter is the
     * session's accounts (accountFilters()), which the filter listeners waiting then get on the event thread.
     */
    public boolean sendField(jfix.FixRequest request) {
        boolean sent = submit(request);
        final jutils.Filter filter = new jutils.Filter(accountFilters().names());
        final Object[] listeners = filterListeners.toArray();
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int i = 0; i < listeners.length; i++)
                    ((FilterListener) listeners[i]).setFilter(filter);
            }
        });
        return sent;
    }

    /** Rounds order sizes while the settings ask for it (round lots); null otherwise. */
    public SizeRounder getSizeRounder() {
        return getSettings() != null && getSettings().isRoundOrderSizes() ? SizeRounder.ROUND_LOTS : null;
    }

    /** The session's side of its market data services. */
    public jconnection.ServiceManager getServiceManager() {
        return serviceManager;
    }

    private final feature.destination.DestinationManager destinationManager = new feature.destination.DestinationManager();

    /** The session's destinations of orders (the order destination column's). */
    public feature.destination.DestinationManager getDestinationManager() {
        return destinationManager;
    }

    /** The session's fundamentals requests and subscriptions (getFundamentalsService()). */
    public FundamentalsService getFundamentals() {
        return getFundamentalsService();
    }

    private feature.selector.FeatureLayoutRegistry layoutRegistry;

    /** The session's column feature gates, made at its start; null before. */
    public feature.selector.FeatureLayoutRegistry getFeatureLayoutRegistry() {
        return layoutRegistry;
    }

    /**
     * Makes the column feature gates on the session's features, once, and registers the layouts of
     * the settings with them, those added later too: a column whose feature is off does not show.
     */
    private void startLayoutRegistry() {
        if (layoutRegistry == null) {
            layoutRegistry = new feature.selector.FeatureLayoutRegistry(getFeatureHandler());
            layoutRegistry.registerRules();
        }
        final feature.selector.FeatureLayoutRegistry registry = layoutRegistry;
        jcolumn.ArLayout layouts = getSettings().getLayout();
        for (int i = 0; i < layouts.size(); i++)
            registry.addLayout(layouts.getLayout(i));
        layouts.addListener(new jcolumn.LayoutConsumer() {
            public void applyTo(jcolumn.Layout layout) {
                registry.addLayout(layout);
            }
        });
    }

    /**
     * Asks the user, over the parent, whether to request the contract typed by hand: its symbol,
     * security type and exchange; the answer is whether to go on.
     */
    public static boolean confirmContract(jfix.OrderType secType, String exchange, String symbol, java.awt.Component parent) {
        return jutils.StringUtils.confirm(parent, Language.get("Confirm_contract") + " " + symbol + " "
                + (secType == null ? "" : secType.toString()) + " " + exchange + "?");
    }

    /**
     * Looks up the command's symbol (a definition request for any type and exchange); the handler gets the
     * definitions found as the owner of the row the factory makes for the command (none: the default key).
     */
    public void sendRequest(java.awt.Window parent, Command command, final jsecdef.ResponseHandler handler, ComboRowFactory factory) {
        final ComboRow row = factory.createRow(command, (jalrorio.proxy.ComboProxy) null, handler);
        getSecDefService().requestSecDefs(command.getSymbol(), null, null, new ProcessCallback() {
            public void process(jsecdef.SecDefResponse response, AppContext client, ManagedFrame window) {
                handler.onAccountSelected(row == null ? RequestFactory.DEFAULT : row.getKey(), response.getSecDefs(), row);
            }
        });
    }

    /** The session's contracts, whose company details its details requester asks for. */
    public ContractManager deepContracts() {
        return getContractManager();
    }

    private final UiNotifier uiNotifier = new UiNotifier();

    /** Tells its listeners of the windows the user opens and brings up. */
    public UiNotifier getUiNotifier() {
        return uiNotifier;
    }

    private final StatusMonitor statusMonitor = new StatusMonitor();

    public StatusMonitor getStatusMonitor() {
        return statusMonitor;
    }

    /** The session's messages: their settings and the shared item that opens them. */
    public feature.messages.Messages getMessages() {
        return feature.messages.Messages.INSTANCE;
    }

    /** The session's history route, which finds the 5-second bar routers of a contract (findRoutes). */
    public rallero.HistoricalDataRouter getFiveSecRoutes() {
        return getMarketDataManager2().getDispatcher();
    }

    private trader.portfolio.RefreshManager refreshManager;

    /** The session's refresh manager: it hears the account manager and tells its listeners to show the accounts again. */
    public synchronized trader.portfolio.RefreshManager getRefreshManager() {
        if (refreshManager == null) {
            refreshManager = new trader.portfolio.RefreshManager();
            getAccountManager().addListener(refreshManager);
        }
        return refreshManager;
    }

    /** The registry of the session's pages (a page's order table registers there to hear the session's orders). */
    public jclient.page.PageManager getPageRegistry() {
        return getPageManager();
    }

    /** The store of the trade reports the trades tables show. */
    public talrenex.ContractStore getReportManager() {
        return ClientState.getInstance().getContractStore();
    }

    private talrenex.AccountService accountService;

    /** The session's account value subscriptions (account rows listen to the values they show). */
    public synchronized talrenex.AccountService getAccountService() {
        if (accountService == null) {
            accountService = new talrenex.AccountService();
            getAccountManager().addListener(accountService);
        }
        return accountService;
    }

    /** The manager of the session's advisor models (the account models'). */
    public jalrotor.models.ModelManager getModelManager() {
        return getAccountModels().getManager();
    }

    /** Whether the trade report storage reads no trades files (a session that keeps its reports elsewhere). */
    private boolean skipsReportFiles;

    public boolean skipsReportFiles() {
        return skipsReportFiles;
    }

    private final java.util.Map commissionStore = java.util.Collections.synchronizedMap(new java.util.HashMap());

    /** The commission records the session holds, by their reference. */
    public java.util.Map getCommissionStore() {
        return commissionStore;
    }

    /** The queue of the session's service callbacks: its own enqueue. */
    public AppContext getServiceQueue() {
        return this;
    }

    /** The callback is told onComplete on the session's worker, once the work queued there before it has run. */
    public void enqueue(final jconnection.service.ServiceCallback callback) {
        worker.execute(new Runnable() {
            public void run() {
                callback.onComplete();
            }
        });
    }

    /** Sends the session's messages that write their own fields (jfix.FixMessage). */
    public final MessageSender sender = new MessageSender();

    public class MessageSender {
        /** The message goes over the session's connection in its wire form; false when it could not. */
        public boolean send(jfix.FixMessage message) {
            return sendFix(message.toFixString());
        }
    }

    private feature.timerange.ScheduleCache scheduleCache = new feature.timerange.ScheduleCache();

    /** The session's trading schedules by request (exchange, exchange list or combo). */
    public feature.timerange.ScheduleCache getScheduleLoader() {
        return scheduleCache;
    }

    /** Where the schedule requests of an exchange go (getTradingHoursService()). */
    public TradingHoursService getScheduleService() {
        return tradingHoursService;
    }

    /** The contract lookups a combo's legs' schedules are asked through (getSecDefService()). */
    public ContractService getSecDefCache() {
        return getSecDefService();
    }
}
