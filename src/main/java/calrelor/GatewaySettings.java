package calrelor;

import belvalio.IniFile;

import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginModel;

/**
 * The gateway's login settings: whether it serves the API only (no FIX login), and its market data
 * and order routing connections. They start from what the login dialog stored in jts.ini. They are
 * the model the gateway's login dialog edits.
 */
public class GatewaySettings extends LoginModel {
    static final String SECTION = "CalreLor";

    private boolean apiOnly;
    private final ConnectionSettings marketDataConnection = new ConnectionSettings();
    private final ConnectionSettings orderRoutingConnection = new ConnectionSettings();

    public GatewaySettings() {
        super(new DefaultLoginSettings(), "");
    }

    /** Settings as the login dialog stored them in the ini file (ApiOnly, local port, debug, endpoints). */
    public static GatewaySettings load(IniFile ini) {
        GatewaySettings settings = new GatewaySettings();
        settings.apiOnly = ini.getBoolean(SECTION, "ApiOnly", false);
        ConnectionSettings orders = settings.orderRoutingConnection;
        orders.setLocalPort(ini.getInt(SECTION, "LocalServerPort", 0));
        orders.setVerbose(ini.getBoolean(SECTION, "WriteDebug", false));
        orders.setEndpoint(ini.getString(SECTION, "RemoteHostOrderRouting", DefaultEndpoint.getHost()),
                ini.getInt(SECTION, "RemotePortOrderRouting", DefaultEndpoint.getPort()));
        settings.marketDataConnection.setEndpoint(DefaultEndpoint.getHost(), DefaultEndpoint.getPort());
        return settings;
    }

    public boolean isApiOnly() {
        return apiOnly;
    }

    public void setApiOnly(boolean apiOnly) {
        this.apiOnly = apiOnly;
    }

    public ConnectionSettings getMarketDataConnection() {
        return marketDataConnection;
    }

    public ConnectionSettings getOrderRoutingConnection() {
        return orderRoutingConnection;
    }

    /** The number of steps the welcome splash shows while the gateway logs in (the login settings' steps). */
    public int getWelcomeInfo() {
        return getLoginSettings().getSteps();
    }
}
