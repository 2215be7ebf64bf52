/*
 * Builds the login frame, titled for paper trading or a normal login. An OptionChainPanel runs the
 * login and a FilterTable shows it; the two are wired together before the frame is packed and
 * centred. handleWindowClosed decides whether to exit from the manager's login status.
 */
package obtator.teltelio;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import obtator.ji18n.Language2;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginStatus;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;

/**
 * The login window. Closing it before a login has succeeded ends the application.
 */
public class ScanOwner extends JFrame {
    private final LoginManager loginManager;
    private final FilterTable loginPanel;

    public ScanOwner(LoginModel loginModel, boolean paperTrading) {
        super(Language2.get(paperTrading ? "Paper_Trading_Login" : "Login"));
        this.loginManager = new OptionChainPanel(this, loginModel);
        this.loginPanel = new FilterTable(loginModel, this.loginManager, paperTrading);
        // The manager is made before the panel, so the panel it reports to can only be handed over
        // once the panel exists.
        this.loginManager.setLoginPanel(this.loginPanel);
        getContentPane().add(this.loginPanel);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));
        pack();
        setResizable(false);
        AppFlags.centerOnScreen(this);
    }

    static void handleWindowClosed(ScanOwner loginWindow) {
        // Only OptionChainPanel.onReady sets LOGGED_IN, so closing after that just disposes the
        // frame; any earlier status closes the log and then ends the process.
        if (loginWindow.loginManager.getLoginStatus() != LoginStatus.LOGGED_IN) {
            AppLog.info("Login window closed, exiting");
            AppLog.close();
            System.exit(0);
        }
    }
}
