package obtator.teltelio;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import obtator.feature.welcome.Splash;
import obtator.ji18n.Language2;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginStatus;
import obtator.jconnection.Connection;
import obtator.jconnection.ConnectionCallbacks;
import obtator.jconnection.ConnectionPeer;
import obtator.jconnection.DisconnectDetails;
import obtator.jconnection.LoginThread;
import obtator.jconnection.Session;
import obtator.jutils.AppLog;

/**
 * Runs a login from the login window: connects to the server of the login settings on a
 * LoginThread and keeps the window's state in step with the connection.
 */
class LoginManager implements ConnectionCallbacks {
    final JFrame loginWindow;
    final LoginModel loginModel;
    private FilterTable loginPanel;
    volatile LoginStatus status = LoginStatus.LOGGED_OUT;
    Connection connection;
    /**
     * The FIX session once the server started it; null before.
     */
    Session session;
    private AuthMessageProcessor authProcessor;

    LoginManager(JFrame loginWindow, LoginModel loginModel) {
        this.loginWindow = loginWindow;
        this.loginModel = loginModel;
    }

    void setLoginPanel(FilterTable loginPanel) {
        this.loginPanel = loginPanel;
    }

    /**
     * Starts connecting; the window stays disabled until the attempt ends.
     */
    public void login() {
        AppLog.info("Login requested for user " + this.loginModel.getUserName());
        this.status = LoginStatus.LOGGING_IN;
        setLoginEnabled(false);
        setLoginMessage(Language2.get("Connecting"));
        connect(this.loginModel.getLoginSettings().getConnectionSettings());
    }

    /**
     * Connects to the given server on a new LoginThread.
     */
    void connect(ConnectionPeer server) {
        this.connection = new Connection("Login", server, this);
        new LoginThread(this.connection, 0).start();
    }

    /**
     * The login window runs the handshake in the dispatcher's own processor; an owner that takes
     * it over answers true and gets the auth start and the frames that follow.
     */
    boolean usesLoginManager() {
        return false;
    }

    /**
     * True once a FIX session runs on this login.
     */
    boolean hasSession() {
        return this.session != null;
    }

    /**
     * The server's auth start, "firstToken;challenge", when this manager runs the handshake.
     */
    void startAuth(String text) {
        int index = text.indexOf(';');
        this.authProcessor.start(text.substring(0, index), text.substring(index + 1));
    }

    /**
     * A frame of the handshake, header included, when this manager runs it.
     */
    void forwardMessage(byte[] frame) {
        this.authProcessor.process(frame, frame.length);
    }

    /**
     * The processor that startAuth and forwardMessage hand to, for the dispatcher of this login.
     */
    void setAuthProcessor(AuthMessageProcessor authProcessor) {
        this.authProcessor = authProcessor;
    }

    public void setLoginEnabled(final boolean enabled) {
        if (enabled) {
            this.status = LoginStatus.LOGGED_OUT;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (loginPanel != null)
                    loginPanel.setLoginEnabled(enabled);
            }
        });
    }

    public void setLoginMessage(final String message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (loginPanel != null)
                    loginPanel.setMessage(message);
            }
        });
    }

    public String getLoginMessage() {
        return this.loginPanel != null ? this.loginPanel.getMessage() : null;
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
        // Queued like the splash's own messages, so a step still waiting on the event thread
        // cannot show the splash again after this hides it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Splash.hideSplash();
            }
        });
        setLoginMessage(Language2.get("Disconnected"));
        setLoginEnabled(true);
    }
}
