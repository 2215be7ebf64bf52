/*
 * Checks that a right-button press on the depth window's quote line opens a popup without the
 * subscription item. A fresh context gets a connection whose session accepts every message, and
 * the depth window is opened on the event thread. The test then simulates the press, reads the
 * item texts from the popup at the head of the menu selection manager's path, and asserts that the
 * subscription item is absent.
 */
package trader.common.hotkey;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;
import trader.common.tag.TagConstants;

/** The depth window's quote line offers the depth quote table's ticker menu, not the trading page's. */
class DepthQuoteMenuTest {

    @Test
    void theQuoteLineMenuIsTheDepthQuoteTables() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The session overrides sendMessage to return true and keep nothing, so the window's
        // requests succeed without a server.
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                return true;
            }
        });
        final Contract2 contract = new Contract2();
        contract.setSymbol("MSFT");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // An empty invokeAndWait lets the events queued while the window was built run before
        // getSubscription is read.
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        final String[] items = new String[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                // the user presses the right button over the window's quote line
                JTable line = frame.getQuotePanel().getQuoteTable();
                // The row is selected before the press, as a user's click would select it.
                line.setRowSelectionInterval(0, 0);
                Rectangle cell = line.getCellRect(0, 1, true);
                // The press is built as a popup trigger with button 3. The 5-pixel offsets put the
                // point inside cell (0,1) instead of on its edge.
                line.dispatchEvent(new MouseEvent(line, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
                        cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
                // A shown popup is the first element of the manager's selected path. When nothing
                // popped up the path is empty, and the collected text stays "".
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                StringBuilder texts = new StringBuilder();
                // Each item text is prefixed with '|', so items A and B give "|A|B" and the check
                // below matches the start of a whole item text.
                if (path.length > 0 && path[0] instanceof JPopupMenu)
                    for (Component c : ((JPopupMenu) path[0]).getComponents())
                        if (c instanceof JMenuItem)
                            texts.append('|').append(((JMenuItem) c).getText());
                items[0] = texts.toString();
            });
            // An empty string means no popup appeared, which would make the absence check pass
            // without testing anything.
            assertTrue(items[0].length() > 0, "no menu over the quote line");
            // the depth quote table has no market data subscription item (the trading page has)
            assertFalse(items[0].contains("|" + TagConstants.SUBSCRIPTION.getKey()), items[0]);
        } finally {
            // The selected path is cleared before the frame is disposed, so the popup is no longer
            // the manager's open menu when the next test runs.
            SwingUtilities.invokeAndWait(() -> {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                frame.getFrame().dispose();
            });
        }
    }
}
