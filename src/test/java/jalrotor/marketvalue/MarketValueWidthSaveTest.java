/*
 * Checks that a market value column width of 177 survives a settings save and reload, once with
 * the account window closed through its Close menu item before the save and once with it left
 * open. widthAfterSave makes a fresh context in a temporary directory, sets column 1's width,
 * optionally clicks Close, and saves to mine.xml. The file is then loaded into a new Settings,
 * installed on the context, and a new AccountFrame reports column 1's width.
 */
package jalrotor.marketvalue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import belvalio.Settings;

import jalrotor.AccountFrame;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** A market value column's width, as the user left it when closing the account window, comes back with the saved settings. */
class MarketValueWidthSaveTest {

    @Test
    @Timeout(120) // a failed save shows a modal message
    void theMarketValueColumnWidthComesBackWithTheSavedSettings() throws Exception {
        // 177 is set on column 1 inside widthAfterSave, so only a width carried through the saved
        // file can match it.
        assertEquals(177, widthAfterSave(true));
    }

    /** An account window still open at the save keeps its widths too (the save asks it for them). */
    @Test
    @Timeout(120)
    void aWindowLeftOpenAtTheSaveKeepsItsWidth() throws Exception {
        assertEquals(177, widthAfterSave(false));
    }

    private static int widthAfterSave(final boolean closeFirst) throws Exception {
        final String dir = Files.createTempDirectory("settings").toString() + File.separator;
        // The context is built on the event thread and handed to this thread through a one-element
        // array.
        final AppContext[] made = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new AppContext();
            made[0].setUserInfo(new UserInfo(dir, "trader", false));
            made[0].setSettingsDir(dir);
        });
        final AppContext context = made[0];
        final String path = dir + "mine.xml";
        final int[] reopened = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                public boolean sendMessage(String fields) {
                    return true;
                }
            });
            context.start();
            new WelcomeHandler().onReady();
            AccountFrame frame = new AccountFrame();
            try {
                frame.initialize();
                // Only the left-open case shows the window; the closed case never makes it
                // visible.
                frame.setVisible(!closeFirst);
                TableColumn column = table(frame).getColumnModel().getColumn(1);
                // Both the preferred and the current width are set to 177.
                column.setPreferredWidth(177);
                column.setWidth(177);
                // In the left-open case an empty JMenu makes the loop below click nothing.
                JMenu file = closeFirst ? frame.getJMenuBar().getMenu(0) : new JMenu();
                for (int i = 0; i < file.getItemCount(); i++)
                    if ("Close".equals(file.getItem(i).getText()))
                        file.getItem(i).doClick();
                // Saves while the frame is still undisposed; the open case relies on the save
                // asking the window for its widths.
                ClientApp.getInstance().saveSettings(path);
            } finally {
                frame.dispose();
            }
        });
        final Settings read = new Settings();
        // Loads on the test thread; the test fails if loadFromFile reports false.
        assertTrue(read.loadFromFile(context, path));
        SwingUtilities.invokeAndWait(() -> {
            context.setSettings(read);
            AccountFrame frame = new AccountFrame();
            try {
                frame.initialize();
                // Reads the width the newly built table holds after the loaded settings were
                // installed.
                reopened[0] = table(frame).getColumnModel().getColumn(1).getWidth();
            } finally {
                frame.dispose();
                // The main frame is disposed too, so the next test starts without it.
                AppContext.getMainFrame().dispose();
            }
        });
        return reopened[0];
    }

    /**
     * Depth-first search for the first MarketValueTable; returns null when there is none.
     */
    private static MarketValueTable table(Container container) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (child instanceof MarketValueTable)
                return (MarketValueTable) child;
            if (child instanceof Container) {
                MarketValueTable found = table((Container) child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
