/*
 * Adds a company column (id 63) to a page, sets the row's underlying to IBM, and answers the
 * request this sends so that the row's contract gets id 8314. The company cell is then rendered
 * twice. The first render shows empty text and sends one message that starts with 35=U and names
 * 8314. The second render sends nothing.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** A page's company column misses its value: the session asks the server for the contract's details, once. */
class ContractDetailsRequestTest {

    @Test
    void aMissingCompanyNameAsksForTheContractsDetailsOnce() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        // The connection wraps the recording session, so every outgoing request is kept in
        // session.sent.
        context.connection = new jconnection.Connection(session);
        final Layout layout = TradingLayoutType.loadLayout(null);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                // Column id 63 is added to the layout before the page is created, so the page's
                // table includes it.
                layout.tickerColumns().addColumn(63);
                layout.setAppContext(context);
                AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
                context.getPageList().add(page);
                page.createTable();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        // Builds the reply from the last sent request: its type 35=U becomes 35=d and 6008=8314 is
        // appended.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CustomTable table = pages[0].getTable();
                int company = layout.indexOfId(63);
                // session.sent is cleared before each render, so any request seen afterwards came
                // from that render alone.
                session.sent = null;
                seen[0] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, company), 0, company)).getText();
                seen[1] = session.sent;
                session.sent = null;
                table.prepareRenderer(table.getCellRenderer(0, company), 0, company);
                seen[2] = session.sent;
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("", seen[0]);
        String request = (String) seen[1];
        assertTrue(request != null && request.startsWith("35=U") && request.contains("8314"), request);
        // The second render of the same cell must not send a second request.
        assertNull(seen[2], "asked once");
    }
}
