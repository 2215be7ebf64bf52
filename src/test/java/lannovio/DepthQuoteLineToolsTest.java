/*
 * Checks that the alarm action, run against a depth window's quote table, opens the alarm settings
 * dialog without an exception and leaves the window's entry with alarms. On the event thread the
 * test logs the context in, starts it and runs the welcome handler's onReady before making the
 * window. It then polls until the quote line holds the contract, selects its row, and fires the
 * action with invokeLater because the dialog is modal.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

import pelbetec.SetAlarmAction;

import trader.common.WindowSettings;

/** The depth window's quote-line tools open as the main window's do: Alarm edits the alarms of the window's contract. */
class DepthQuoteLineToolsTest {

    @Test
    void alarmFromTheQuoteLineEditsTheAlarmsOfTheWindowsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        // A one-slot array lets the event-thread lambda hand the window back, since a lambda may
        // only capture effectively final locals.
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            window[0] = new MarketDepthWindow(ibm, new WindowSettings(), true);
        });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        // Holds any exception the action throws on the event thread, so the assertion can check it
        // on the test thread.
        final Object[] seen = new Object[1];
        try {
            // Polls up to 200 times, 100 ms apart (about 20 s), flushing the event queue each
            // pass, until the entry carries conid 8314; if it never does, the loop just ends and
            // the later steps run anyway.
            for (int i = 0; i < 200 && frame.getEntry().getConid() != 8314; i++) {
                SwingUtilities.invokeAndWait(() -> { });
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> frame.getQuotePanel().getQuoteTable().setRowSelectionInterval(0, 0));
            // the right press on the quote line selects its row; the alarm settings are a modal dialog
            SwingUtilities.invokeLater(() -> {
                try {
                    new SetAlarmAction().execute(context, frame.getQuotePanel().getQuoteTable());
                } catch (Exception e) {
                    seen[0] = e;
                }
            });
            veldaren.AlarmSettingsDialog dialog = jclient.AlarmTestSupport.showingAlarmDialog();
            // Cancel closes the modal dialog so the action's task returns before the checks on
            // seen and on the entry's alarms.
            SwingUtilities.invokeAndWait(() -> dialog.getCancelButton().doClick());
            assertEquals(null, seen[0]);
            assertTrue(frame.getEntry().getMarketData().getAlarms() != null);
        } finally {
            // Both the depth frame and the main frame are disposed even when an assertion fails.
            SwingUtilities.invokeAndWait(() -> {
                frame.getFrame().dispose();
                AppContext.getMainFrame().dispose();
            });
        }
    }
}
