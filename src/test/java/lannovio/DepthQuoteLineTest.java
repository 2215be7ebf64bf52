/*
 * Swaps the context's connection for one whose session records each outgoing message instead of
 * sending it. The test types IBM into the quote line's editable underlying column, checks that a
 * message with 35=U and 55=IBM went out, then feeds back the same fields as type d with an
 * exchange and 6008=8314. It polls until the window's contract carries conid 8314 and symbol IBM.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import jcolumn.EditableUnderlyingColumn;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A symbol typed into the depth window's quote line asks the session for its definition; the answer becomes the window's contract. */
class DepthQuoteLineTest {
    /**
     * The last fields string given to sendMessage; the assertions read it on the test thread.
     */
    private String sent;

    @Test
    void aSymbolTypedIntoTheQuoteLineBecomesTheWindowsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        final Contract2 contract = new Contract2();
        contract.setSymbol("MSFT");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        try {
            SwingUtilities.invokeAndWait(() -> {
                JTable line = frame.getQuotePanel().getQuoteTable();
                int col = -1;
                // Picks the view column whose model column is an EditableUnderlyingColumn, with
                // the last match winning; it stays -1 if none matches.
                for (int i = 0; i < line.getColumnCount(); i++)
                    if (frame.getQuotePanel().getModel().getColumn(line.convertColumnIndexToModel(i), 0) instanceof EditableUnderlyingColumn)
                        col = i;
                assertTrue(line.isCellEditable(0, col));
                line.setValueAt("IBM", 0, col);
            });
            assertTrue(sent.startsWith("35=U"), sent);
            assertTrue(sent.contains("55=IBM"), sent);
            // The reply reuses the sent fields, with 35=U turned into 35=d and two fields
            // appended, each ending with the separator.
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
            // Polls up to 200 times, 100 ms apart, for the reply to reach the window through the
            // event thread.
            for (int i = 0; i < 200 && frame.getEntry().getConid() != 8314; i++) {
                SwingUtilities.invokeAndWait(() -> { });
                Thread.sleep(100);
            }
            assertEquals(8314, frame.getEntry().getConid());
            assertEquals("IBM", frame.getEntry().getSymbol());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }
}
