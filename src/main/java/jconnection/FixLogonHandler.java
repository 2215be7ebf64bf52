package jconnection;

import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.WelcomeHandler;

import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginConfig;
import obtator.jclient.login.LoginRequest;
import obtator.jclient.login.UserInfo;
import obtator.jconnection.Connection;
import obtator.jconnection.ConnectionCallbacks;
import obtator.jconnection.ConnectionHandler;
import obtator.jconnection.HostAddress;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;
import obtator.jutils.AppLog;

/**
 * Takes the logon's events for the program: it accepts one login at a time, logs what the
 * server sends, and hands over to the main window when the session is ready.
 */
class FixLogonHandler implements ConnectionHandler {
    private Connection connection;
    private String userName;
    private String password;
    private Map settings;

    ConnectionCallbacks getCallbacks() {
        return connection != null ? Connection.getCallbacks(connection) : null;
    }

    /**
     * Refused while the session of the last login is ready.
     */
    public boolean onLoginAttempt(Connection connection, LoginRequest request) {
        Session session = this.connection != null ? this.connection.getSession() : null;
        if (session != null && session.isReady()) {
            AppLog.warning("Login attempt " + request + " refused: a session is ready");
            return false;
        }
        AppLog.info("Login attempt " + request);
        this.connection = connection;
        this.userName = request.getUserName();
        this.password = request.getPassword();
        return true;
    }

    public void onSettings(Map settings) {
        AppLog.info("Logon settings: " + settings);
        this.settings = settings;
    }

    public void onFixMessage(FixMessage message) {
        AppLog.info("FIX message " + message.getType() + ": " + message);
        if (AppContext.hasInstance()) AppContext.getInstance().onFixMessage(message);
    }

    public void onMessage(String message) {
        AppLog.info("Message from server: " + message);
    }

    public void onReady() {
        AppLog.info("Session ready: handing over to the main window");
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                handOver();
            }
        });
    }

    /**
     * The application is created for the login, or after a log-off, takes the session's facts and
     * starts; the welcome handler opens the main window, and closing the splash hides the login window.
     */
    void handOver() {
        AppContext app = AppContext.hasInstance() && AppContext.getInstance().isLoggedIn() ? AppContext.getInstance() : new AppContext();
        LaunchContext launch = Launcher.getInstance();
        String dir = launch != null ? launch.getLoginSettings().getCurrentValue() : ".";
        app.onLogon(settings);
        app.setUserInfo(new UserInfo(dir, userName, launch != null && (launch.getLoginSettings().isNewUser()
                || !new java.io.File(dir, belvalio.Settings.ROOT + belvalio.Settings.EXT).exists())));
        app.setSettingsDir(dir);
        app.setConnected(true);
        app.setLoggedIn(true);
        app.connection = new jconnection.Connection(connection.getSession());
        app.getConnectionConfig().setCcpAddress(new HostAddress(connection.getHost(), connection.getPort()));
        LoginConfig login = new LoginConfig();
        login.setUserName(userName);
        login.setPassword(password);
        app.setLoginConfig(login);
        app.getMarketDataManager2().start();
        app.start();
        // the gateway shows its own window (calrelor.MainWindow), not the workstation's
        if (!torviria.GatewayMode.isGateway())
            new WelcomeHandler().onReady();
        Splash.closeSplash();
        AppLog.info("Main window open for " + userName);
    }
}
