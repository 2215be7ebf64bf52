/*
 * Reproduces a first run that ended at the login window and checks that the next start behaves
 * like a fresh folder. A local login server is started, and Launcher.start runs once with its log
 * closed, then runs again. The login window is filled in and submitted on the event thread, and
 * the test waits for a new main frame. It then reads the frame's page name, clicks Edit > Insert
 * row and counts the rows. Cleanup closes the server and the log and disposes every window before
 * the assertions.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;
import obtator.teltelio.ScanOwner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import trader.common.tag.TagConstants;

/** A settings folder whose first run ended before any save (its jts.ini written, no tws.xml) starts again as a new one. */
class KilledFirstRunTest {

    @Test
    void aStartAfterAFirstRunKilledAtTheLoginWindowShowsTheDefaultTickersPage(@TempDir Path dir) throws Exception {
        // Port 0 lets the server pick a free port, which getPort returns for the peer argument.
        LoginServer server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        String[] args = { dir.toString(), "peer=localhost:" + server.getPort() };
        // The first start writes jts.ini and goes no further, so nothing else is saved;
        // AppLog.close ends its logging before the second start.
        Launcher.start(args);
        AppLog.close();
        final LaunchContext launch = Launcher.start(args);
        final ScanOwner[] login = new ScanOwner[1];
        final Object[] seen = new Object[3];
        // a session an earlier test left logged in ends, as Logout ends it
        if (AppContext.hasInstance())
            SwingUtilities.invokeAndWait(() -> AppContext.getInstance().logOff());
        // The existing main frame, if any, is remembered so the wait below can tell a new frame
        // from one an earlier test left.
        final Object before = AppContext.hasInstance() ? AppContext.getMainFrame() : null;
        try {
            SwingUtilities.invokeAndWait(() -> {
                LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
                login[0] = new ScanOwner(model, false);
                // The first text field gets the user name, the password field the password, and
                // the first button found is clicked.
                login[0].setVisible(true);
                ((JTextField) find(login[0], JTextField.class)).setText("trader");
                ((JPasswordField) find(login[0], JPasswordField.class)).setText("trader1");
                ((JButton) find(login[0], JButton.class)).doClick();
            });
            // The wait is up to 200 tries of 100 ms, about twenty seconds, for a started context
            // whose main frame differs from the one remembered.
            for (int i = 0; i < 200 && !(AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && AppContext.getMainFrame() != before); i++)
                Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                ClientMenuOwner main = AppContext.getMainFrame();
                // Slot 0 holds the current page's name, or null if the frame has no page.
                seen[0] = main.getAccountInfo() == null ? null : main.getAccountInfo().getName();
                for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) {
                    JMenu menu = main.getJMenuBar().getMenu(i);
                    if (menu == null || !"Edit_menu".equals(menu.getText()))
                        continue;
                    menu.setSelected(true);
                    menu.setPopupMenuVisible(true);
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        JMenuItem item = menu.getItem(j);
                        // The item is matched by the text of TagConstants.INSERT_ROW, so it is
                        // found wherever it sits in the menu.
                        if (item != null && TagConstants.INSERT_ROW.getText().equals(item.getText())) {
                            seen[1] = item.isEnabled();
                            item.doClick();
                        }
                    }
                    menu.setPopupMenuVisible(false);
                }
                // Read after the click; the assertion expects exactly one row.
                seen[2] = main.getAccountInfo() == null ? 0 : main.getAccountInfo().getRowCount();
            });
        } finally {
            server.close();
            SwingUtilities.invokeAndWait(() -> {
                // The login window's listeners are removed first, so none of them runs when the
                // window is disposed.
                if (login[0] != null)
                    for (java.awt.event.WindowListener l : login[0].getWindowListeners())
                        login[0].removeWindowListener(l);
                for (Window w : Window.getWindows())
                    w.dispose();
            });
            AppLog.close();
        }
        assertTrue(dir.resolve("jts.ini").toFile().isFile());
        assertEquals(TagConstants.DEFAULT_TICKERS_PAGE.getText(), seen[0]);
        assertEquals(Boolean.TRUE, seen[1]);
        assertEquals(1, seen[2]);
    }

    /**
     * Searches depth first and returns the first match; since JPasswordField extends JTextField, a
     * JTextField search skips password fields so it returns the user name field.
     */
    private static Component find(Container root, Class type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
