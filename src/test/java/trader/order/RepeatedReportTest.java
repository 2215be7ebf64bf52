/*
 * Submits and transmits one buy order on the event thread while a page that shows all orders lists
 * it. It then feeds three execution reports through the logon factory's handler: a new
 * acknowledgement, a cancel, and the same acknowledgement again. The order must end CANCELLED, be
 * gone from the order book, and have no row on the page.
 */
package trader.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** An execution report repeated for an order already cancelled does not bring it back to the open orders. */
class RepeatedReportTest {

    /**
     * Prefixes the execution report type 35=8 and turns each '|' into the FIX separator before the
     * handler receives the message as if it came from the server.
     */
    private static void report(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|" + fields).replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void aCancelledOrderStaysOffThePagesWhenItsAcknowledgementComesAgain() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // sendMessage answers true without keeping anything, since only the incoming reports
        // matter here.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                return true;
            }
        });
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final Order[] order = new Order[1];
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            page[0] = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                    belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageList().add(page[0]);
            page[0].createTable();
            OrderCreator buy = new OrderCreator(OrderSource.DEFAULT);
            buy.setSide('1');
            buy.setQuantity(5);
            order[0] = context.getOrderService().submit(ibm, buy, null, SubmitMode.NORMAL);
            try {
                context.getOrderService().transmit(order[0]);
            } catch (trader.common.TraderException e) {
                throw new AssertionError(e);
            }
            // Checked inside the event-thread task, so the row is known to exist before any report
            // arrives; without it the final -1 would prove nothing.
            assertTrue(page[0].indexOfOrder(order[0].getOrderId()) >= 0, "the order row shows");
        });
        // Kept in one string so the third report repeats the first exactly: exec type and status
        // 0, new, with exec id X0.
        String ack = "11=" + order[0].id() + "|37=1|17=X0|150=0|39=0|14=0|";
        report(ack);
        // Exec type and status 4, cancelled, for the same client order id.
        report("11=" + order[0].id() + "|37=1|17=X1|150=4|39=4|14=0|");
        report(ack);
        // An empty task on the event thread waits for any work the reports queued there before the
        // state is checked.
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(jfix.FixOrderState.CANCELLED, order[0].getState());
        assertFalse(context.getOrderBook().getAll().contains(order[0]));
        assertEquals(-1, page[0].indexOfOrder(order[0].getOrderId()));
    }
}
