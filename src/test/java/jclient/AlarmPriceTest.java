/*
 * Gives an IBM contract a bid of 150 and an ask of 150.5, creates an alert, then sets a last price
 * of 150.3 and creates a second. The first alert's price condition is 150.25, the midpoint (150 +
 * 150.5) / 2, and the second's is 150.3, the last price. Any alert window opened for either alert
 * is disposed along with the main window.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import trader.alert.data.AlertData;
import trader.alert.data.PriceCondition;

/** A new alert (the New_alert action's) starts at the contract's last price, else at the midpoint of its bid and ask. */
class AlarmPriceTest {

    @Test
    void aNewAlarmTakesTheLastPriceElseTheMidpoint() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final double[] prices = new double[2];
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
                md.setBidPrice(150);
                md.setAskPrice(150.5);
                trader.alert.action.NewAlertHotkeyAction.createAlertFor(ibm);
                md.setLastPrice(150.3);
                trader.alert.action.NewAlertHotkeyAction.createAlertFor(ibm);
                for (int i = 0; i < 2; i++) {
                    // The fresh context starts with no alerts, so indexes 0 and 1 are the two
                    // alerts in the order they were created.
                    AlertData alert = (AlertData) context.getAlertStore().getAlerts().get(i);
                    prices[i] = ((PriceCondition) alert.getConditions().get(0)).getPrice();
                    java.awt.Frame window = context.getFrameManager().getAlertWindowManager().findWindow(alert);
                    if (window != null)
                        window.dispose();
                }
                AppContext.getMainFrame().dispose();
            }
        });
        // A delta of 0 demands exact values.
        assertEquals(150.25, prices[0], 0);
        assertEquals(150.3, prices[1], 0);
    }
}
