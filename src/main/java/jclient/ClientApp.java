package jclient;

import feature.clearing.OrderRouter;
import feature.selector.FeatureUsage;
import feature.selector.Features;
import feature.subscription.Subscriptions;
import java.awt.Window;
import trader.order.ManagedAccount;
import trader.portfolio.AccountManager;

/**
 * The application's main window: created once when the session is ready, it is the window the
 * menus, pages and dialogs of the program act for. Its context is the AppContext it was made with.
 */
public class ClientApp extends ClientMenuOwner implements MenuController {
    private static ClientApp instance;

    public ClientApp(AppContext context) {
        super(context);
        instance = this;
        installMenus();
        context.getFeatureRegistry().addListener(new AccountFeatureListener(this));
        // the row the user selects on the shown page is the session's selected contract (what the hotkeys and tools act on);
        // the snapshot's first array holds every selected row
        selectionProvider.addListener(new pelbetec.selection.SelectionListener() {
            public void onSelectionChanged(pelbetec.selection.SelectionSnapshot s) {
                getContext().setSelectedContract(s.getOrders().length == 0 ? null : s.getOrders()[0].getTicker());
            }
        });
    }

    /** The shown page's table tells the window's selection provider of each selection change. */
    @Override
    public void setAccountInfo(AccountInfo page) {
        if (getAccountInfo() != null)
            SelectionProvider.detach(selectionProvider, getAccountInfo());
        super.setAccountInfo(page);
        if (page != null)
            selectionProvider.attachListener(page);
    }

    /**
     * The top-level menus on the window's menu bar, which registers each by its class; they attach
     * their listeners once all are there, as they find each other through that registry.
     */
    private void installMenus() {
        // the settings menu takes the import/export menu as its first entry, found in the registry
        jclient.action.TradingMenu importExport = new jclient.action.ui2menu.ImportExportMenu(this);
        getMenuRegistry().register(importExport);
        // the Analytics menu takes the display and search submenus from the registry
        jclient.action.ui2menu.DisplayMenu display = new jclient.action.ui2menu.DisplayMenu(this);
        getMenuRegistry().register(display);
        display.attachListener();
        getMenuRegistry().register(new jclient.action.ui2menu.DefaultSearchMenu(this));
        jclient.action.TradingMenu[] menus = { new jclient.action.ui2menu.MainMenu(this),
                new jclient.action.ui2menu.EditMenu(this), new jclient.action.ui2menu.TradingMenu(this),
                new jclient.action.ui2menu.AnalyticsMenu(this),
                new jclient.action.ui2menu.SettingsMenu(this), new jclient.action.ui2menu.FeatureMenu(this) };
        for (int i = 0; i < menus.length; i++)
            getJMenuBar().add(menus[i]);
        importExport.attachListener();
        for (int i = 0; i < menus.length; i++)
            menus[i].attachListener();
        // the window is made once the session is logged on and connected: the menus hear of both now
        barMenus = menus;
        for (int i = 0; i < menus.length; i++) {
            menus[i].onHandleNormalLogon();
            menus[i].onConnect();
        }
    }

    private jclient.action.TradingMenu[] barMenus = {};

    /**
     * The session logs off: the menu bar's menus hear of it, the session's account window is
     * disposed (its controller's setFrameVisible(true)), and the server gets the logout (35=5).
     */
    public void onLogoff() {
        for (int i = 0; i < barMenus.length; i++)
            barMenus[i].onLogoff();
        accountWindow.setFrameVisible(true);
        getContext().sendFix(new jfix.LogoutMessage().toFixString());
    }

    public static ClientApp getInstance() {
        return instance;
    }

    public static ClientApp instance() {
        return instance;
    }

    /**
     * Marks whether the analytics session runs; the shutdown task clears it.
     */
    public static void setIaRunning(ClientApp app, boolean running) {
        app.iaRunning = running;
    }

    public static int controlFlag;
    private boolean iaRunning;
    private boolean indexDataEnabled;
    private boolean placeholderEnabled;
    private int connectionState;

    public AppContext getAppContext() {
        return getContext();
    }

    /** The session's security definition client: its contract handler. */
    public ContractHandler getSecDefClient() {
        return getContext().getContractHandler();
    }

    /** The folder of the session's settings files. */
    public String getSettingsDirectory() {
        return getContext().getSettingsDir();
    }

