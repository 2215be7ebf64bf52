package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

import pelbetec.SetAlarmAction;

import trader.alert.data.AlertData;
import trader.common.WindowSettings;

/** The depth window's quote-line tools open as the main window's do: Alarm sets an alert on the window's contract. */
class DepthQuoteLineToolsTest {

    @Test
    void alarmFromTheQuoteLineStoresAnAlertOnTheWindowsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            window[0] = new MarketDepthWindow(ibm, new WindowSettings(), true);
        });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        final Object[] seen = new Object[1];
        try {
            for (int i = 0; i < 200 && frame.getEntry().getConid() != 8314; i++) {
                SwingUtilities.invokeAndWait(() -> { });
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> {
                // the right press on the quote line selects its row
                frame.getQuotePanel().getQuoteTable().setRowSelectionInterval(0, 0);
                try {
                    new SetAlarmAction().execute(context, frame.getQuotePanel().getQuoteTable());
                } catch (Exception e) {
                    seen[0] = e;
                }
            });
            List alerts = context.getAlertStore().getAlerts();
            assertEquals(null, seen[0]);
            assertEquals(1, alerts.size());
            assertTrue(((AlertData) alerts.get(0)).getName().startsWith("IBM@SMART"), ((AlertData) alerts.get(0)).getName());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                List alerts = context.getAlertStore().getAlerts();
                for (int i = 0; i < alerts.size(); i++) {
                    Frame w = context.getFrameManager().getAlertWindowManager().findWindow((AlertData) alerts.get(i));
                    if (w != null)
                        w.dispose();
                }
                frame.getFrame().dispose();
                AppContext.getMainFrame().dispose();
            });
        }
    }
}
