package calrelor;

import javax.swing.SwingUtilities;

import obtator.jclient.login.Credentials;
import obtator.jclient.login.LoginStatus;
import obtator.jconnection.Connection;
import obtator.teltelio.OptionChainPanel;

/**
 * The gateway's login: the workstation's login (handshake, FIX logon, session hand-over) with the
 * market data connection's credentials, to its endpoint. A failed login shows its reason and the
 * login dialog again; messages of the server show as dialogs.
 */
public class GatewayController extends OptionChainPanel {
    private final MainWindow mainWindow;

    GatewayController(MainWindow mainWindow) {
        super(mainWindow.getLoginDialog(), GatewayAdapter.getSettings());
        this.mainWindow = mainWindow;
    }

    public void login() {
        GatewaySettings settings = GatewayAdapter.getSettings();
        ConnectionSettings connection = settings.getMarketDataConnection();
        Credentials credentials = connection.getCredentials();
        settings.setUserName(credentials != null ? credentials.getUserName() : "");
        settings.setPassword(credentials != null ? credentials.getPassword() : "");
        settings.getLoginSettings().getConnectionSettings().setServer(connection.getHost() + ":" + connection.getPort());
        super.login();
    }

    public void setLoginMessage(String message) {
        super.setLoginMessage(message);
        mainWindow.logMessage(message, false);
    }

    /** The attempt ended without a session (or the session's connection closed): the login dialog shows again. */
    public void setLoginEnabled(boolean enabled) {
        super.setLoginEnabled(enabled);
        if (enabled && getLoginStatus() != LoginStatus.LOGGED_IN)
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    LoginSettingsDialog dialog = GatewayAdapter.getLoginDialog();
                    dialog.resetForRetry();
                    dialog.setVisible(true);
                }
            });
    }

    protected void loginFailed(Connection failed, String reason) {
        SwingUtilities.invokeLater(new ShowLoginTask(this, reason));
    }

    public void onMessage(String message) {
        super.onMessage(message);
        SwingUtilities.invokeLater(new MessageTask(this, message));
    }

    /** The session is ready and the hand-over made it: the window enables its settings and shows the services. */
    public void onReady() {
        super.onReady();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mainWindow.onLoginSuccess();
                mainWindow.clearLog();
                mainWindow.logMessage("Logged in as " + GatewayAdapter.getSettings().getUserName(), false);
                handleStatusResult(GatewayController.this);
            }
        });
    }

    /** A status result came: the window follows the services' state again. */
    static void handleStatusResult(GatewayController controller) {
        controller.mainWindow.runLater();
    }
}
