/*
 * Transmits one buy order through a context whose session records every outgoing message. It then
 * reports that order new with quantity 5, pending replace with quantity 6, and replaced. With the
 * cancel-all message setting off, cancelAll runs on the event thread. The messages it sent are
 * copied before the main frame is disposed. The order must still read NEW and be working, and
 * exactly one cancel naming its client id must have gone out.
 */
package trader.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

/** A working order the server reports pending replace (39=E), then replaced (39=5), keeps working and can be cancelled. */
class ReplacedOrderCancelTest {

    @AfterEach
    void tickTheQuestionAgain() {
        // Restores the setting switched off in the test, whether or not the test passed.
        feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
    }

    private static void report(String fields) {
        // Prefixes 35=8, an execution report, and swaps '|' for the FIX separator before passing
        // the message to the handler as if received.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|" + fields).replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void aReplacedOrderIsStillCancelled() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Every field string the session is asked to send, in order; cleared right before
        // cancelAll.
        final List sent = new ArrayList();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent.add(fields);
                return true;
            }
        });
        SecDef def = new SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(OrderType.STOCK);
        final Contract2 ibm = context.getContractCache().lookup(def);
        final Order order = new Order();
        // A copy of sent taken in the same event-thread task as cancelAll, so messages sent later
        // while the frame closes are left out of the count.
        final List cancels = new ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                        new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                order.setContract(ibm);
                order.setSide('1');
                order.setQuantity(5);
                AppContext.getMainFrame().getAccountPanel().addOrder(order);
                try {
                    context.getOrderService().transmit(order);
                } catch (trader.common.TraderException e) {
                    throw new AssertionError(e);
                }
            }
        });
        // Tag 38 is the order quantity: 5 on this acknowledgement, 6 on both replace reports; 39=0
        // is status new.
        report("11=" + order.id() + "|37=1|17=R1|150=0|39=0|38=5|");
        report("11=" + order.id() + "|37=1|17=R2|150=E|39=E|38=6|");
        // After this replaced report the test expects the order state to read NEW and the order to
        // be working.
        report("11=" + order.id() + "|37=1|17=R3|150=5|39=5|38=6|");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                sent.clear();
                feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(false);
                AppContext.getMainFrame().getOrderActions().cancelAll();
                // what the Cancel all sent (the closing window's later events may send more)
                cancels.addAll(sent);
                AppContext.getMainFrame().dispose();
            }
        });

        assertEquals(FixOrderState.NEW, order.getState());
        assertTrue(order.isWorking());
        assertEquals(1, cancels.size(), cancels.toString());
        // Tag 41 names the order being cancelled; the trailing separator stops a longer id with
        // the same leading digits from matching.
        assertTrue(((String) cancels.get(0)).contains("41=" + order.id() + FixMessage.SEPARATOR), cancels.toString());
    }
}
