package obtator.teltelio;

import java.awt.Window;

import javax.swing.SwingUtilities;

import obtator.feature.welcome.Splash;
import obtator.ji18n.Language2;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginStatus;
import obtator.jconnection.Connection;
import obtator.jconnection.ConnectionCallbacks;
import obtator.jconnection.DisconnectDetails;
import obtator.jconnection.LoginThread;
import obtator.jutils.AppLog;

/**
 * Runs a login from the login window: connects to the server of the login settings on a
 * LoginThread and keeps the window's state in step with the connection.
 */
class LoginManager implements ConnectionCallbacks {
    private final ScanOwner loginWindow;
    private final LoginModel loginModel;
    private FilterTable loginPanel;
    private volatile LoginStatus status = LoginStatus.LOGGED_OUT;
    private Connection connection;

    LoginManager(ScanOwner loginWindow, LoginModel loginModel) {
        this.loginWindow = loginWindow;
        this.loginModel = loginModel;
    }

    void setLoginPanel(FilterTable loginPanel) {
        this.loginPanel = loginPanel;
    }

    /**
     * Starts connecting; the window stays disabled until the attempt ends.
     */
    void login() {
        AppLog.info("Login requested for user " + this.loginModel.getUserName());
        this.status = LoginStatus.LOGGING_IN;
        setLoginEnabled(false);
        setLoginMessage(Language2.get("Connecting"));
        this.connection = new Connection("Login", this.loginModel.getLoginSettings().getConnectionSettings(), this);
        new LoginThread(this.connection, 0).start();
    }

    public void setLoginEnabled(final boolean enabled) {
        if (enabled) {
            this.status = LoginStatus.LOGGED_OUT;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                loginPanel.setLoginEnabled(enabled);
            }
        });
    }

    public void setLoginMessage(final String message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                loginPanel.setMessage(message);
            }
        });
    }

    public String getLoginMessage() {
        return this.loginPanel.getMessage();
    }

    public boolean isLoginCancelled() {
        return this.status == LoginStatus.LOGGED_OUT;
    }

    public LoginStatus getLoginStatus() {
        return this.status;
    }

    /**
     * Retries make sense only while a login is running.
     */
    public boolean canRetry(int attempt) {
        return this.status == LoginStatus.LOGGING_IN;
    }

    public Window getParentWindow() {
        return this.loginWindow;
    }

    /**
     * The server answered: the splash shows the login steps from here.
     */
    public void onConnectStarted() {
        setLoginMessage(Language2.get("Connected"));
        Splash.createSplash(this.loginWindow, this.loginModel.getLoginSettings().getSteps(), this.loginModel.getUserName());
        Splash.postMessage("Connected", this.loginModel.getUserName());
    }

    public void onDisconnect(DisconnectDetails details) {
        AppLog.info("Login connection closed - " + details);
        Splash.hideSplash();
        setLoginMessage(Language2.get("Disconnected"));
        setLoginEnabled(true);
    }
}
