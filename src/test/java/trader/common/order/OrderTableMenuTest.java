/*
 * Checks that an order row in the depth window's Orders tab offers a popup whose Cancel item
 * removes that order. A fresh context opens a market depth window on an empty book, and onBuy adds
 * one unsent order to the session's order book. A right-button press on that order's row is
 * simulated, and the visible "Cancel" item is looked up in the popup the menu selection manager
 * shows and clicked. The test then asserts that both the order book and the tab's table are empty.
 */
package trader.common.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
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

/** A right press on an order row of the depth window's Orders tab shows the order menu, whose items act on that order. */
class OrderTableMenuTest {

    @Test
    void aRightPressOnAnOrderRowShowsTheOrderMenuWhoseCancelTakesTheOrderOut() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // Drains the events queued while the window was built before its subscription is read.
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        final JMenuItem[] cancel = new JMenuItem[1];
        try {
            // No book row is selected, yet the assertion below shows that onBuy still puts exactly
            // one order in the session's book.
            SwingUtilities.invokeAndWait(frame::onBuy);
            assertEquals(1, context.getOrderBook().getAll().size());
            SwingUtilities.invokeAndWait(() -> {
                JTable orders = frame.getOrders().getTable();
                orders.setRowSelectionInterval(0, 0);
                // a right press on the order's row (the popup trigger of this platform)
                Rectangle r = orders.getCellRect(0, 0, true);
                // The press is built as a popup trigger with button 3, 5 pixels inside the first
                // cell of row 0.
                orders.dispatchEvent(new MouseEvent(orders, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                // Only visible items with the exact text "Cancel" count. If several match, the
                // last one is kept and clicked.
                if (path.length > 0)
                    for (Component c : ((JPopupMenu) path[0]).getComponents())
                        if (c instanceof JMenuItem && c.isVisible() && "Cancel".equals(((JMenuItem) c).getText()))
                            cancel[0] = (JMenuItem) c;
                if (cancel[0] != null)
                    cancel[0].doClick();
                // Clearing the path closes the popup after the click, so it does not stay open
                // into the assertions.
                MenuSelectionManager.defaultManager().clearSelectedPath();
            });
            // A null item means either no popup appeared or it had no visible Cancel item.
            assertNotNull(cancel[0], "no order menu with Cancel");
            // the unsent order leaves the session's orders and the Orders tab
            assertEquals(0, context.getOrderBook().getAll().size());
            // The row count is read on the event thread, where the table is changed.
            SwingUtilities.invokeAndWait(() -> assertEquals(0, frame.getOrders().getTable().getRowCount()));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                frame.getFrame().dispose();
            });
        }
    }
}
