package jclient;

import feature.clearing.OrderRouter;
import feature.selector.Features;
import java.awt.Window;
import jsecdef.SecDefClient;
import jtoolbar.ToolbarManager;
import pelbetec.HotkeyMgr;
import trader.order.ManagedAccount;
import trader.tab.ClickTraderWindow;
import veldaren.Config;

/**
 * The running application: the context the session creates once it is ready. ClientApp and
 * AppContext name the same instance.
 */
public class ClientApp extends AppContext {
    public ClientApp() {
    }

    public static ClientApp getInstance() {
        return (ClientApp) AppContext.getInstance();
    }

    public static ClientApp instance() {
        return getInstance();
    }

    /**
     * Marks whether the analytics session runs; the shutdown task clears it.
     */
    public static void setIaRunning(ClientApp app, boolean running) {
        app.iaRunning = running;
    }

    public static int controlFlag;
    private SecDefClient secDefClient = new SecDefClient();
    private String settingsDirectory;
    private ToolbarManager toolbarManager = new ToolbarManager();
    private boolean iaRunning;
    private boolean indexDataEnabled;
    private boolean placeholderEnabled;
    private boolean ready;
    private boolean welcomeReady;
    private Window mainWindow;
    private ManagedAccount orderManager = new ManagedAccount();
    private int connectionState;

    public AppContext getAppContext() {
        return this;
    }

    public SecDefClient getSecDefClient() {
        return secDefClient;
    }

    public String getSettingsDirectory() {
        return settingsDirectory;
    }

    public ToolbarManager getToolbarManager() {
        return toolbarManager;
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

    public boolean isWelcomeReady() {
        return welcomeReady;
    }

    public static Window mainWindow() {
        return getInstance().mainWindow;
    }

    public ManagedAccount orderManager() {
        return orderManager;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

}