    public boolean isIaRunning() {
        return iaRunning;
    }

    public boolean isIndexDataEnabled() {
        return indexDataEnabled;
    }

    public boolean isPlaceholderEnabled() {
        return placeholderEnabled;
    }

    public static Window mainWindow() {
        return instance;
    }

    /** The main window's active trading window (the session's trader window); the focused AWT window is AppContext.getActiveWindow(). */
    public trader.tab.ClickTraderWindow getActiveWindow() {
        return getContext().getTraderWindow();
    }

    /** The session's order manager, as its context keeps it. */
    public ManagedAccount orderManager() {
        return getContext().orderManager();
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    /** Where the use of the program's features is recorded. */
    public FeatureUsage getFeatureTracker() {
        return getContext().getFeatureUsage();
    }

    // What the pages and menus reach through the main window is the session's, kept by its context.

    public ClientMenuOwner getMainFrame() {
        return this;
    }

    public Features getFeatures() {
        return getContext().getFeatures();
    }

    /** The session's contract (security definition) service, as its context keeps it. */
    public ContractService getSecDefService() {
        return getContext().getSecDefService();
    }

    /** The session's contract store (the one ClientState keeps). */
    public talrenex.ContractStore getContractStore() {
        return ClientState.getInstance().getContractStore();
    }

    /** The session's order defaults. */
    public DefaultKeys getOrderDefaults() {
        return getContext().getOrderDefaults();
    }

    /** The session's selection manager (its page manager). */
    public jclient.page.PageManager getSelectionManager() {
        return getContext().getSelectionManager();
    }

    /** The session's menus. */
    public Menus getMenus() {
        return getContext().getMenus();
    }

    /** The session's feature manager: the same Features the context keeps. */
    public Features featureManager() {
        return getContext().getFeatureManager();
    }

    public AccountInfo getActivePage() {
        return getAccountInfo();
    }

    /** The shown page's table as a tab (a tab without a table when no page is shown). */
    public trader.tab.TableTab getActiveTab() {
        AccountInfo page = getActivePage();
        return new trader.tab.TableTab(page == null ? null : page.getTable());
    }

    /** The shown page's selected rows (the main window's provider, over its active tab's table). */
    private final SelectionProvider selectionProvider = new SelectionProvider(this);

    /** The shown tab's own selection provider; for a page tab, which has none, the shown page's selected rows. */
    public pelbetec.selection.SelectionProvider getSelectionProvider() {
        pelbetec.selection.SelectionProvider own = super.getSelectionProvider();
        return own != pelbetec.selection.SelectionProvider.EMPTY ? own : selectionProvider;
    }

    /** The main window, on becoming the active one, is the view the session shows: the menus read its selection. */
    @Override
    protected void onActivated() {
        getContext().getViewManager().setCurrentView(new ViewHolder(new ViewContext(getSelectionProvider())));
        super.onActivated();
    }

    /** The main window's panel: this window. */
    public ClientMenuOwner getMainPanel() {
        return this;
    }

    public belvalio.Settings getConfig() {
        return getContext().getConfig();
    }

    public jclient.page.PageManager getPageManager() {
        return getContext().getPageManager();
    }

    public OrderRouter getOrderRouter() {
        return getContext().getOrderRouter();
    }

    public String getAccount() {
        return getContext().getAccount();
    }

    public boolean isReadOnly() {
        return getContext().isReadOnly();
    }

    public void showError(String key) {
        getContext().showError(key);
    }

    public boolean isAccountSummaryEnabled() {
        return getContext().isAccountSummaryEnabled();
    }

    public AccountManager getAccountManager() {
        return getContext().getAccountManager();
    }

    public boolean isInitialized() {
        return AppContext.isInitialized();
    }

    public boolean isReady() {
        return getContext().isReady();
    }

    public Subscriptions getSubscriptions() {
        return getContext().getSubscriptions();
    }

    public String getCurrentAccount() {
        return getContext().getCurrentAccount();
    }

    public AppContext getServices() {
        return getContext().getServices();
    }

    private final Exchanges exchanges = new Exchanges();

    /** The exchanges the session may use. */
    public Exchanges getExchanges() {
        return exchanges;
    }

    /**
     * Writes the session's settings to the file; null writes the user's own settings file in the settings
     * directory (File > Save Settings names a file, Clear Settings passes null).
     */
    public void saveSettings(String path) {
        getAppContext().getSettings().saveSettings(getAppContext(), path);
    }

    /** Makes freshly loaded settings the session's (Load Settings, after the old session was torn down). */
    public void applySettings(belvalio.Settings settings) {
        getAppContext().setSettings(settings);
    }

    /** The session's configuration manager, kept by its context. */
    public feature.configure.ConfigurationManager getConfigurationManager() {
        return getContext().getConfigurationManager();
    }

    /** The session's settings, kept by its context. */
    public belvalio.Settings getSettings() {
        return getContext().getSettings();
    }

    /** The session's services (its AppContext, as AppContext.getServices()). */
    public AppContext services() {
        return getContext().getServices();
    }

    /** The session of the main window: its context. */
    public AppContext getSession() {
        return getAppContext();
    }

    public trader.configuration.data.TradingConfiguration getConfiguration() {
        return getAppContext().getConfiguration();
    }

    public trader.tab.TabManager getTabManager() {
        return getAppContext().getTabManager();
    }

    private final ViewRefresher viewRefresher = new ViewRefresher(this);

    /** Redraws the main window's view. */
    public ViewRefresher getViewRefresher() {
        return viewRefresher;
    }

    private StatusBar statusBar;

    /** The connection state last set (0: not connected). */
    public int getConnectionState() {
        return connectionState;
    }

    /** The main window's status line, made on first use. */
    public synchronized StatusBar getStatusBar() {
        if (statusBar == null)
            statusBar = new StatusBar(this);
        return statusBar;
    }

    /** What hears of the account models feature changing: the session's account models. */
    static AccountModels accountModelHandler(ClientApp app) {
        return app.getContext().getAccountModels();
    }

    /** The selected tab's page becomes the page the window shows, the one the Edit menu acts on. */
    @Override
    public void setActive(boolean take) {
        super.setActive(take);
        trader.tab.TabItem item = getSelectedItem();
        if (take && item != null && item.getAccountInfo() != null && item.getAccountInfo() != getAccountInfo()) {
            setAccountInfo(item.getAccountInfo());
            updateTitle();
        }
    }

    /** Makes the session's contracts from their descriptions, kept by its context. */
    public ContractFactory getContractFactory() {
        return getContext().getContractFactory();
    }

    /** The session's contract cache (the context's), for the pages that look contracts up by key. */
    public final ContractCache contractCache = getContext().getContractCache();

    /**
     * Sends the message over the session. A definition request (ComboRequest) goes through the
     * session's definition requests, and the callback gets the definitions that answer it.
     */
    public void send(jfix.FixMessage message, ProcessCallback callback) {
        if (message instanceof ComboRequest && ((ComboRequest) message).getQuery() != null)
            getContext().getContractService().request(((ComboRequest) message).getQuery(), callback);
        else
            getContext().sendFix(message.toFixString());
    }

    /** The saved layout choices, kept in the session's settings. */
    public belvalio.LayoutSettings getLayoutSettings() {
        return getSettings().getLayoutSettings();
    }

    /** The session's contracts, as its context's contract cache holds them. */
    public ContractCache getContracts() {
        return getContext().getContractCache();
    }

    /** What notifies the user for the session (the context's notifier). */
    public Notifier getNotifier() {
        return getContext().notifier;
    }

    private final TriggerHandler triggerHandler = new TriggerHandler();

    /** What shows the triggered alarms of the session's contracts. */
    public TriggerHandler getTriggerHandler() {
        return triggerHandler;
    }

    /** The analytics session starts again (its services take tasks again). */
    public void restartIa() {
        app.portfolio.AppServices.getInstance().restart();
        setIaRunning(this, true);
    }

    /** How the shown page's table selects rows (a ListSelectionModel mode); single selection without a table. */
    public class SelectionState {
        public int getMode() {
            AccountInfo page = getAccountInfo();
            return page == null || page.getTable() == null ? javax.swing.ListSelectionModel.SINGLE_SELECTION
                    : page.getTable().getSelectionModel().getSelectionMode();
        }
    }

    private final SelectionState selectionState = new SelectionState();

    public SelectionState getSelectionState() {
        return selectionState;
    }

    /** The main window's selection provider, where tables register whose selection is the window's. */
    public SelectionProvider getPageSelection() {
        return selectionProvider;
    }
}
