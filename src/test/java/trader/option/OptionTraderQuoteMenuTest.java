/*
 * Opens an option trader tab on an IBM page row, resolved by a reply built from the recorded
 * lookup as in the other option trader tests. It then fires a right-button press on the tab's
 * quote row and reads the menu selection manager's path on the event thread. The test passes only
 * if that path starts with a popup menu that is on screen. The finally block clears the menu path
 * and disposes windows even when the assertion fails.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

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

/** In the option trader opened on a page row's contract, a right press on the tab's quote row opens the ticker menu. */
class OptionTraderQuoteMenuTest {

    @Test
    void aRightPressOnTheQuoteRowOpensTheTickerMenu() throws Exception {
        // A recording session from the chain popup tests; only its sent field is read here, to
        // build the definition reply.
        final OptionChainPopupTest.RecordingSession session = new OptionChainPopupTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        // The path array is created on the event thread and handed back through this one-element
        // holder.
        final MenuElement[][] path = new MenuElement[1][];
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
            // The recorded lookup becomes its answer by swapping 35=U for 35=d and appending the
            // exchange and 6008 fields.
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
                // The frame is sized, shown and laid out so the quote table has real cell bounds
                // for the press below.
                AppContext.getMainFrame().setSize(1200, 800);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
            });
            SwingUtilities.invokeAndWait(() -> {
                // the user presses the right button over the tab's quote row
                JTable quotes = tab[0].getQuotePanel().getQuoteTable();
                // The row is selected first, as a user's left click would have done before the
                // right press.
                quotes.setRowSelectionInterval(0, 0);
                // The press lands five pixels inside the cell of row 0, column 1, so it hits the
                // row rather than an edge.
                Rectangle cell = quotes.getCellRect(0, 1, true);
                // The true argument marks the press as the popup trigger; button 3 is the right
                // button.
                quotes.dispatchEvent(new MouseEvent(quotes, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
                        cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
                // An open popup puts itself on the default selection manager's path, so reading it
                // here shows whether a menu opened.
                path[0] = MenuSelectionManager.defaultManager().getSelectedPath();
            });
            // isShowing is true only for a popup displayed on screen, so a menu built but not
            // shown fails too.
            assertTrue(path[0].length > 0 && path[0][0] instanceof JPopupMenu && ((JPopupMenu) path[0][0]).isShowing(),
                    "no menu over the quote row");
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }
}
