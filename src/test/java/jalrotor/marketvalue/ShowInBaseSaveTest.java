/*
 * Builds a session whose settings go to a new temporary folder, opens the account window,
 * right-presses the third column header of its market value table so the header's popup menu
 * opens, and clicks the visible Show_in_base item. It then saves the settings to a file, reads
 * that file into a new Settings object, and checks two things: the menu offered the item, and the
 * account settings read back have show-in-base set. All Swing work runs inside invokeAndWait
 * blocks, and results reach the test thread through one-element arrays.
 */
package jalrotor.marketvalue;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.Settings;

import jalrotor.AccountFrame;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The market value header menu's Show_in_base, ticked on an amount column, is kept by Save settings. */
class ShowInBaseSaveTest {

    @Test
    @Timeout(120) // a failed save shows a modal message
    void showInBaseTickedOnAnAmountColumnComesBackWithTheSavedSettings() throws Exception {
        // The trailing separator lets a file name be appended straight onto the folder, as the
        // settings path below does.
        final String dir = Files.createTempDirectory("settings").toString() + File.separator;
        // A lambda can only capture effectively final locals, so the context made on the event
        // thread comes out through this one-element array.
        final AppContext[] made = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new AppContext();
            made[0].setUserInfo(new UserInfo(dir, "trader", false));
            made[0].setSettingsDir(dir);
        });
        final AppContext context = made[0];
        final String path = dir + "mine.xml";
        final boolean[] offered = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            // The session's sendMessage reports success and does nothing else, so whatever the
            // account window sends is accepted without a server.
            context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                public boolean sendMessage(String fields) {
                    return true;
                }
            });
            context.start();
            new WelcomeHandler().onReady();
            AccountFrame frame = new AccountFrame();
            try {
                // validate lays the frame out after it is shown, so the header has real column
                // widths and getHeaderRect returns the column's actual bounds.
                frame.initialize();
                frame.setVisible(true);
                frame.validate();
                JTableHeader header = table(frame).getTableHeader();
                // a right press on the Total cash balance column's header
                Rectangle cell = header.getHeaderRect(2);
                // The event is handed straight to each header listener rather than posted to the
                // event queue, so the popup opens before the next line runs; it is a button-3
                // press five pixels into the column with popupTrigger true.
                MouseEvent press = new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0L, 0, cell.x + 5, 5, 1, true, MouseEvent.BUTTON3);
                for (MouseListener listener : header.getMouseListeners())
                    listener.mousePressed(press);
                // The opened popup is read back as the first element of the menu selection
                // manager's selected path; if no popup opened, the path is empty and indexing it
                // fails the test.
                MenuElement[] shown = MenuSelectionManager.defaultManager().getSelectedPath();
                for (Component item : ((JPopupMenu) shown[0]).getComponents())
                    if (item instanceof JMenuItem && item.isVisible() && "Show_in_base".equals(((JMenuItem) item).getText())) {
                        offered[0] = true;
                        ((JMenuItem) item).doClick();
                    }
                // The save runs in the same event-thread block right after the click, so the
                // ticked state is what gets written.
                ClientApp.getInstance().saveSettings(path);
            } finally {
                // Clearing the menu path and disposing both windows happens even when a step above
                // throws, so later tests do not meet this popup or these frames.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                frame.dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(offered[0]);
        Settings read = new Settings();
        // loadFromFile must report success before its account settings are worth checking.
        assertTrue(read.loadFromFile(context, path));
        assertTrue(read.getAccountSettings().isShowInBase());
    }

    /**
     * Searches the component tree depth first and returns the first MarketValueTable found, or
     * null when there is none; tables nested inside containers such as a scroll pane are reached
     * through the recursion.
     */
    static MarketValueTable table(Container container) {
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
