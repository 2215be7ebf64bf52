/*
 * Checks that ticking Show_in_base in the market value header's popup turns the account setting on
 * and makes the table model fire an event. The test opens a visible account window, listens on the
 * portfolio model, and hands a right-button press over header column 2 straight to the header's
 * mouse listeners. It then clicks the visible Show_in_base item of the popup that the press
 * selected.
 */
package jalrotor.marketvalue;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import jalrotor.AccountFrame;

import jclient.AppContext;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** Ticking the market value header menu's Show_in_base tells the open table to draw its rows again. */
class ShowInBaseRepaintTest {

    @Test
    void tickingShowInBaseRedrawsTheMarketValueRows() throws Exception {
        final String dir = Files.createTempDirectory("settings").toString() + java.io.File.separator;
        final boolean[] told = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            AppContext context = new AppContext();
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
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
                frame.setVisible(true);
                frame.validate();
                MarketValueTable table = ShowInBaseSaveTest.table(frame);
                // Any model event counts as the table being told to redraw.
                table.getPortfolioTableModel().addTableModelListener(e -> told[0] = true);
                JTableHeader header = table.getTableHeader();
                Rectangle cell = header.getHeaderRect(2);
                // A right-button press flagged as a popup trigger, 5 px inside the column's header
                // cell.
                MouseEvent press = new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0L, 0, cell.x + 5, 5, 1, true, MouseEvent.BUTTON3);
                // The listeners are called directly rather than through the event queue, so the
                // popup is shown before the next line runs.
                for (MouseListener listener : header.getMouseListeners())
                    listener.mousePressed(press);
                // The shown popup is read as the first element of the menu selection path.
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                for (Component item : menu.getComponents())
                    if (item instanceof JMenuItem && item.isVisible() && "Show_in_base".equals(((JMenuItem) item).getText()))
                        ((JMenuItem) item).doClick();
            } finally {
                // Cleared in finally so the popup's menu selection does not outlive the test.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                frame.dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        // Read after the event-thread task has finished, so the click's changes are complete.
        assertTrue(AppContext.getInstance().getSettings().getAccountSettings().isShowInBase());
        assertTrue(told[0]);
    }
}
