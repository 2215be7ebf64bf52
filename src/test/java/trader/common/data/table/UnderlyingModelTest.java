package trader.common.data.table;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;

import obtator.jconnection.Session;

import org.junit.jupiter.api.Test;

class UnderlyingModelTest {
    private static final char SOH = '\u0001';

    /** Keeps what the program sends about the typed symbol instead of writing it to a server (a depth request queued by an earlier test's window may still come). */
    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            if (fields.contains(SOH + "55=stock" + SOH))
                sent = fields;
            return true;
        }
    }

    @Test
    void aSymbolTypedIntoAPageRowIsLookedUpForThatRowOnly() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final RecordingSession session = new RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] pages = new AccountInfo[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (int i = 0; i < pages.length; i++) {
                    pages[i] = AccountInfo.create("Page" + i, null, null, 0, null, false, null, null, null, null, null, false);
                    pages[i].insertRows(0, "", false);
                    pages[i].getOrCreateTable();
                }
            }
        });
        UnderlyingModel model = pages[0].getUnderlyingModel();

        // a row of another page is not this page's to look up
        assertFalse(model.accepts(pages[1].getRow(0)));
        model.setUnderlying("stock", pages[1].getRow(0));
        assertNull(session.sent);

        assertTrue(model.accepts(pages[0].getRow(0)));
        model.setUnderlying("stock", pages[0].getRow(0));
        assertTrue(session.sent != null && session.sent.contains(SOH + "55=stock" + SOH + "167=STK"), session.sent);
    }

    @Test
    void aDroppedListWithABlankLineStillLooksUpTheSymbolsAfterIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final RecordingSession session = new RecordingSession();
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AccountInfo page = AccountInfo.create("Page0", null, null, 0, null, false, null, null, null, null, null, false);
                page.insertRows(0, "", false);
                new trader.quotematrix.QuoteMatrixTransferHandler(context, null).importData(page.getOrCreateTable(), new java.awt.datatransfer.StringSelection("\nstock"));
            }
        });
        assertTrue(session.sent != null && session.sent.contains(SOH + "55=stock" + SOH), session.sent);
    }

    @Test
    void aDragOnATableAfterItsTransferHandlerWasDetachedExportsNothing() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final boolean[] exported = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AccountInfo page = AccountInfo.create("Page0", null, null, 0, null, false, null, null, null, null, null, false);
                javax.swing.JTable table = page.getOrCreateTable();
                new trader.quotematrix.QuoteMatrixTransferHandler(context, null) {
                    public void exportAsDrag(javax.swing.JComponent source, java.awt.event.InputEvent e, int action) {
                        exported[0] = true;
                    }
                }.attach(table).detach();
                table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 5, 5, 0, false));
            }
        });
        assertFalse(exported[0]);
    }
}
