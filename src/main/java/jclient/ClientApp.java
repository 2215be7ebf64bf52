package jclient;

import feature.clearing.OrderRouter;
import feature.selector.FeatureUsage;
import feature.selector.Features;
import feature.subscription.Subscriptions;
import java.awt.Window;
import jsecdef.SecDefClient;
import trader.order.ManagedAccount;
import trader.portfolio.AccountManager;
import veldaren.Config;

/**
 * The application's main window: created once when the session is ready, it is the window the
 * menus, pages and dialogs of the program act for. Its context is the AppContext it was made with.
 */
public class ClientApp extends ClientMenuOwner {
    private static ClientApp instance;

    public ClientApp(AppContext context) {
        super(context);
        instance = this;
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
    private SecDefClient secDefClient = new SecDefClient();
    private boolean iaRunning;
    private boolean indexDataEnabled;
    private boolean placeholderEnabled;
    private ManagedAccount orderManager = new ManagedAccount();
    private int connectionState;

    public AppContext getAppContext() {
        return getContext();
    }

    public SecDefClient getSecDefClient() {
        return secDefClient;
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

    public static Window getActiveWindow() {
        return AppContext.getActiveWindow();
    }

    public ManagedAccount orderManager() {
        return orderManager;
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

    public AccountInfo getActivePage() {
        return getAccountInfo();
    }

    public Config getConfig() {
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
}
