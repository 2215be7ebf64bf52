/*
 * Feeds a partial-fill execution report for a page's transmitted order into the FIX handler. It
 * checks that the order stays SUBMITTED with 2 of 5 filled, and that the page's table model fires
 * an update for that order's row. Setup runs on the event thread: a logged-in session with a page,
 * an IBM stock contract from the contract cache, and a table-model listener that records updated
 * rows.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import jfix.FixOrderState;
import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** A page's sent order as the server's reports change it: its state, and its row drawn again. */
class OrderRowStateTest {

    @Test
    void aPartialFillLeavesTheOrderSubmittedAndItsRowIsDrawnAgain() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Transmit sends to a recording session, so no server is needed.
        context.connection = new jconnection.Connection(new FixSubmitTest.RecordingSession());
        SecDef def = new SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(OrderType.STOCK);
        // The contract comes from the session's cache for conid 8314, the same conid the report
        // names.
        final Contract2 ibm = context.getContractCache().lookup(def);
        final Order order = new Order();
        final AccountInfo[] page = new AccountInfo[1];
        final List updated = new ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                        new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                page[0] = AppContext.getMainFrame().getAccountPanel();
                order.setContract(ibm);
                order.setSide('1');
                order.setQuantity(5);
                // The order is put on the page before it is transmitted, so the page holds it when
                // the report arrives.
                page[0].addOrder(order);
                try {
                    context.getOrderService().transmit(order);
                } catch (trader.common.TraderException e) {
                    throw new AssertionError(e);
                }
                // Registered after transmit, so only later changes are recorded. Whole-table
                // updates, which carry Integer.MAX_VALUE as the last row, are skipped, so only row
                // updates count.
                page[0].addTableModelListener(e -> {
                    if (e.getType() == TableModelEvent.UPDATE && e.getLastRow() != Integer.MAX_VALUE)
                        updated.add(Integer.valueOf(e.getFirstRow()));
                });
            }
        });
        // Built with '|' and converted to the FIX separator. Tag 11 carries the order's own id for
        // matching, 39=1 is partially filled, 150=F is a trade, and 32 and 14 give 2 of the 5 as
        // the last and cumulative fill.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|11=" + order.id()
                + "|37=1|17=X1|150=F|39=1|32=2|14=2|31=94|6=94|6008=8314|55=IBM|54=1|60=20240105-14:30:01|").replace('|', FixMessage.SEPARATOR)));
        final int[] row = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The row index is read on the event thread after the report, by the order's id.
                row[0] = page[0].indexOfOrder(order.getOrderId());
                AppContext.getMainFrame().dispose();
            }
        });
        // the order works on with its fill (no state of its own for 39=1 would leave it pending)
        assertEquals(FixOrderState.SUBMITTED, order.getState());
        // The filled quantity follows the cumulative 14=2 of the report.
        assertEquals(2.0, order.filledQuantity());
        // the page's table hears of the change: the order's row is drawn again
        assertTrue(updated.contains(Integer.valueOf(row[0])), "rows updated: " + updated);
    }
}
