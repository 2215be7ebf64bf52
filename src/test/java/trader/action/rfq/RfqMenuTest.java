/*
 * Builds a logged-in client with a stub session and a table row for an RFQ-capable contract. It
 * opens the ticker menu by right-clicking the row's first cell and clicks the first item of the
 * RfqMenu in that popup. The test then checks that the message sent names the contract, its symbol
 * and the buy side. Each Swing step runs on the event thread through invokeAndWait, and the
 * finally block removes the popup and the frame.
 */
package trader.action.rfq;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.CustomTable;

import obtator.jconnection.Session;

import trader.common.data.table.PlaceholderRow;
import trader.common.tag.Tags;

import org.junit.jupiter.api.Test;

/** The ticker menu's RFQ items, on a row whose contract takes requests for quote, send the request for that contract. */
class RfqMenuTest {
    /**
     * Holds the field string of the last message the stub session was asked to send; it stays null
     * if nothing was sent.
     */
    private String sent;

    @Test
    void theRfqBuyItemSendsTheRequestForTheRowsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // sendMessage is overridden to record the fields instead of sending them, and it returns
        // true so the send counts as done.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        // isRfq returns true, so the ticker menu on this row offers RFQ items.
        final Contract2 ibm = new Contract2() {
            public boolean isRfq() {
                return true;
            }
        };
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        // complete is called only after the conid, symbol and exchange are set.
        ibm.complete();
        final JMenuItem[] buy = new JMenuItem[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new jclient.WelcomeHandler().onReady();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                page.addRow(new PlaceholderRow() {
                    public Contract2 getSnapshot() {
                        return ibm;
                    }
                });
                // Sizing and validating the frame lays out the table, so getCellRect returns a
                // real cell to click on.
                AppContext.getMainFrame().setBounds(0, 0, 1200, 800);
                AppContext.getMainFrame().validate();
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(0, 0, true);
                // A button-3 press with the popup-trigger flag set, half way down row 0, opens the
                // ticker menu for that row.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            });
            // This is a separate event-thread task, so the popup opened by the press is in the
            // selected path by the time it runs; path[0] is that popup.
            SwingUtilities.invokeAndWait(() -> {
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                for (MenuElement e : path[0].getSubElements())
                    if (e instanceof RfqMenu)
                        buy[0] = ((RfqMenu) e).getItem(0);
            });
            assertNotNull(buy[0]);
            assertTrue(buy[0].isEnabled());
            assertTrue(buy[0].getText().equals(Tags.RFQ_BUY.getText()));
            // doClick(0) presses the item with no delay.
            SwingUtilities.invokeAndWait(() -> buy[0].doClick(0));
            assertNotNull(sent);
            // The message carries the contract id 8314 under field 6008. Field 55 carries the
            // symbol and 54=1 is the buy side, matching the Buy item.
            assertTrue(sent.contains("6008=8314"), sent);
            assertTrue(sent.contains("55=IBM"), sent);
            assertTrue(sent.contains("54=1"), sent);
        } finally {
            // Clearing the selected path and disposing the frame stop a later test from finding
            // this popup or window.
            SwingUtilities.invokeAndWait(() -> {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                AppContext.getMainFrame().dispose();
            });
        }
    }
}
