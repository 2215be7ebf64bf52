/*
 * Feeds the client an execution for an IBM position, opens the account window and runs its
 * Create_all_tickers action. It then checks that a contract request for that position went out and
 * that, once the definition reply is fed back, the active page holds one selected row for that
 * contract. Outgoing messages are captured by a session subclass that appends every message sent.
 * Incoming ones are injected through the logon handler factory with '|' turned into the FIX
 * separator. The AfterEach disposes the main frame the test opens.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import belvalio.MainContent;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Account window > Positions > Create_all_tickers gives a position that no row of the trading page shows a ticker row there, once its contract comes. */
class CreateAllTickersTest {

    @AfterEach
    void closeMainWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
    }

    @Test
    void aPositionWithoutARowGetsATickerRowOnTheActivePage() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // all that is sent (a configuration page may ask for the scanner parameters meanwhile)
        final StringBuilder all = new StringBuilder();
        // Overrides sendMessage to keep every message, not only what the recording session keeps,
        // and still passes each on.
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession() {
            public boolean sendMessage(String fields) {
                all.append(fields);
                return super.sendMessage(fields);
            }
        };
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            AccountInfo page = pages[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
        });
        // An execution report for 100 IBM, carrying the contract id 8314 that the request is
        // checked for below.
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|");
        final jalrotor.AccountFrame[] frame = new jalrotor.AccountFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new jalrotor.AccountFrame();
            frame[0].onCreateAllTickers();
        });
        // The separator is mapped back to '|' so the check can include the separator after the id,
        // which rules out a longer id that starts with 8314.
        String asked = all.toString().replace(FixMessage.SEPARATOR, '|');
        assertTrue(asked.contains("6008=8314|"), asked);
        // the contract's definition answers the request
        receive("35=d|320=SecDef1|55=IBM|167=STK|6008=8314|");
        final Object[] seen = new Object[3];
        // The first empty task lets work that the reply posted to the event thread run; the second
        // reads the page after it.
        SwingUtilities.invokeAndWait(() -> {});
        SwingUtilities.invokeAndWait(() -> {
            seen[0] = Integer.valueOf(pages[0].getRowCount());
            seen[1] = Integer.valueOf(pages[0].getRow(0).getSnapshot().getConid());
            seen[2] = Boolean.valueOf(pages[0].getTable().isRowSelected(0));
            frame[0].dispose();
        });
        assertEquals(Integer.valueOf(1), seen[0]);
        assertEquals(Integer.valueOf(8314), seen[1]);
        assertEquals(Boolean.TRUE, seen[2]);
    }

    /**
     * Replaces '|' with the FIX separator and passes the message to the handler from the logon
     * factory.
     */
    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }
}
