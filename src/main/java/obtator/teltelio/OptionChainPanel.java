package obtator.teltelio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import iserver.ServerConfig;

import jclient.AppContext;

import obtator.feature.welcome.Splash;
import obtator.ji18n.Language2;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginRequest;
import obtator.jclient.login.LoginStatus;
import obtator.jconnection.Connection;
import obtator.jconnection.ConnectionFactory;
import obtator.jconnection.ConnectionHandler;
import obtator.jconnection.ConnectionPeer;
import obtator.jconnection.DisconnectDetails;
import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;
import obtator.jutils.AppLog;
import obtator.jutils.MessageDialogs;

/**
 * The login window's side of the login protocol: it runs an AuthDispatcher on the connection,
 * answers what the dispatcher reports, starts the FIX session when the server says so, and hands
 * the session's events on to the handler that FixLogonHandlers loads.
 */
public class OptionChainPanel extends LoginManager implements ConnectionHandler {
    private AuthDispatcher dispatcher;
    private ConnectionHandler handler;

    public OptionChainPanel(JFrame loginWindow, LoginModel loginModel) {
        super(loginWindow, loginModel);
    }

    /**
     * The loaded handler may refuse the attempt; without one the login goes on alone.
     */
    @Override
    public void login() {
        ConnectionFactory factory = FixLogonHandlers.getFactory();
        this.handler = factory != null ? factory.getHandler() : null;
        super.login();
    }

    /**
     * The socket is open: the dispatcher starts reading and the auth start goes out.
     */
    @Override
    public void onConnectStarted() {
        super.onConnectStarted();
        if (this.handler != null && !this.handler.onLoginAttempt(this.connection, new LoginRequest(this.loginModel.getUserName(), this.loginModel.getPassword(), this.connection))) {
            fail(Language2.get("Login_refused"));
            return;
        }
        this.session = null;
        this.dispatcher = new AuthDispatcher(this.connection, this, this.loginModel);
        setAuthProcessor(new AuthMessageProcessor(this.dispatcher));
        this.dispatcher.start();
        this.dispatcher.sendAuthStart(false, true);
    }

    /**
     * The connection of a session that has logged off closed: the login window shows again for
     * the next login.
     */
    @Override
    public void onDisconnect(DisconnectDetails details) {
        ServerConfig.getInstance().setConnected(false);
        boolean loggedOff = this.status == LoginStatus.LOGGED_IN && AppContext.hasInstance() && !AppContext.getInstance().isLoggedIn();
        if (AppContext.hasInstance()) {
            AppContext.getInstance().setConnected(false);
        }
        super.onDisconnect(details);
        if (loggedOff) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    loginWindow.setVisible(true);
                }
            });
        }
    }

    public void onError(String message) {
        AppLog.error("Login error - " + message);
        fail(message);
    }

    public void onLoginFailed() {
        fail(Language2.get("Incorrect_password"));
    }

    public void onLockedOut() {
        fail(Language2.get("Locked_out"));
    }

    /**
     * Connects again to the server the redirect names.
     */
    public void onRedirect(String host, int port) {
        if (host == null) {
            fail("Redirect without a server");
            return;
        }
        AppLog.info("Redirected to " + host + ":" + port);
        ConnectionPeer current = this.loginModel.getLoginSettings().getConnectionSettings();
        ConnectionPeer target = new ConnectionPeer();
        target.setServer(host + ":" + port);
        target.setUseSsl(current.isUseSsl());
        closeConnection("redirect");
        connect(target);
    }

    public void onConnected(AuthDispatcher dispatcher) {
        Splash.postMessage("Step1", this.loginModel.getUserName());
    }

    /**
     * Another session of the user is logged in; this one goes on, and the user is told from where.
     */
    public void onCompetingLogin(AuthDispatcher dispatcher, String ipAddress, Date loginDate) {
        String text = Language2.get("Competing_login") + " " + ipAddress + " " + new SimpleDateFormat("yyyyMMdd-HH:mm:ss").format(loginDate);
        MessageDialogs.showMessage(getParentWindow(), text, JOptionPane.WARNING_MESSAGE, false);
        onConnected(dispatcher);
    }

    public void onDemoUser(String userName) {
        AppLog.info("Logging in as demo user " + userName);
    }

    /**
     * The server switched the connection to FIX: the session takes over reading after this frame
     * and logs on.
     */
    public void onFixStart() {
        Splash.postMessage("Step2", this.loginModel.getUserName());
        this.session = new Session(this.connection, this.loginModel.getUserName(), this);
        this.connection.setSession(this.session);
        this.dispatcher.handOver(this.session);
        try {
            this.session.sendLogon();
        } catch (Exception e) {
            onError("Failed send logon - " + e);
        }
    }

    public boolean onLoginAttempt(Connection connection, LoginRequest request) {
        return this.handler == null || this.handler.onLoginAttempt(connection, request);
    }

    public void onSettings(Map settings) {
        if (this.handler != null) {
            this.handler.onSettings(settings);
        }
    }

    public void onFixMessage(FixMessage message) {
        if (this.handler != null) {
            this.handler.onFixMessage(message);
        } else {
            AppLog.info("FIX message without a handler: " + message);
        }
    }

    public void onMessage(String message) {
        if (this.handler != null) {
            this.handler.onMessage(message);
        } else {
            AppLog.info("Message from server: " + message);
        }
    }

    /**
     * The session is ready: the splash shows it and the main window takes over; closing the
     * splash then hides the login window.
     */
    public void onReady() {
        AppLog.info("Session ready for " + this.loginModel.getUserName());
        this.status = LoginStatus.LOGGED_IN;
        ServerConfig.getInstance().setConnected(true);
        Splash.postMessage("Step3", this.loginModel.getUserName());
        if (this.handler != null) {
            this.handler.onReady();
        } else {
            AppLog.info("No connection handler loaded: the main window is not started");
        }
    }

    /**
     * Ends the attempt: the connection closes and the code's failure message follows.
     */
    private void fail(String reason) {
        Connection failed = this.connection;
        closeConnection(reason);
        if (failed != null) {
            loginFailed(failed, reason);
        }
    }

    /**
     * The failure of the attempt on the connection is told to the user: the connection's failure message.
     */
    protected void loginFailed(Connection failed, String reason) {
        failed.loginFailed(reason);
    }

    private void closeConnection(String reason) {
        if (this.session != null) {
            this.session.close();
            this.session = null;
        }
        if (this.connection != null) {
            this.connection.disconnect(new DisconnectDetails(this.connection, 1, reason));
        }
    }
}
