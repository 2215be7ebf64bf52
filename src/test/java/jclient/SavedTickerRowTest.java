/*
 * Saves a page holding a ticker row at index 0 and an empty row after it, then starts a second
 * context on the same settings directory. The restored page must keep both rows while a contract
 * request for the saved conid goes out. An answer built from that request then has to put IBM's
 * contract on row 0. startIn and the test share the static session, which holds the session of the
 * latest start.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page's ticker row, saved with the settings, comes back at the next start at its place and takes its contract again. */
class SavedTickerRowTest {
    /**
     * Reassigned by every startIn, so after the restart it records what the second context sends.
     */
    private static FixSubmitTest.RecordingSession session;

    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        context.start();
        return context;
    }

    @Test
    void aSavedTickerRowIsAskedForAgainAndShowsItsContractAtItsPlace() throws Exception {
        final String dir = Files.createTempDirectory("tickerrow").toString() + File.separator;
        final AccountInfo[] restored = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                first.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                ibm.setExchange("SMART");
                // Row 0 becomes the IBM ticker row and an empty row goes in at 1, so a restored
                // count of 2 shows the empty row kept its place too.
                page.insertRows(0, "", false);
                page.replaceRow(0, new TickerRow(page, ibm));
                page.insertRows(1, "", false);
                // Settings are written before the first frame goes, so the second start reads the
                // page back from dir.
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();
                startIn(dir);
                restored[0] = AppContext.getMainFrame().getAccountInfo();
            }
        });
        // the ticker row's place is kept while its contract is asked for
        assertEquals(2, restored[0].getRowCount());
        String request = session.sent;
        assertTrue(request.contains("6008=8314"), request);
        // The answer reuses the recorded request's fields, with the message type changed from U to
        // d and the symbol appended, and is handed to the logon handler as if it came from the
        // connection.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(request.replace("35=U", "35=d") + "55=IBM" + FixMessage.SEPARATOR));
        // the answer reaches the row on the event thread, in two steps
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // This second round runs after whatever the first one queued, and it also disposes the new
        // main frame before the row is checked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext.getMainFrame().dispose();
            }
        });

        assertEquals(2, restored[0].getRowCount());
        assertEquals(8314, restored[0].getRow(0).getSnapshot().getConid());
        assertEquals("IBM", restored[0].getRow(0).getSnapshot().getSymbol());
    }
}
