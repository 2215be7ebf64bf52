/*
 * Creates an alert for a contract through the ticker menu's hotkey action and finds the
 * ConditionTable in its alert window. The test moves the contract's last price to 149 and then to
 * 151, reading the condition's met flag from row 0, column 1 after each change. Everything runs in
 * one event-thread task, and the two readings are asserted after it ends.
 */
package trader.alert.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.MarketData;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

import trader.alert.table.condition.ConditionTable;

/** The ticker menu's Alarm: the alert window's condition shows met while the contract's last price is at or above the alert's price. */
class PriceConditionQuoteTest {

    /**
     * Depth-first search that returns the first ConditionTable in component order, or null.
     */
    private static ConditionTable find(Container in) {
        for (Component c : in.getComponents()) {
            if (c instanceof ConditionTable)
                return (ConditionTable) c;
            ConditionTable inner = c instanceof Container ? find((Container) c) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void theConditionFollowsTheContractsLastPrice() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Slot 0 holds the flag read at 149 and slot 1 the flag read at 151.
        final Object[] status = new Object[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                ibm.setExchange("SMART");
                MarketData md = ibm.getMarketData();
                // The last price is set before the alert is created, so the alert is made while
                // the contract has a quote.
                md.setLastPrice(150.3);
                trader.alert.action.NewAlertHotkeyAction.createAlertFor(ibm);
                AlertData alert = (AlertData) context.getAlertStore().getAlerts().get(0);
                java.awt.Frame window = context.getFrameManager().getAlertWindowManager().findWindow(alert);
                ConditionTable table = find(window);
                md.setLastPrice(149);
                // The flag is read straight after the price change, in the same task. The table
                // must therefore reflect the new price without waiting for any later event.
                status[0] = table.getValueAt(0, 1);
                md.setLastPrice(151);
                status[1] = table.getValueAt(0, 1);
                // The windows are disposed inside the task, before the assertions run.
                window.dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        // Both assertions hold only if the alert's price is above 149 and at or below 151.
        assertEquals(Boolean.FALSE, status[0], "below the alert's price the condition is not met");
        assertEquals(Boolean.TRUE, status[1], "a last price above the alert's price meets it");
    }
}
