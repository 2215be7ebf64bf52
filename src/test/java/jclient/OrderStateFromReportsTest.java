/*
 * Sends execution reports to three orders the session transmitted and checks the state each order
 * takes and the lists it stays on. The orders are made, shown on two pages and transmitted on the
 * event thread, and the first is asked to cancel before any report arrives. Reports go in from the
 * test thread through the handler the logon factory gives, and an invokeAndWait on the event
 * thread follows them before anything is checked. A cancel confirmation, a reject, an
 * acknowledgement and a fill are sent, and only the fill leaves an execution behind.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jfix.FixOrderState;
import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** The server's execution reports (35=8) on the session's sent orders: each order takes the state its report gives. */
class OrderStateFromReportsTest {

    private static void report(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|" + fields).replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void aCancelOrRejectTakesTheOrderOutOfTheOpenOrdersAndAFillIsAnExecution() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new FixSubmitTest.RecordingSession());
        SecDef def = new SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(OrderType.STOCK);
        final Contract2 ibm = context.getContractCache().lookup(def);
        // Arrays let the runnable on the event thread hand back the orders and pages it makes,
        // since it can only capture final locals.
        final Order[] orders = new Order[3];
        final AccountInfo[] page = new AccountInfo[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                        new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                // the page new orders are made on, and another page of the session that shows them
                page[0] = AppContext.getMainFrame().getAccountPanel();
                page[1] = AccountInfo.create("Page2", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageList().add(page[1]);
                page[1].createTable();
                // Each order is a buy (54 value 1 in FIX) of 5 IBM, is shown on both pages and is
                // transmitted; the checked TraderException becomes an AssertionError because run
                // cannot throw it.
                for (int i = 0; i < orders.length; i++) {
                    orders[i] = new Order();
                    orders[i].setContract(ibm);
                    orders[i].setSide('1');
                    orders[i].setQuantity(5);
                    page[0].addOrder(orders[i]);
                    page[1].addOrder(orders[i]);
                    try {
                        context.getOrderService().transmit(orders[i]);
                    } catch (trader.common.TraderException e) {
                        throw new AssertionError(e);
                    }
                }
                orders[0].cancel();
            }
        });
        assertTrue(orders[0].isCancelling());
        // the cancel answer names the order by the id its cancel request gave (41)
        report("11=CXL1|41=" + orders[0].id() + "|37=1|17=X1|150=4|39=4|14=0|");
        // 150=8 and 39=8 are FIX's rejected execution type and order status, and 58 carries the
        // reason text.
        report("11=" + orders[1].id() + "|37=2|17=X2|150=8|39=8|58=No trading permissions|");
        // the acknowledgement puts the order to work; it is no execution
        report("11=" + orders[2].id() + "|37=3|17=X0|150=0|39=0|14=0|");
        // the order takes the answer on the event thread
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(FixOrderState.NEW, orders[2].getState());
        assertTrue(orders[2].isWorking());
        assertEquals(0, context.getExecutions().getAll().size());
        // A full fill: 150=F is a trade, 39=2 filled, 32 and 14 give last and cumulative quantity
        // 5 against the order's 5, and 31 and 6 give last and average price 94.
        report("11=" + orders[2].id() + "|37=3|17=X3|150=F|39=2|32=5|14=5|31=94|6=94|6008=8314|55=IBM|54=1|60=20240105-14:30:01|");
        // Being queued after the fill's report, this run also waits for any work that report put
        // on the event thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext.getMainFrame().dispose();
            }
        });

        assertEquals(FixOrderState.CANCELLED, orders[0].getState());
        assertFalse(orders[0].isCancelling());
        assertEquals(FixOrderState.REJECTED, orders[1].getState());
        assertTrue(orders[1].isRejected());
        // Orders 0 and 1, cancelled and rejected, must have left the order book and both pages;
        // indexOfOrder answers -1 for an order it does not hold.
        for (int i = 0; i < 2; i++) {
            assertFalse(context.getOrderBook().getAll().contains(orders[i]), "still open: " + i);
            assertEquals(-1, page[0].indexOfOrder(orders[i].getOrderId()), "still on the page: " + i);
            assertEquals(-1, page[1].indexOfOrder(orders[i].getOrderId()), "still on the other page: " + i);
        }
        // the fill fills the order, which stays with the session's orders, and is the session's one execution
        assertEquals(FixOrderState.FILLED, orders[2].getState());
        assertEquals(5.0, orders[2].filledQuantity());
        assertEquals(94.0, orders[2].averagePrice());
        assertTrue(context.getOrderBook().getAll().contains(orders[2]));
        assertEquals(1, context.getExecutions().getAll().size());
    }
}
