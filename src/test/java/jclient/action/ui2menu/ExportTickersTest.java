/*
 * Runs the Settings_menu > Export_tickers path from start to finish. On the event thread it builds
 * a fresh logged-in context over a recording session and one page whose first row is typed as IBM,
 * then forges the server's reply from the request that typing sent. It finds the menu item by
 * opening the menus the way a click would, and clicks it from a later event because the dialogs it
 * opens are modal. It then polls the windows every 50 ms to accept the offered file name and to
 * catch the closing message. Finally it reads the written file and checks its single line.
 */
package jclient.action.ui2menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Settings menu > Import_export_menu > Export_tickers: the shown page's tickers go to the file the user names. */
class ExportTickersTest {

    /** Keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        /**
         * Holds the last message passed to sendMessage. Each send overwrites it, so only the most
         * recent request is kept, and it starts empty rather than null.
         */
        String sent = "";

        RecordingSession() {
            super(null, "user", null);
        }

        /**
         * Records the message instead of sending it and reports success, so the caller carries on
         * as if the message went out.
         */
        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    /**
     * Runs r on the event dispatch thread and blocks until it ends. An exception thrown inside
     * comes back wrapped and fails the test. It must be called from a thread other than the event
     * thread.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Disposes every window that is still displayable, so frames, dialogs and popups from one test
     * cannot be picked up by the window scans of the next test.
     */
    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    // a window disposed before (still listed until collected) is not closed again
                    if (windows[i].isDisplayable())
                        windows[i].dispose();
            }
        });
    }

    @Test
    void exportTickersWritesThePagesTickersToTheNamedFile() throws Exception {
        // Clears windows before setup as well, because the scans below act on any showing dialog.
        closeWindows();
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        // The connection wraps the recording session, so each request the client sends ends up in
        // session.sent.
        context.connection = new jconnection.Connection(session);
        // A one-element array lets the anonymous Runnable keep the page, because locals captured
        // by it must be final.
        final AccountInfo[] page = new AccountInfo[1];
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // Inserts an empty row at index 0 and types IBM into it. The request this produces
                // is what the next step reads from session.sent.
                page[0].insertRows(0, "", true);
                page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
            }
        });
        // Forges the server's answer from the captured request: the 35 field's U becomes d, and
        // the 207 and 6008 fields are appended, each ended by the separator. This runs after
        // invokeAndWait has returned, so the request has already been recorded.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // Filled on the event thread and read only after invokeAndWait returns.
        final JMenuItem[] item = new JMenuItem[1];
        onEdt(new Runnable() {
            public void run() {
                JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
                for (int i = 0; i < bar.getMenuCount(); i++) {
                    JMenu menu = bar.getMenu(i);
                    // Matches the menu by its text key and skips null entries in the bar.
                    if (menu == null || !"Settings_menu".equals(menu.getText()))
                        continue;
                    // opening the menu sets its items' states, as the user's click does
                    menu.setSelected(true);
                    menu.setPopupMenuVisible(true);
                    // Takes the import/export submenu as the settings menu's first component; if
                    // another component comes first, this cast fails.
                    JMenu importExport = (JMenu) menu.getMenuComponent(0);
                    importExport.setSelected(true);
                    importExport.setPopupMenuVisible(true);
                    // If several items carry the Export_tickers text, the last one found is kept.
                    for (int k = 0; k < importExport.getItemCount(); k++)
                        if ("Export_tickers".equals(importExport.getItem(k).getText()))
                            item[0] = importExport.getItem(k);
                    // Closes the popups again, innermost first, so no open menu is left to take
                    // the later click or to show in the window scans.
                    importExport.setPopupMenuVisible(false);
                    menu.setPopupMenuVisible(false);
                    menu.setSelected(false);
                }
            }
        });
        assertNotNull(item[0]);
        // The item's enabled state is read after opening the menu, which is when the menu sets it.
        assertTrue(item[0].isEnabled());
        // Clicked from a later event instead of through invokeAndWait, because the action's modal
        // dialogs would block that wait until they close.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                item[0].doClick();
            }
        });
        final String[] file = new String[1];
        final Object[] message = new Object[1];
        // Polls up to 400 times at 50 ms, about 20 seconds, until the result message is seen. A
        // showing option pane with a text field is the file-name prompt and is answered once; one
        // without a text field is the result, which is recorded and closed.
        for (int n = 0; n < 400 && message[0] == null; n++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++) {
                        if (!(windows[i] instanceof JDialog) || !windows[i].isShowing()
                                || !(find(((JDialog) windows[i]).getContentPane(), JOptionPane.class) instanceof JOptionPane))
                            continue;
                        JOptionPane pane = (JOptionPane) find(((JDialog) windows[i]).getContentPane(), JOptionPane.class);
                        JTextField field = (JTextField) find(pane, JTextField.class);
                        // The file[0] == null check stops the prompt from being answered twice if
                        // it is still showing on the next pass.
                        if (field != null && file[0] == null) {
                            // the user accepts the offered file name
                            file[0] = field.getText();
                            ((JButton) find(pane, JButton.class)).doClick();
                        } else if (field == null) {
                            // Any option pane without a text field counts as the result, so an
                            // error message would also end the loop and then fail the assertEquals
                            // below.
                            message[0] = pane.getMessage();
                            windows[i].dispose();
                        }
                    }
                }
            });
        }
        assertNotNull(file[0], "no file name asked");
        assertEquals("MainWin_Inf_48", message[0]);
        // The file is read at the exact path the prompt offered; a relative name resolves against
        // the working folder.
        List<String> lines = Files.readAllLines(Paths.get(file[0]));
        // One line per ticker on the page, and the page holds only IBM.
        assertEquals(1, lines.size());
        // Fields are comma separated, with the symbol first and the SMART exchange from the forged
        // reply as an inner field.
        assertTrue(lines.get(0).startsWith("IBM,"), lines.get(0));
        assertTrue(lines.get(0).contains(",SMART,"), lines.get(0));
    }

    /**
     * Searches the component tree depth-first in child order and returns the first match, so the
     * first JButton found is the one clicked above. Returns null when nothing matches.
     */
    private static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component c = container.getComponent(i);
            if (type.isInstance(c))
                return c;
            if (c instanceof Container) {
                Component inner = find((Container) c, type);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }
}
