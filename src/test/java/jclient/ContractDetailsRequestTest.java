package jclient;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jcolumn.Column;
import jcolumn.ColumnRegistry;

import org.junit.jupiter.api.Test;

/** A page's company column misses its value: the session asks the server for the contract's details, once. */
class ContractDetailsRequestTest {

    @Test
    void aMissingCompanyNameAsksForTheContractsDetailsOnce() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                context.connection = new jconnection.Connection(session);
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                ibm.setExchange("SMART");
                AccountInfo page = AccountInfo.create("Page1", null, null, 0, null, false, null, null, null, null, null, false);
                TickerRow row = new TickerRow(page, ibm);
                Column companyName = ColumnRegistry.create(63);
                seen[0] = companyName.getValue(row);
                seen[1] = session.sent;
                session.sent = null;
                companyName.getValue(row);
                seen[2] = session.sent;
                AppContext.getMainFrame().dispose();
            }
        });
        assertNull(seen[0]);
        String request = (String) seen[1];
        assertTrue(request != null && request.startsWith("35=U") && request.contains("8314"), request);
        assertNull(seen[2], "asked once");
    }
}
