/*
 * Starts a session over a recording FIX session and adds a trading page whose first row has IBM as
 * underlying. The text the session recorded is replayed as an incoming message, with 35=U changed
 * to 35=d and tags 207 and 6008 appended. The current account is then set, and CreateTicketAction
 * runs on the selected row. The ticket stored for side '1' must carry that account.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.CreateTicketAction;

import trader.tab.TabIndexStrategy;

/** A ticket is made for the session's account: the account the user chose (the account selector's choice). */
class AccountTicketTest {

    /**
     * Kept in a field because the second event-thread block needs the page and a lambda cannot
     * assign a local.
     */
    private AccountInfo page;

    /**
     * Every window is disposed after each test, including those a failed test left open.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows())
                window.dispose();
        });
    }

    @Test
    void aTicketMadeAfterTheUserChoseAnAccountIsForThatAccount() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // A row must exist at index 0 before it gets an underlying or can be selected below.
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        // Runs on the test thread, after the page block has returned and the session has recorded
        // what the page sent.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            // what the account selector does with the user's choice (jalrotor.SummaryPanel.onAccountSelected)
            context.setCurrentAccount("DU123");
            // Selecting row 0 gives the action the row to make its ticket from.
            page.getTable().setRowSelectionInterval(0, 0);
            try {
                new CreateTicketAction('1').execute(context, page.getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The ticket is read after the block returns, so the action has finished.
        Order ticket = (Order) context.getTicketSet('1').getTickets().getRow(0);
        assertEquals("DU123", ticket.getAccount());
    }
}
