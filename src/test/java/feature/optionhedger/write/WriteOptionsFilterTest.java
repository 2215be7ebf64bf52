/*
 * Holds one long IBM stock position, a 35=d with 167=STK and a fill of 200 at 100, with no option
 * definitions. Load_or_Refresh is then expected to show a dialog saying
 * There_are_no_items_to_display. The test then builds the stock's row through the position books'
 * writeAll, puts it in the option table, types MSFT in the filter, and expects the row count to
 * fall from 1 to 0 after a pause.
 */
package feature.optionhedger.write;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** Load_or_Refresh on a held stock without an option chain answers There_are_no_items_to_display; typing a symbol in the filter field leaves only that symbol's rows. */
class WriteOptionsFilterTest {
    /**
     * Replaces '|' with the FIX separator and delivers the message through the logon handler as if
     * it had been received.
     */
    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    /**
     * Depth-first search for the first button whose text equals text exactly, or null when none
     * does.
     */
    private static javax.swing.AbstractButton button(java.awt.Container c, String text) {
        for (java.awt.Component k : c.getComponents()) {
            javax.swing.AbstractButton b = k instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) k).getText())
                    ? (javax.swing.AbstractButton) k : k instanceof java.awt.Container ? button((java.awt.Container) k, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    @Test
    void loadFindsNoChainAndTheSymbolFilterHidesOtherSymbolsRows() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final WriteOptionsPanel[] panel = new WriteOptionsPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new TradingTab(context, (FrameBounds) null, "Options");
            new WriteOptionsContent().restore(context, window[0]);
            panel[0] = (WriteOptionsPanel) window[0].getTabable(0).getPanel();
        });
        receive("35=d|55=IBM|167=STK|207=SMART|15=USD|6008=8001|");
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8001|54=1|32=200|31=100|150=F|60=20261214-14:30:01|");
        final int[] rows = new int[2];
        try {
            // Load_or_Refresh: the held stock has no option chain, so no row and the loader says so
            SwingUtilities.invokeLater(() -> button(panel[0], "Load_or_Refresh").doClick());
            javax.swing.JDialog shown = null;
            // Polls up to 100 times at 100 ms, about 10 seconds, for any showing JDialog.
            for (int i = 0; i < 100 && shown == null; i++) {
                Thread.sleep(100);
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w instanceof javax.swing.JDialog && w.isShowing())
                        shown = (javax.swing.JDialog) w;
            }
            // The message is read from the JOptionPane expected as the first component of the
            // dialog's content pane. If no dialog showed in time, shown is null and this line
            // throws.
            assertEquals("There_are_no_items_to_display", ((javax.swing.JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
            SwingUtilities.invokeAndWait(shown::dispose);
            SwingUtilities.invokeAndWait(() -> {
                // the long stock's row, as the loader hands the rows it made to the table
                List made = context.getPositionBooks().forSpec(context.getSpecification()).writeAll('1', new HedgeGroup(-1, 100));
                // Row count is taken right after the rows are replaced, before the filter text is
                // set.
                WriteOptionsPanel.getOptionTable(panel[0]).replaceRows(made);
                rows[0] = WriteOptionsPanel.getOptionTable(panel[0]).getRowCount();
                WriteOptionsPanel.getSymbolFilter(panel[0]).getField().setText("MSFT");
            });
            // Gives the filter's typing pause time to pass before the count is read again.
            Thread.sleep(1500);
            SwingUtilities.invokeAndWait(() -> rows[1] = WriteOptionsPanel.getOptionTable(panel[0]).getRowCount());
            // Both counts are kept in an array because the event-thread lambdas cannot assign
            // locals. They are checked here, off that thread.
            assertEquals(1, rows[0], "the held stock has no row");
            assertEquals(0, rows[1], "the filter left another symbol's row");
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
