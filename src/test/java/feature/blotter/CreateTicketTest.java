package feature.blotter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Order;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.CreateTicketAction;

import trader.tab.TabIndexStrategy;

/** Create_Ticket_1 on a ticker row makes a ticket of its contract in the first ticket set and shows it on the page. */
class CreateTicketTest {

    private final OrderBlotterDialogTest.RecordingSession session = new OrderBlotterDialogTest.RecordingSession();
    private AccountInfo page;

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows())
                window.dispose();
        });
    }

    @Test
    void createTicketOneOnATickerRowPutsAnUntransmittedTicketOfItsContractInTheFirstSet() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        // the server's definition of the typed symbol
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            page.getTable().setRowSelectionInterval(0, 0);
            try {
                new CreateTicketAction('1').execute(context, page.getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1, context.getTicketSet('1').getTickets().getRowCount(), "no ticket in set 1");
        assertFalse(context.getTicketSet('2').getTickets().hasRows(), "set 2 took the ticket");
        Order ticket = (Order) context.getTicketSet('1').getTickets().getRow(0);
        assertEquals(8314, ticket.getContract().getConId());
        assertFalse(ticket.isTransmitted(), "a ticket was sent");
        boolean shown = false;
        for (int i = 0; i < page.getRowCount(); i++)
            shown |= page.getRow(i).getOrder() == ticket;
        assertTrue(shown, "the ticket is not on the page");
    }
}
