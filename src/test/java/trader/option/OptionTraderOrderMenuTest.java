/*
 * Checks the order menu of the option trader's Orders pane for a sent and an unsent order through
 * the shared cancelFromTheMenu. That method builds the same IBM page, tab and Buy order as the
 * other option trader tests and transmits the order only when asked. It then fires a right press
 * on the order's row and clicks the popup's visible Cancel item. A transmitted order must be
 * marked cancelling with a cancel request naming it as the last message sent, while an
 * untransmitted one must be gone from the order book.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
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

import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** A right press on an order row of the option trader's Orders pane shows the order menu, whose Cancel asks the server to cancel that order. */
class OptionTraderOrderMenuTest {

    @Test
    void aRightPressOnASentOrdersRowShowsTheOrderMenuWhoseCancelCancelsIt() throws Exception {
        // true: the order is transmitted first, so Cancel has to go to the server.
        cancelFromTheMenu(true);
    }

    /** An order never sent is taken out of the pane and the session's orders, as the toolbar's Cancel does. */
    @Test
    void theMenusCancelOnAnUnsentOrderTakesItOut() throws Exception {
        // false: the order stays as Buy left it and no cancel request is expected.
        cancelFromTheMenu(false);
    }

    /**
     * Every Swing step runs through invokeAndWait in order, and the finally block closes menus and
     * windows even when an assertion or setup step fails.
     */
    private static void cancelFromTheMenu(final boolean transmit) throws Exception {
        final OptionTraderToolTest.RecordingSession session = new OptionTraderToolTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        // Stays null when no popup opens or it has no visible Cancel item; the assertNotNull below
        // reports that case.
        final JMenuItem[] cancel = new JMenuItem[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page[0].insertRows(0, "", true);
                page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
            });
            // The lookup sent during setup is turned into its answer by swapping 35=U for 35=d and
            // appending the exchange and 6008 fields.
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                    + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
            SwingUtilities.invokeAndWait(() -> {
                try {
                    AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER,
                            new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
                } catch (pelbetec.InsufficientDataException e) {
                    throw new IllegalStateException(e);
                }
                tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
                AppContext.getMainFrame().setSize(1200, 800);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
                tab[0].getQuotePanel().getQuoteTable().setRowSelectionInterval(0, 0);
                find(AppContext.getMainFrame().getContentPane(), "Buy").doClick(0);
            });
            // Buy's order is taken as the first in the book; if Buy placed none, iterator().next()
            // throws NoSuchElementException here.
            final jclient.Order order = (jclient.Order) context.getOrderBook().getAll().iterator().next();
            // The if guards the whole invokeAndWait block below despite its indentation.
            if (transmit)
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // The checked TraderException is rethrown unchecked so invokeAndWait reports
                    // it as a failure.
                    context.getOrderService().transmit(order);
                } catch (trader.common.TraderException e) {
                    throw new IllegalStateException(e);
                }
            });
            SwingUtilities.invokeAndWait(() -> {
                // the user picks the order in the Orders pane (the quote row no longer selected)
                tab[0].getQuotePanel().getQuoteTable().clearSelection();
                JTable orders = tab[0].getContext().getActivityManager().getTable();
                orders.setRowSelectionInterval(0, 0);
                // a right press on the order's row (the popup trigger of this platform)
                Rectangle r = orders.getCellRect(0, 0, true);
                // A button-3 press with popupTrigger true, five pixels inside cell (0,0) so it
                // lands on the row, dispatched straight to the table.
                orders.dispatchEvent(new MouseEvent(orders, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                // An open popup puts itself on the selection manager's path; the first element is
                // cast to JPopupMenu, and an empty path means nothing opened.
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                if (path.length > 0)
                    for (Component c : ((JPopupMenu) path[0]).getComponents())
                        if (c instanceof JMenuItem && c.isVisible() && "Cancel".equals(((JMenuItem) c).getText()))
                            cancel[0] = (JMenuItem) c;
                // doClick runs the item's action as a user's click would.
                if (cancel[0] != null)
                    cancel[0].doClick();
                // Closing the menu here keeps the popup from staying open after the click.
                MenuSelectionManager.defaultManager().clearSelectedPath();
            });
            assertNotNull(cancel[0], "no order menu with Cancel");
            // Unsent case ends after the book check; there is no request to look for.
            if (!transmit) {
                assertTrue(context.getOrderBook().getAll().isEmpty(), "the unsent order is still in the session's orders");
                return;
            }
            // the sent order is asked to cancel: the cancel request names it (41=)
            assertTrue(order.isCancelling());
            // Framing 41= and the id with separators on both sides keeps id 12 from matching
            // 41=123 and tag 141 from matching 41; the whole message is the failure text.
            assertTrue(session.sent.contains(FixMessage.SEPARATOR + "41=" + order.id() + FixMessage.SEPARATOR), session.sent);
        } finally {
            // Clearing the menu path before disposing leaves no selected menu behind for the next
            // test.
            SwingUtilities.invokeAndWait(() -> {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }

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
