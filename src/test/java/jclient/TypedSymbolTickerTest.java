package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** A symbol typed into a page row is looked up, and the server's definition makes the row a ticker row of its contract. */
class TypedSymbolTickerTest {

    @Test
    void theDefinitionOfATypedSymbolBecomesTheRowsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo page = AccountInfo.create("Page1", null, null, 0, null, false, null, null, null, null, null, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageList().add(page);
                page.createTable();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        String request = session.sent;
        assertTrue(request.startsWith("35=U"), request);
        // the server's answer, in the tags of the request, to the loaded connection handler
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(request.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        assertEquals(1, page.getRowCount());
        Contract2 contract = page.getRow(0).getSnapshot();
        assertEquals(8314, contract.getConid());
        assertEquals("IBM", contract.getSymbol());
    }
}
