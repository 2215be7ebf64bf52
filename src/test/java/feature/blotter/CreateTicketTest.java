/*
 * Drives the client UI on the Swing event thread. It sets up a fresh logged-in context with a
 * recording session and a page with IBM typed into row 0, and answers the symbol lookup with a
 * faked server message. A right press on the ticker row then opens its menu, where Create_Ticket_1
 * is clicked. The test checks that ticket set '1' then holds one untransmitted ticket of con id
 * 8314, and that this same order object sits in a row of the page.
 */
package feature.blotter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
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

import trader.tab.TabIndexStrategy;

/** Create_Ticket_1 in a ticker row's menu makes a ticket of its contract in the first ticket set and shows it on the page. */
class CreateTicketTest {

    /**
     * Reuses the recording session from OrderBlotterDialogTest, which keeps the last message sent
     * instead of writing to a server.
     */
    private final OrderBlotterDialogTest.RecordingSession session = new OrderBlotterDialogTest.RecordingSession();
    private AccountInfo page;

    /**
     * Disposes every window so frames and popups from this test do not show up in the next one.
     */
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
        // Setup runs with invokeAndWait, so the page and its request for IBM exist before the
        // reply below is fed in.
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
            Rectangle cell = page.getTable().getCellRect(0, 0, true);
            // A press with popupTrigger true, 5 px into the first cell at mid height, opens the
            // ticker row's menu as a right click would.
            page.getTable().dispatchEvent(new MouseEvent(page.getTable(), MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            // After the press, the popup is the first element of the menu selection path.
            JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            AbstractButton item = OrderBlotterDialogTest.button(menu, "Create_Ticket_1");
            menu.setVisible(false);
            item.doClick();
        });
        // '1' selects the first ticket set, the one Create_Ticket_1 fills.
        assertEquals(1, context.getTicketSet('1').getTickets().getRowCount(), "no ticket in set 1");
        Order ticket = (Order) context.getTicketSet('1').getTickets().getRow(0);
        assertEquals(8314, ticket.getContract().getConId());
        assertFalse(ticket.isTransmitted(), "a ticket was sent");
        boolean shown = false;
        // Compares by identity, so the row must show this very ticket object, not an equal copy.
        for (int i = 0; i < page.getRowCount(); i++)
            shown |= page.getRow(i).getOrder() == ticket;
        assertTrue(shown, "the ticket is not on the page");
    }
}
