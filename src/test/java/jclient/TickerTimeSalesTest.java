/*
 * Opens a page in the main frame with IBM on row 0 and answers the recorded request with a 35=d
 * reply carrying 207=SMART and 6008=8314. The test then right-clicks row 0 and finds the
 * Time_and_sales leaf in the popup's menu tree. It closes the popup, clicks the item and polls
 * every showing window for a TimeSalesPanel. It expects that panel's contract id to be 8314, the
 * same number given in field 6008. Every window is disposed in a finally block, so a failed check
 * still leaves no frames behind for later tests.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import com.ib.chart.timesales.gui.TimeSalesPanel;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The ticker menu's Info_tools_menu > Time_and_sales opens the time and sales of the row's contract. */
class TickerTimeSalesTest {

    @Test
    void timeAndSalesInTheTickerMenuOpensTheRowsContract() throws Exception {
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Sizing and validating the frame gives the table real bounds, so the point computed
            // from cell (0,0) falls inside that row.
            AppContext.getMainFrame().setSize(600, 400);
            AppContext.getMainFrame().validate();
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            CustomTable table = page[0].getTable();
            Rectangle cell = table.getCellRect(0, 0, true);
            // A right-button press with the popup-trigger flag set to true, aimed 5 pixels in from
            // the cell's left edge at half its height, makes the table open its context menu as a
            // real click would.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            // Once the popup is open, it is the first element of the menu selection path.
            JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            JMenuItem item = find(menu.getSubElements(), "Time_and_sales");
            assertNotNull(item);
            // Hiding the popup before doClick clears the menu selection, so the item's action runs
            // as it does after a user picks it.
            menu.setVisible(false);
            item.doClick();
        });
        TimeSalesPanel[] panel = new TimeSalesPanel[1];
        // The panel may appear after the click returns, so the test checks up to 400 times at 50
        // ms intervals, giving about 20 seconds, and stops at the first match.
        for (int i = 0; i < 400 && panel[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && panel[0] == null)
                        panel[0] = (TimeSalesPanel) find(w, TimeSalesPanel.class);
            });
        }
        try {
            assertNotNull(panel[0], "no time and sales opened");
            assertEquals(8314, panel[0].getContract().getConId());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }

    /**
     * Searches depth-first through the menu tree and returns the first item whose text equals the
     * given text. JMenu instances are skipped as matches but still searched, so only a leaf item
     * is found; the result is null when nothing matches.
     */
    private static JMenuItem find(MenuElement[] elements, String text) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof JMenuItem && !(elements[i] instanceof JMenu) && text.equals(((JMenuItem) elements[i]).getText()))
                return (JMenuItem) elements[i];
            JMenuItem inner = find(elements[i].getSubElements(), text);
            if (inner != null)
                return inner;
        }
        return null;
    }

    /**
     * Searches depth-first and returns c itself when it is an instance of type, otherwise the
     * first match among its descendants; a component that is not a container yields null.
     */
    private static Component find(Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
