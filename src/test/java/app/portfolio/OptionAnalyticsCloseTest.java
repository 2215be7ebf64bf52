/*
 * Runs OptionAnalyticsAction on the event thread with a chosen contract and finds the new
 * OptionAnalyticsWindow by comparing the open windows with those open before. It then reads the
 * window's split pane: the left table's single row must be the contract's description, and once
 * that row is selected, the right pane's label must name its symbol. A WINDOW_CLOSING event must
 * then hide the window within twenty seconds, and every window the test opened is disposed at the
 * end.
 */
package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import pelbetec.OptionAnalyticsAction;

/** Option_analytics opens the option analytics window on the selected contract; its close button closes it. */
class OptionAnalyticsCloseTest {

    @Test
    void opensOnTheSelectedContractAndClosesWithItsCloseButton() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Snapshot of the windows open before the action; the lookup and the final cleanup both
        // treat any window not in it as opened by the test.
        final List<Window> before = new ArrayList<Window>(Arrays.asList(Window.getWindows()));
        final OptionAnalyticsWindow[] window = new OptionAnalyticsWindow[1];
        try {
            final jclient.Contract2 selected = new jclient.Contract2();
            selected.setConid(8314);
            selected.setSymbol("IBM");
            // One-element arrays carry values out of the invokeAndWait lambdas, which may only
            // capture effectively final variables.
            final Object[] row = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                context.setSelectedContract(selected);
                new OptionAnalyticsAction().execute(context, null);
                for (Window w : Window.getWindows())
                    if (w instanceof OptionAnalyticsWindow && !before.contains(w))
                        window[0] = (OptionAnalyticsWindow) w;
                javax.swing.JTable table = (javax.swing.JTable) ((javax.swing.JScrollPane) ((javax.swing.JSplitPane) window[0].getContentPane().getComponent(0)).getLeftComponent()).getViewport().getView();
                // Any row count other than one yields a text such as "3 rows", so the assertion
                // below fails with the count in its message.
                row[0] = table.getRowCount() == 1 ? table.getValueAt(0, 0) : table.getRowCount() + " rows";
            });
            // the selected contract's row is in its table; picked, its details show beside it
            assertEquals(selected.getDescription(), row[0]);
            SwingUtilities.invokeAndWait(() -> {
                javax.swing.JSplitPane split = (javax.swing.JSplitPane) window[0].getContentPane().getComponent(0);
                ((javax.swing.JTable) ((javax.swing.JScrollPane) split.getLeftComponent()).getViewport().getView()).setRowSelectionInterval(0, 0);
                row[0] = ((javax.swing.JLabel) split.getRightComponent().getComponentAt(8, 8)).getText();
            });
            assertTrue(String.valueOf(row[0]).contains("Symbol: IBM"), String.valueOf(row[0]));
            SwingUtilities.invokeAndWait(() -> window[0].dispatchEvent(new WindowEvent(window[0], WindowEvent.WINDOW_CLOSING)));
            // The window is polled every 50 ms until it stops showing or 20000 ms have passed, and
            // only then is it checked.
            long deadline = System.currentTimeMillis() + 20000;
            while (window[0].isShowing() && System.currentTimeMillis() < deadline)
                Thread.sleep(50);
            assertFalse(window[0].isShowing(), "the window is closed");
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (!before.contains(w))
                        w.dispose();
            });
        }
    }
}
