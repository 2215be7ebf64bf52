package obtator.teltelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import iserver.ServerConfig;
import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.page.PageTag;
import loginserver.LoginServer;
import obtator.feature.welcome.Splash;
import obtator.ji18n.Language2;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;

/**
 * The login window against the stand-in login server started here, as a user logs in.
 */
class LoginTest {
    private LoginServer server;
    private ScanOwner window;

    @BeforeEach
    void startServer(@TempDir Path dir) throws Exception {
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        LaunchContext context = Launcher.start(new String[] {dir.toString(), "peer=localhost:" + server.getPort()});
        final LoginModel model = LoginUtils.createLoginModel(context.getLoginSettings(), context.getSettings());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window = new ScanOwner(model, false);
                window.setVisible(true);
            }
        });
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        // On the event thread, as the program closes it: a login's hand-over may still be closing it there.
        // The login window goes too, without its close handler, which ends the program when no login succeeded.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Splash.closeSplash();
                java.awt.event.WindowListener[] listeners = window.getWindowListeners();
                for (int i = 0; i < listeners.length; i++)
                    window.removeWindowListener(listeners[i]);
                window.dispose();
            }
        });
        AppLog.close();
    }

    @Test
    void rightPasswordHandsOverToTheMainWindowUntilTheServerGoes() throws Exception {
        submit("trader", "trader1");
        for (int i = 0; i < 200 && !(AppContext.hasInstance() && AppContext.isStarted() && !window.isVisible()); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        AppContext app = AppContext.getInstance();
        assertTrue(ServerConfig.getInstance().isConnected());
        assertTrue(app.isLoggedIn());
        assertTrue(app.isConnected());
        assertEquals("trader", app.getUserInfo().getUserName());
        assertTrue(app.getUserInfo().isNewUser());
        assertEquals(server.getPort(), app.getConnectionConfig().getCcpAddress().getPort());
        assertTrue(AppContext.getMainFrame().isVisible());
        assertFalse(window.isVisible());
        assertTrue(app.connection.send("35=B\u000158=hello\u0001"));

        server.close();
        for (int i = 0; i < 200 && app.isConnected(); i++) {
            Thread.sleep(100);
        }
        assertFalse(app.isConnected());
        assertFalse(app.connection.send("35=B\u000158=hello\u0001"));
    }

    @Test
    void aNewSettingsFoldersFirstSessionShowsTheDefaultTickersPage() throws Exception {
        submit("trader", "trader1");
        for (int i = 0; i < 200 && !(AppContext.hasInstance() && AppContext.isStarted() && !window.isVisible()); i++) {
            Thread.sleep(100);
        }
        final jclient.AccountInfo[] page = new jclient.AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page[0] = AppContext.getMainFrame().getAccountInfo();
            }
        });
        assertEquals(trader.common.tag.TagConstants.DEFAULT_TICKERS_PAGE.getText(), page[0].getName());
        assertEquals("Default", page[0].getLayout().getName());
    }

    @Test
    void logoutBringsTheLoginWindowBackForALoginWithAFreshMainWindow() throws Exception {
        submit("trader", "trader1");
        for (int i = 0; i < 200 && !(AppContext.hasInstance() && AppContext.isStarted() && !window.isVisible()); i++) {
            Thread.sleep(100);
        }
        final ClientMenuOwner first = AppContext.getMainFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                first.handleMenuItem(PageTag.LOGOUT.id());
            }
        });
        JButton button = (JButton) find(window, JButton.class).get(0);
        for (int i = 0; i < 200 && !(window.isVisible() && button.isEnabled()); i++) {
            Thread.sleep(100);
        }
        assertTrue(window.isVisible() && button.isEnabled(), "the login window is back");
        Window[] owned = window.getOwnedWindows();
        for (int i = 0; i < owned.length; i++) {
            assertFalse(owned[i].isShowing(), "the last login's splash stays closed");
        }
        submit("trader", "trader1");
        // the main window is null between the last session's and the new one's
        for (int i = 0; i < 200 && !isFresh(first); i++) {
            Thread.sleep(100);
        }
        assertTrue(isFresh(first), "a fresh main window");
        assertFalse(first.isDisplayable());
    }

    /** A shown main window other than the given one (read once: it is null while one session hands over to the next). */
    private static boolean isFresh(ClientMenuOwner first) {
        ClientMenuOwner now = AppContext.getMainFrame();
        return now != null && now != first && now.isVisible();
    }

    @Test
    void wrongPasswordFailsAndWindowCanBeUsedAgain() throws Exception {
        submit("trader", "wrong");
        final JButton button = (JButton) find(window, JButton.class).get(0);
        for (int i = 0; i < 200 && !(button.isEnabled() && Language2.get("Login_failed").equals(message())); i++) {
            Thread.sleep(100);
        }
        assertTrue(window.isDisplayable());
        assertTrue(button.isEnabled());
        assertEquals(Language2.get("Login_failed"), message());
    }

    private void submit(final String user, final String password) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JTextField) find(window, JTextField.class).get(0)).setText(user);
                ((JPasswordField) find(window, JPasswordField.class).get(0)).setText(password);
                ((JButton) find(window, JButton.class).get(0)).doClick();
            }
        });
    }

    private String message() {
        List labels = find(window, JLabel.class);
        return ((JLabel) labels.get(labels.size() - 1)).getText();
    }

    private static List find(Container root, Class type) {
        List found = new ArrayList();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField)) {
                found.add(c);
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
