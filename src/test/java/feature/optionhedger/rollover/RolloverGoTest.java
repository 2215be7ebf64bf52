/*
 * Drives the Rollover tab end to end. FIX contract definitions (35=d) and fills (35=8) are fed
 * through the logon handler, buttons are pressed on the event thread, and the table is polled
 * until it lists the expected position. Both held IBM options expire three days from today: 9001
 * has 201=1 (a call in FIX) and 9002 has 201=0 (a put). The test also checks the pencil cell,
 * opens the picker dialog with a synthetic click, and checks that the symbol filter empties the
 * table.
 */
package feature.optionhedger.rollover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** Rollover's Go lists the held calls (or, with puts picked, puts) that expire within the tool's days, each row with the pencil that opens its roll-to option picker; the symbol filter narrows them. */
class RolloverGoTest {
    /**
     * Swaps each '|' for the FIX field separator and hands the message to the current logon
     * handler, as if it had come from the server.
     */
    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    /**
     * Depth-first search returning the first component of the given type; when text is given it
     * must also match the button text. A non-null text assumes the match is an AbstractButton.
     * Returns null when nothing matches.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
                return k;
            if (k instanceof Container) {
                Component found = find((Container) k, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Presses the choice (if any) and Go: which held option the table lists, waiting for the one expected. */
    private static String listedAfterGo(AppContext context, TradingTab window, RolloverOptionsTable table, String choice, String expected) throws Exception {
        // Both clicks run in one event-thread task, so Go always runs after the choice.
        SwingUtilities.invokeAndWait(() -> {
            if (choice != null)
                ((AbstractButton) find(window.getContentPane(), AbstractButton.class, choice)).doClick(0);
            ((AbstractButton) find(window.getContentPane(), AbstractButton.class, "Go")).doClick(0);
        });
        final String[] seen = new String[1];
        // Polls up to 100 times at 100 ms, about 10 seconds, until the listing equals expected. It
        // returns the last listing seen, so a failing assert shows what the table really held.
        for (int i = 0; i < 100 && !expected.equals(seen[0]); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                boolean call = table.containsPosition(context.getContractCache().getContract(9001));
                boolean put = table.containsPosition(context.getContractCache().getContract(9002));
                // Derived from whether contract 9001 (the call) and 9002 (the put) are in the
                // table: "both", "call", "put", or null when neither is.
                seen[0] = call && put ? "both" : call ? "call" : put ? "put" : null;
            });
        }
        return seen[0];
    }

    @Test
    void goListsTheHeldOptionsOfThePickedRightExpiringSoon() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new TradingTab(context, (FrameBounds) null, "Rollover");
            new RolloverOptionsContent().restore(context, window[0]);
            window[0].setSize(1000, 700);
            window[0].setVisible(true);
        });
        Calendar expiry = Calendar.getInstance();
        // Computed from today, so the options are three days from expiry whenever the test runs.
        expiry.add(Calendar.DAY_OF_MONTH, 3);
        String day = new SimpleDateFormat("yyyyMMdd").format(expiry.getTime());
        receive("35=d|55=IBM|167=OPT|207=SMART|15=USD|6008=9001|200=" + day + "|202=150|201=1|");
        receive("35=d|55=IBM|167=OPT|207=SMART|15=USD|6008=9002|200=" + day + "|202=140|201=0|");
        // Both fills are buys (54=1) of 2 at 3 with 150=F, giving a held position in each option.
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=OPT|6008=9001|54=1|32=2|31=3|150=F|60=20261214-14:30:01|");
        receive("35=8|17=F2|11=8|37=8|55=IBM|167=OPT|6008=9002|54=1|32=2|31=3|150=F|60=20261214-14:30:01|");
        final RolloverOptionsTable[] table = new RolloverOptionsTable[1];
        try {
            SwingUtilities.invokeAndWait(() -> table[0] = (RolloverOptionsTable) find(window[0].getContentPane(), RolloverOptionsTable.class, null));
            assertEquals("call", listedAfterGo(context, window[0], table[0], null, "call"));
            SwingUtilities.invokeAndWait(() -> {
                // Column 5 of row 0 is rendered through the table's own renderer. It is expected
                // to be a label with an icon and empty text.
                javax.swing.JLabel pencil = (javax.swing.JLabel) table[0].prepareRenderer(table[0].getCellRenderer(0, 5), 0, 5);
                assertTrue(pencil.getIcon() != null && pencil.getText().isEmpty(), "pencil cell: " + pencil.getText());
            });
            // a click on the pencil opens the roll-to option picker
            SwingUtilities.invokeLater(() -> {
                // Press and release land 5 pixels inside the cell. invokeLater leaves this thread
                // free to look for the dialog while the event thread handles the click.
                java.awt.Rectangle cell = table[0].getCellRect(0, 5, true);
                for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED})
                    table[0].dispatchEvent(new java.awt.event.MouseEvent(table[0], id, 0, 0, cell.x + 5, cell.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            });
            java.awt.Dialog picker = null;
            // Waits up to about 5 seconds for a showing Dialog; if several are showing, the last
            // one found is taken.
            for (int i = 0; i < 50 && picker == null; i++) {
                Thread.sleep(100);
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w instanceof java.awt.Dialog && w.isShowing())
                        picker = (java.awt.Dialog) w;
            }
            assertEquals("Select_option IBM", picker == null ? null : picker.getTitle());
            SwingUtilities.invokeAndWait(picker::dispose);
            // With the picker disposed, pressing "puts" before Go is expected to list only 9002.
            assertEquals("put", listedAfterGo(context, window[0], table[0], "puts", "put"));
            // another symbol typed in the filter field leaves no row once the typing pauses
            SwingUtilities.invokeAndWait(() -> RolloverPanel.getSymbolFilter((RolloverPanel) find(window[0].getContentPane(), RolloverPanel.class, null)).getField().setText("MSFT"));
            // A single fixed 1.5-second wait, with no polling, so the typing pause the filter
            // waits for must be shorter than that.
            Thread.sleep(1500);
            SwingUtilities.invokeAndWait(() -> assertTrue(table[0].getVisibleRows().isEmpty(), "the filter left another symbol's row"));
        } finally {
            // Runs even when an assert fails, so no window is left open for later tests.
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
