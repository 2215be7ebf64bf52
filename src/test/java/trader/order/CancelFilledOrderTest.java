/*
 * Drives the program through a context whose connection writes into a RecordingSession, so every
 * outgoing message is kept in a list instead of reaching a server. Two buy orders of 5 on one
 * contract are added to the account panel and transmitted on the event thread. An execution report
 * then fills the first of them. With the cancel-all message setting off, cancelAll runs. The test
 * checks that only the second order is cancelling and that exactly one message was sent, a cancel
 * that names that order.
 */
package trader.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.Order;
import jclient.WelcomeHandler;

import jfix.FixOrderState;
import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Cancel all (as the ticker row's Cancel) asks the server to cancel the contract's working orders, not a filled one. */
class CancelFilledOrderTest {

    /** Keeps every message the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        /**
         * Field strings given to sendMessage, kept in send order; the test clears the list just
         * before cancelAll so that only what the cancel sends is left.
         */
        final List sent = new ArrayList();

        RecordingSession() {
            super(null, "user", null);
        }

        /**
         * Answers true for each message, so the sender goes on as if the write succeeded.
         */
        public boolean sendMessage(String fields) {
            sent.add(fields);
            return true;
        }
    }

    @AfterEach
    void tickTheQuestionAgain() {
        // Restores the setting the test switches off, even when an assertion failed, so later
        // tests start with it enabled.
        feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
    }

    @Test
    void cancelAllCancelsTheWorkingOrderAndLeavesTheFilledOne() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final RecordingSession session = new RecordingSession();
        context.connection = new jconnection.Connection(session);
        SecDef def = new SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(OrderType.STOCK);
        final Contract2 ibm = context.getContractCache().lookup(def);
        final Order[] orders = new Order[2];
        // Page setup, adding the orders and transmitting them all run on the event thread, where
        // the Swing frame and panels are touched.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                        new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                for (int i = 0; i < orders.length; i++) {
                    orders[i] = new Order();
                    orders[i].setContract(ibm);
                    orders[i].setSide('1');
                    orders[i].setQuantity(5);
                    AppContext.getMainFrame().getAccountPanel().addOrder(orders[i]);
                    try {
                        // transmit throws the checked TraderException, which Runnable.run cannot
                        // declare, so it is rethrown as an AssertionError to fail the test.
                        context.getOrderService().transmit(orders[i]);
                    } catch (trader.common.TraderException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        });
        // An execution report (35=8) for the first order's client id (tag 11) with order status
        // 39=2, filled, and cumulative quantity 14=5, equal to the order's 5. It is handed to the
        // logon factory's handler as if it had been received, with '|' replaced by the FIX
        // separator.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|11=" + orders[0].id()
                + "|37=1|17=X1|150=F|39=2|32=5|14=5|31=94|6=94|6008=8314|55=IBM|54=1|60=20240105-14:30:01|").replace('|', FixMessage.SEPARATOR)));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                session.sent.clear();
                // Switched off only around cancelAll; the AfterEach method turns it back on.
                feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(false);
                AppContext.getMainFrame().getOrderActions().cancelAll();
                AppContext.getMainFrame().dispose();
            }
        });

        // The report alone moved the first order to FILLED, so cancelAll met one filled and one
        // working order.
        assertEquals(FixOrderState.FILLED, orders[0].getState());
        assertFalse(orders[0].isCancelling(), "a filled order is not cancelled");
        assertTrue(orders[1].isCancelling());
        assertEquals(1, session.sent.size(), session.sent.toString());
        // Tag 41 is the original client order id of a cancel request. The trailing separator keeps
        // an id that merely starts with the same digits from matching.
        assertTrue(((String) session.sent.get(0)).contains("41=" + orders[1].id() + FixMessage.SEPARATOR), session.sent.toString());
    }
}
