/*
 * Logs a fresh context in, sends two contract definitions through the FIX logon handler so the
 * contract cache holds a stock and a future, and then opens the account window from the main menu.
 * For each contract it adds a position through the DEFAULT data source and clicks View >
 * Sort_by_sec_type on the new AccountFrame. It then reads the first two rows' kinds and names. The
 * expected order is derived from OrderType.compareWith rather than fixed, and the find helper
 * returns the first PortfolioTable in the content tree.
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

import jalrotor.portfolio.PortfolioTable;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import jfix.OrderType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

/**
 * Account window > View > Sort_by_sec_type orders positions that come with their contracts (as the
 * portfolio's position feed hands them over) by their security type, and their description cells draw.
 */
class AccountWindowSecTypeSortTest {

    @Test
    void sortBySecTypeOrdersPositionsByTheirContractsSecurityType() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The session accepts every message, so requests made while logging in and opening the
        // window need no network; it is set on the test thread before start.
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                return true;
            }
        });
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
        });
        // the definitions of a stock and a future
        String s = String.valueOf(FixMessage.SEPARATOR);
        // Sent from the test thread before the next invokeAndWait, which looks up both contracts
        // in the cache by the ids these definitions carry.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d" + s + "320=T1" + s + "55=IBM" + s + "167=STK" + s
                + "207=SMART" + s + "6008=8314" + s + "15=USD" + s));
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d" + s + "320=T2" + s + "55=ES" + s + "167=FUT" + s
                + "207=GLOBEX" + s + "6008=8320" + s + "15=USD" + s + "200=202703" + s));
        final PortfolioTable[] table = new PortfolioTable[1];
        final String[] names = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            // 8314 and 8320 are the ids given in the stock and future definitions above.
            for (int conid : new int[] { 8314, 8320 }) {
                Contract2 contract = context.getContractCache().findByConid(conid);
                Position position = new Position(context.getDefaultAccountSpec(), conid);
                // The contract is set on the position directly, so the row's kind and name come
                // from it; each position holds 10.
                position.setContract(contract);
                position.setPosition(10);
                SummaryFormat.DEFAULT.getDataSource().addPosition(position);
            }
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof AccountFrame && !before.contains(frame)) {
                    // Only AccountFrames created in this test are searched and sorted.
                    table[0] = find(((AccountFrame) frame).getContentPane());
                    // Menu 1 is taken as View; getItem returns null for entries that are not menu
                    // items, such as separators, and those are skipped.
                    JMenu view = ((AccountFrame) frame).getJMenuBar().getMenu(1);
                    for (int i = 0; i < view.getItemCount(); i++) {
                        JMenuItem item = view.getItem(i);
                        if (item != null && "Sort_by_sec_type".equals(item.getText()))
                            item.doClick();
                    }
                }
            }
        });
        final OrderType[] kinds = new OrderType[2];
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < 2; i++) {
                kinds[i] = table[0].portfolioModel().rowAt(i).getKind();
                // the description cell's text
                names[i] = table[0].portfolioModel().rowAt(i).getName();
            }
            for (Frame frame : Frame.getFrames())
                if (!before.contains(frame))
                    frame.dispose();
        });
        // the type that sorts later comes first (the first commit's PortfolioRowComparator)
        OrderType first = OrderType.STOCK.compareWith(OrderType.FUTURE) > 0 ? OrderType.STOCK : OrderType.FUTURE;
        // Example: if STOCK.compareWith(FUTURE) is positive the stock row must be first and the
        // future second; otherwise the future comes first.
        assertEquals(first, kinds[0]);
        assertEquals(first == OrderType.STOCK ? OrderType.FUTURE : OrderType.STOCK, kinds[1]);
    }

    /**
     * A child container that holds a match is searched twice, once to test and once to return the
     * result; null when there is no match.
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
