/*
 * Checks that a right press on a chain row of the option trader opens a popup menu holding the
 * chain configuration item. RecordingSession keeps the last message the program sends, and each
 * answer is built from that message by changing its type. After the IBM lookup is answered and the
 * tab is refreshed, one call answer must reach the chain table. The main frame is then shown, a
 * button-3 press is dispatched at a chain cell, and visiblePopup finds the menu it opened.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.common.tag.Tags;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** In the option trader on a row's contract, with a chain answer fed, a right press on a chain row opens the chain's menu over it. */
class OptionChainPopupTest {

    /** A session that keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        /**
         * Holds only the latest message, since each sendMessage overwrites it.
         */
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        /**
         * Records the fields instead of sending them and returns true, so callers take the send as
         * done.
         */
        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void aRightPressOnAChainRowShowsTheChainMenu() throws Exception {
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // the user types IBM into a new row; the server answers the lookup with its definition
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // seen carries the tab and the IBM contract out of the event-thread lambda.
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                // A Runnable cannot throw the checked exception, so it is rethrown unchecked and
                // fails the test.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            seen[0] = AppContext.getMainFrame().getSelectedItem();
            seen[1] = ibm;
        });
        // the shown tab's Refresh asks for the option definitions of its underlying
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) ((OptionTraderTab) seen[0]).getTitlePopupMenu().getComponent(1)).doClick(0));
        // the answer's definition of an IBM call (35=d) becomes a pair of the tab's chain table
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "6008=9001" + FixMessage.SEPARATOR + "200=20270115" + FixMessage.SEPARATOR + "202=150" + FixMessage.SEPARATOR
                + "201=1" + FixMessage.SEPARATOR));
        final java.util.Vector<Contract2> chain = new java.util.Vector<Contract2>();
        // collectContracts fills the vector with the chain's contracts; the assertion expects
        // among them the cache's contract 9001, the 6008 value of the answer.
        SwingUtilities.invokeAndWait(() -> ((OptionTraderTab) seen[0]).getContext().getChainTable().collectContracts(chain));
        assertTrue(chain.contains(AppContext.getInstance().getContractCache().getContract(9001)), String.valueOf(chain));
        final OptionTraderTab tab = (OptionTraderTab) seen[0];
        final JPopupMenu[] shown = new JPopupMenu[1];
        SwingUtilities.invokeAndWait(() -> {
            // The frame must be showing, because getCellRect needs a laid-out table and the popup
            // search below keeps only menus that are showing.
            AppContext.getMainFrame().setSize(1200, 800);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            // the user presses the right button over the first column of the chain's row
            JTable rows = tab.getChainPanel().getChainTable();
            Rectangle cell = rows.getCellRect(0, 0, true);
            // A MOUSE_PRESSED with button 3 and popupTrigger true at the centre of cell (0, 0), so
            // a listener that checks isPopupTrigger on press will react.
            rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
                    cell.x + cell.width / 2, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            // Each window is searched until a menu turns up; once one is found, the later windows
            // keep that first result.
            for (Window w : Window.getWindows())
                shown[0] = shown[0] != null ? shown[0] : visiblePopup(w, rows);
        });
        assertTrue(shown[0] != null, "no menu over the chain row");
        boolean chainItem = false;
        // Only a visible item whose text equals the key of FC_OPTION_CHAIN_POPUP counts.
        for (Component c : shown[0].getComponents())
            chainItem |= c instanceof JMenuItem && c.isVisible() && Tags.FC_OPTION_CHAIN_POPUP.getKey().equals(((JMenuItem) c).getText());
        assertTrue(chainItem, "the menu lacks the chain's configuration item");
    }

    /**
     * Depth-first search for a showing JPopupMenu whose invoker is the given component itself,
     * compared by identity; returns null when none is found.
     */
    private static JPopupMenu visiblePopup(Container parent, Component invoker) {
        for (Component c : parent.getComponents()) {
            JPopupMenu found = c instanceof JPopupMenu && c.isShowing() && ((JPopupMenu) c).getInvoker() == invoker ? (JPopupMenu) c
                    : c instanceof Container ? visiblePopup((Container) c, invoker) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
