/*
 * Starts a session in a temporary settings folder, saves one page, then restarts from that folder
 * and drags the page's second column one place right using header mouse events. Next it opens the
 * configuration window, leaves it with Discard, saves, and starts a third session from the same
 * folder. The label that sat second before the drag must sit third after that restart. All steps
 * run in one invokeAndWait on the event thread, and each session's main frame is disposed before
 * the next one starts.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.configure.ConfigurationManager;

import jcolumn.Column;
import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Closing the configuration window with Discard keeps the page's own unsaved changes for the next save. */
class ConfigDiscardPageLayoutTest {

    /**
     * Starts a logged-in session whose user and settings folder both point at dir, so each save
     * and the next start share the same files.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    /**
     * Searches the container tree depth-first for the first button whose text equals text exactly;
     * returns null when none matches.
     */
    private static AbstractButton find(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText()))
                return (AbstractButton) children[i];
            if (children[i] instanceof Container) {
                AbstractButton found = find((Container) children[i], text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    void aColumnMovedBeforeTheConfigurationWindowIsDiscardedIsStillSaved() throws Exception {
        final String dir = Files.createTempDirectory("cfgdiscard").toString() + File.separator;
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                first.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // This first save writes the page, so the second start has a saved layout to read.
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                // the next start reads the saved settings; the user drags the page's second column one place right
                AppContext context = startIn(dir);
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                // Records the label at column index 1 before the move; the same label is expected
                // at index 2 after the final restart.
                seen[0] = ((Column) table.columnLayout().tickerColumns().get(1)).getLabel();
                JTableHeader header = table.getTableHeader();
                // Gives the header a width equal to the total column width and a height of 20,
                // because it is never laid out on screen.
                header.setSize(table.getColumnModel().getTotalColumnWidth(), 20);
                Rectangle cell = header.getHeaderRect(1);
                // Presses at the middle of header cell 1, marks column 1 as dragged, moves it to
                // index 2 in the model, then releases one cell width further right. Together these
                // steps imitate a user drag.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                        cell.x + cell.width / 2, 5, 1, false, MouseEvent.BUTTON1));
                header.setDraggedColumn(table.getColumnModel().getColumn(1));
                table.getColumnModel().moveColumn(1, 2);
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        cell.x + cell.width * 3 / 2, 5, 1, false, MouseEvent.BUTTON1));

                // opens the configuration window and leaves it with Discard, then saves the settings
                ConfigurationManager manager = context.getConfigurationManager();
                // Opens the configuration window at the node named Messages.
                manager.openFrame(manager.findNodeByName("Messages").getId(), AppContext.getMainFrame());
                // Discard closes the window without applying its edits; the page's earlier column
                // move must still reach the next save.
                find(manager.getFrame(), "Discard").doClick();
                context.saveSettings(null);
                AppContext.getMainFrame().dispose();

                startIn(dir);
                seen[1] = ((Column) AppContext.getMainFrame().getAccountInfo().getTable().columnLayout().tickerColumns().get(2)).getLabel();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(seen[0], seen[1]);
        // Asks the JVM to remove the temporary folder at exit.
        new File(dir).deleteOnExit();
    }
}
