/*
 * Starts a logged-in context, opens the rebalance session's window, closes it with a
 * window-closing event and brings it back, then registers a limit order for a stock contract and
 * checks that the window's trade log received text. All steps run in one event-thread task, and
 * the window is disposed at the end.
 */
package trader.rebalance;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Order;
import jclient.WelcomeHandler;

import jfix.OrderType;

import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

import trader.common.log.LogView;

/** The rebalance window logs the session account's orders, also once shown again after its close. */
class RebalanceWindowTest {

    @Test
    void aWindowShownAgainLogsOrders() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            RebalanceSession session = new RebalanceSession();
            RebalanceFrame frame = session.getWindow();
            frame.setVisible(true);
            // A WINDOW_CLOSING event goes through the window's close handling, as a click on the
            // close box would.
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            // the factory's show brings the session's hidden window back
            frame.bringToFront();
            frame.setVisible(true);
            // A minimal stock definition, conid 11 and symbol IBM, is turned into a contract
            // through the context's lookup.
            SecDef def = new SecDef();
            def.setConid(11);
            def.setSymbol("IBM");
            def.setSecType(OrderType.STOCK);
            Order order = new Order();
            order.setContract(context.getContractLookup().toContract(def));
            order.setOrderTypeRef(OrderType.LIMIT);
            // Registering the order with the order manager is what is expected to reach the
            // rebalance log.
            context.orderManager().register(order, null, null);
            LogView log = (LogView) frame.getTradeLog().getComponent();
            // Any text in the log's document counts as logged; the exact line is not checked.
            assertTrue(log.getTextArea().getDocument().getLength() > 0);
            frame.dispose();
        });
    }
}
