/*
 * Checks that View > Sort_by_page_order in the account window puts first the positions whose
 * contracts the trading page lists. The test builds a logged-in session with a connection that
 * records the last message sent. It adds a page with one row set to IBM and answers the row's
 * outgoing request with a definition for contract 8314. It then opens the account window and adds
 * positions for 8320 and 8314, clicks the menu item and reads the rank of the first two rows.
 * Frames the test made are disposed.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.portfolio.Position;

import belvalio.MainContent;

import jalrotor.portfolio.PortfolioTable;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import trader.tab.TabIndexStrategy;

/** Account window > View > Sort_by_page_order puts the positions in the order the trading page lists their contracts. */
class AccountWindowPageOrderTest {

    @Test
    void sortByPageOrderPutsThePositionsThePageListsFirstInItsOrder() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Only the last message sent is kept.
        final String[] sent = new String[1];
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        });
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Setting IBM as the underlying of the one new row is what sends the request captured
            // in sent[0].
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // the page's row becomes IBM's ticker row when its definition comes
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent[0].replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final PortfolioTable[] table = new PortfolioTable[1];
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            // a position the page does not list, then IBM's
            for (int conid : new int[] { 8320, 8314 }) {
                Position position = new Position(context.getDefaultAccountSpec(), conid);
                position.setPosition(10);
                // SummaryFormat.DEFAULT's data source is where the account window's position table
                // gets its rows.
                SummaryFormat.DEFAULT.getDataSource().addPosition(position);
            }
        });
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof AccountFrame && !before.contains(frame)) {
                    table[0] = find(((AccountFrame) frame).getContentPane());
                    // The View menu is taken as the menu bar's second menu, and its item is
                    // matched by text.
                    JMenu view = ((AccountFrame) frame).getJMenuBar().getMenu(1);
                    for (int i = 0; i < view.getItemCount(); i++) {
                        JMenuItem item = view.getItem(i);
                        if (item != null && "Sort_by_page_order".equals(item.getText()))
                            item.doClick();
                    }
                }
            }
        });
        final int[] ranks = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            // The asserts expect each row's rank to equal its contract id once sorted.
            ranks[0] = table[0].portfolioModel().rowAt(0).getRank();
            ranks[1] = table[0].portfolioModel().rowAt(1).getRank();
            // Frames are disposed in the same task, after the ranks are read.
            for (Frame frame : Frame.getFrames())
                if (!before.contains(frame))
                    frame.dispose();
        });
        assertEquals(8314, ranks[0]);
        assertEquals(8320, ranks[1]);
    }

    /**
     * Depth-first; returns the first PortfolioTable found, or null if there is none.
     */
    private static PortfolioTable find(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof PortfolioTable)
                return (PortfolioTable) child;
            if (child instanceof Container && find((Container) child) != null)
                return find((Container) child);
        }
        return null;
    }
}
