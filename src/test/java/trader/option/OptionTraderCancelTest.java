/*
 * Drives the option trader end to end against a recording session. A page row is resolved to IBM
 * by a faked definition reply, and the Option trader tool opens a tab on that row. Buy places an
 * order, and the toolbar's Cancel on the selected order row must then leave both the order book
 * and the Orders table empty. Swing work runs on the event thread through invokeAndWait, so each
 * assertion sees what the block before it left, and windows are disposed after each test.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** The option trader's Cancel on an order not yet sent takes it out of the session's order book and out of the tab's Orders pane. */
class OptionTraderCancelTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Disposing every window on the event thread keeps frames from this test out of the next
        // test's Window.getWindows().
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void cancelOnAnUnsentOrderTakesItOutOfTheOrdersPane() throws Exception {
        // The recording session keeps the last outgoing message in sent instead of writing it
        // anywhere; the faked reply below is built from that text.
        final OptionTraderToolTest.RecordingSession session = new OptionTraderToolTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        // Wrapping the session in the connection routes every request the client makes into
        // session.sent.
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Setting the underlying IBM on the new row 0 sends the lookup that the reply below
            // answers.
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // Runs on the test thread after the setup block has returned, so sent holds the lookup;
        // the reply copies it, swaps the FIX message type 35=U for 35=d and appends 207=SMART and
        // 6008=8314.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // One-element arrays let the event-thread lambda hand the page and tab back to the test
        // thread.
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The checked InsufficientDataException cannot leave the Runnable, so it is
                // rethrown unchecked and fails the test through invokeAndWait.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            // The tab the tool just opened is read back as the frame's selected item.
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
            AppContext.getMainFrame().setSize(1200, 800);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            // Selecting quote row 0 gives the Buy button a quote to order on.
            tab[0].getQuotePanel().getQuoteTable().setRowSelectionInterval(0, 0);
            // A missing Buy button makes find return null and this line throw; doClick(0) presses
            // without holding the button down.
            find(AppContext.getMainFrame().getContentPane(), "Buy").doClick(0);
        });
        final JTable orders = tab[0].getContext().getActivityManager().getTable();
        // Exactly one row: the order Buy placed, which was never transmitted.
        assertEquals(1, orders.getRowCount());
        // the user picks the unsent order in the Orders pane and presses the toolbar's Cancel
        SwingUtilities.invokeAndWait(() -> {
            // Clearing the quote selection leaves the order row as the only selection when Cancel
            // is pressed.
            tab[0].getQuotePanel().getQuoteTable().clearSelection();
            orders.setRowSelectionInterval(0, 0);
            find(AppContext.getMainFrame().getContentPane(), "Cancel").doClick(0);
        });
        // The unsent order must be gone from the session's order book, not just hidden from the
        // table.
        assertEquals(0, AppContext.getInstance().getOrderBook().getAll().size());
        assertEquals(0, orders.getRowCount());
    }

    /**
     * Depth-first search from parent: a button whose text equals text exactly is returned at once,
     * and any other container, buttons included, is searched in turn; null when nothing matches.
     */
    private static AbstractButton find(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ? (AbstractButton) c
                    : c instanceof Container ? find((Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
