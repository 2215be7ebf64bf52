/*
 * Binds Ctrl+Alt+G to the Check_margin action and selects one order row on a page. The key is then
 * pressed twice. With a single page an option-pane message is expected; after five more pages are
 * added, an order confirmation dialog is expected. Key events go through invokeLater rather than
 * invokeAndWait, because the dialog they open would block the calling thread. The test thread
 * polls the open windows every 50 ms for up to about five seconds. Shown windows and the main
 * frame are disposed before the assertions run.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import pelbetec.CheckMarginAction;
import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;

/** The Hotkeys page's Check_margin key pressed on a page's order row. */
class CheckMarginHotkeyTest {

    /**
     * Creates a page with the default trading layout that shows all orders; every other argument
     * is empty, zero, null or false.
     */
    private static AccountInfo newPage(String name) {
        return AccountInfo.create(name, "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
    }

    /** Presses the key on the page's table and answers the message it shows; that message. */
    private static String press(final AccountInfo page, final int mask) throws Exception {
        // Uses invokeLater, not invokeAndWait: the key may open a modal dialog, and invokeAndWait
        // would not return until that dialog closed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, mask, KeyEvent.VK_G, 'g'));
            }
        });
        // Polls up to 100 times, 50 ms apart, and returns null when no option-pane dialog shows
        // within about five seconds.
        for (int n = 0; n < 100; n++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                if (windows[i] instanceof JDialog && windows[i].isShowing()
                        && ((JDialog) windows[i]).getContentPane().getComponent(0) instanceof JOptionPane) {
                    // Takes the message of the first showing dialog whose first content child is a
                    // JOptionPane. The dialog is then disposed, which releases the event thread
                    // blocked inside it.
                    String shown = String.valueOf(((JOptionPane) ((JDialog) windows[i]).getContentPane().getComponent(0)).getMessage());
                    windows[i].dispose();
                    return shown;
                }
        }
        return null;
    }

    @Test
    void theKeyChecksTheOrdersMarginOnceTheSessionHasSixPages() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final int ctrlAlt = InputEvent.CTRL_MASK | InputEvent.ALT_MASK;
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                HotkeyMgr mgr = context.getHotkeyMgr();
                // Registers Ctrl+Alt+G for the same action object that the hotkey list already
                // holds for CheckMarginAction.
                mgr.addHotkey(new Hotkey(KeyEvent.VK_G, ctrlAlt, mgr.getHotkeys().findByAction(CheckMarginAction.class).getAction()));
                page[0] = newPage("Page1");
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                Order order = new Order();
                order.setContract(ibm);
                order.setSide('1');
                order.setQuantity(5);
                page[0].addOrder(order);
                // The row is found by order id, so the selection lands on the order just added.
                int row = page[0].indexOfOrder(order.getOrderId());
                page[0].getTable().setRowSelectionInterval(row, row);
            }
        });
        String fewPages = press(page[0], ctrlAlt);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Adds pages 2 to 6 straight to the page list, which gives six pages without going
                // through the page manager.
                for (int i = 2; i <= 6; i++)
                    context.getPageList().add(newPage("Page" + i));
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                CustomTable table = page[0].getTable();
                table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, ctrlAlt, KeyEvent.VK_G, 'g'));
            }
        });
        // The second press is expected to open an OrderConfirmDialog rather than an option pane;
        // polling stops as soon as one shows.
        Window confirmation = null;
        for (int n = 0; n < 100 && confirmation == null; n++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                if (windows[i] instanceof trader.order.confirm.OrderConfirmDialog && windows[i].isShowing())
                    confirmation = windows[i];
        }
        final Window shown = confirmation;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                if (shown != null)
                    shown.dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        // the first commit's rule: with fewer than six pages the margin is not checked
        assertEquals("NoPendingPageOrders", fewPages);
        assertTrue(shown != null, "six pages: the order's confirmation opens for its margin check");
    }
}
