package rallero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.TickerRow;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import loginserver.LoginServer;

import obtator.jclient.login.LoginConfig;
import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.HostAddress;
import obtator.jfix.FixMessage;

/**
 * The session's market-data route against the stand-in server started here: a shown ticker row
 * of a stand-in contract asks for its quote on the route, and what comes back fills its cells.
 */
class MarketDataRouteTest {
    private static final String SOH = String.valueOf(FixMessage.SEPARATOR);
    private LoginServer server;
    private AppContext context;

    @BeforeEach
    void logOn() throws Exception {
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        context = AppContextTest.freshContext();
        LoginConfig login = new LoginConfig();
        login.setUserName("trader");
        login.setPassword("trader1");
        // as the logon's hand-over joins them: the login host is the ccp, the login the services'
        context.setLoginConfig(login);
        context.getConnectionConfig().setCcpAddress(new HostAddress("localhost", server.getPort()));
        context.getMarketDataManager2().start();
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
        });
    }

    @AfterEach
    void logOff() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            context.logOff();
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
        server.close();
    }

    @Test
    void aShownTickerRowShowsTheQuoteAndItsChangeAfterATrade() throws Exception {
        final AccountInfo page = pageOf("IBM", 1001);
        assertEquals("150.20", waitFor(() -> text(page, "Bid_Price"), "150.20"));
        assertEquals("150.30", text(page, "Ask_Price"));
        assertEquals("150.25", text(page, "Last_Price"));

        server.getMarket().trade("DU100001", 1001, 200, 151.05);
        assertEquals("151.05", waitFor(() -> text(page, "Last_Price"), "151.05"));
        assertEquals("151.00", text(page, "Bid_Price"));
        assertEquals("151.10", text(page, "Ask_Price"));
    }

    @Test
    void theDepthWindowShowsTheBookAroundTheBidAndAsk() throws Exception {
        final AccountInfo page = pageOf("IBM", 1001);
        final Contract2 ibm = page.getRow(0).getSnapshot();
        SwingUtilities.invokeAndWait(() -> new lannovio.MarketDepthWindow(ibm, new trader.common.WindowSettings(), true));
        final lannovio.OrderBook book = ibm.getDeepRecord().getDisplayBook();
        assertEquals(Integer.valueOf(5), waitFor(() -> book.getBids().size(), 5));
        assertEquals(5, book.getAsks().size());
        assertEquals(150.20, book.getBids().getRow(0).getPrice(), 1e-9);
        assertEquals(150.10, book.getBids().getRow(1).getPrice(), 1e-9);
        assertEquals(150.30, book.getAsks().getRow(0).getPrice(), 1e-9);

        server.getMarket().trade("DU100001", 1001, -100, 149.95);
        assertEquals(Double.valueOf(149.90), waitFor(() -> book.getBids().getRow(0).getPrice(), 149.90));
        assertEquals(150.00, book.getAsks().getRow(0).getPrice(), 1e-9);
    }

    @Test
    void timeAndSalesListsTheTradesOfItsContract() throws Exception {
        final AccountInfo page = pageOf("IBM", 1001);
        final Contract2 ibm = page.getRow(0).getSnapshot();
        final javax.swing.JTable[] table = new javax.swing.JTable[1];
        SwingUtilities.invokeAndWait(() -> ((com.ib.chart.timesales.TimeSalesWindow) context.getTimeSalesWindow()).open(ibm));
        waitFor(() -> (table[0] = salesTable()) != null, Boolean.TRUE);
        server.getMarket().trade("DU100001", 1001, 300, 150.5);
        server.getMarket().trade("DU100001", 1001, -100, 150.4);
        assertEquals(Integer.valueOf(2), waitFor(() -> table[0].getRowCount(), 2));
        final StringBuilder rows = new StringBuilder();
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < table[0].getRowCount(); r++) {
                rows.append('|');
                for (int c = 0; c < table[0].getColumnCount(); c++)
                    rows.append(((JLabel) table[0].prepareRenderer(table[0].getCellRenderer(r, c), r, c)).getText()).append('|');
                rows.append('\n');
            }
        });
        // each print shows with its size and price, the latest first
        assertTrue(rows.indexOf("|100|150.40|") >= 0 && rows.indexOf("|300|150.50|") > rows.indexOf("|100|150.40|"), rows.toString());
    }

    @Test
    void anAlertsPriceConditionIsMetWhenTheLastPriceCrossesIt() throws Exception {
        final AccountInfo page = pageOf("IBM", 1001);
        final Contract2 ibm = page.getRow(0).getSnapshot();
        final trader.alert.table.condition.ConditionTable[] table = new trader.alert.table.condition.ConditionTable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                AppContext.getMainFrame().getHotkey().openTool(trader.common.tag.TagConstants.ALARM,
                        new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            trader.alert.data.AlertData alert = (trader.alert.data.AlertData) context.getAlertStore().getAlerts().get(0);
            table[0] = (trader.alert.table.condition.ConditionTable) findIn(context.getFrameManager().getAlertWindowManager().findWindow(alert),
                    trader.alert.table.condition.ConditionTable.class);
        });
        // the alert's price is the last price when it was made: at or above it is met
        server.getMarket().trade("DU100001", 1001, -100, 149.80);
        assertEquals(Boolean.FALSE, waitFor(() -> table[0].getValueAt(0, 1), Boolean.FALSE));
        server.getMarket().trade("DU100001", 1001, 100, 150.60);
        assertEquals(Boolean.TRUE, waitFor(() -> table[0].getValueAt(0, 1), Boolean.TRUE));
    }

    private static java.awt.Component findIn(java.awt.Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                java.awt.Component found = findIn(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static javax.swing.JTable salesTable() {
        for (Window w : Window.getWindows())
            if (w.isShowing()) {
                javax.swing.JTable found = find(w);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static javax.swing.JTable find(java.awt.Component c) {
        if (c instanceof javax.swing.JTable && ((javax.swing.JTable) c).getModel() instanceof com.ib.chart.timesales.TimeSalesTableModel)
            return (javax.swing.JTable) c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                javax.swing.JTable found = find(child);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A page whose first row shows the symbol, its definition (35=d) answered with the stand-in's conid. */
    private AccountInfo pageOf(final String symbol, int conid) throws Exception {
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            page[0] = AccountInfo.create("Page1", null, null, 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(),
                    trader.tab.TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying(symbol, page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d" + SOH + "55=" + symbol + SOH
                + "167=STK" + SOH + "207=SMART" + SOH + "15=USD" + SOH + "6008=" + conid + SOH + "969=0.01" + SOH));
        waitFor(() -> page[0].getRow(0) instanceof TickerRow, Boolean.TRUE);
        // the row's quote has come on the route
        waitFor(() -> page[0].getRow(0).getSnapshot().getMarketData().isTopReady(), Boolean.TRUE);
        return page[0];
    }

    /** The text of the first row's cell under the column titled so. */
    private static String text(AccountInfo page, String title) {
        CustomTable table = page.getTable();
        for (int col = 0; col < table.getColumnCount(); col++)
            if (title.equalsIgnoreCase(String.valueOf(table.getColumnModel().getColumn(col).getHeaderValue())))
                return ((JLabel) table.prepareRenderer(table.getCellRenderer(0, col), 0, col)).getText();
        StringBuilder all = new StringBuilder();
        for (int col = 0; col < table.getColumnCount(); col++)
            all.append(table.getColumnModel().getColumn(col).getHeaderValue()).append('|');
        throw new AssertionError("no column " + title + " in " + all);
    }

    /** What the call gives on the event thread once it is the expected value, or after 20 s. */
    static <T> T waitFor(final Callable<T> call, T expected) throws Exception {
        final Object[] seen = new Object[1];
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    seen[0] = call.call();
                } catch (Exception e) {
                    seen[0] = e;
                }
            });
            if (expected.equals(seen[0]))
                break;
        }
        return (T) seen[0];
    }
}
