/*
 * Runs the logged-in session against a LoginServer whose clock is pinned by a system property.
 * Each test logs in through the ScanOwner window, waits for the main frame, and then builds a page
 * with a ticker row for a symbol. Tests move prices with the server market's trades or transmit
 * orders through the session. They read what is shown by rendering table cells on the event
 * thread. waitFor is the shared polling helper: it runs a Callable on the event thread until it
 * returns the expected value or 20 s pass, because quotes and fills arrive asynchronously.
 */
package rallero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.TickerRow;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

/**
 * The session's market-data route against the stand-in server started here, from the login on: a
 * shown ticker row of a stand-in contract asks for its quote on the route, the depth window for its
 * book, time and sales for its prints, and what comes back fills them; an alert follows its quote, and
 * an alarm makes its row blink.
 */
class MarketDataRouteTest {
    /**
     * The login server, started per test and closed after it.
     */
    private LoginServer server;
    /**
     * The login window, hidden once the session starts.
     */
    private ScanOwner login;
    /**
     * The session's context, kept so teardown can log it off.
     */
    private AppContext context;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // the stand-in's history as of the close of its last day, whatever the day and hour of the run
        System.setProperty("loginserver.now", "20251212-21:00:00");
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) findIn(login, JTextField.class)).setText("trader");
            ((JPasswordField) findIn(login, JPasswordField.class)).setText("trader1");
            ((JButton) findIn(login, JButton.class)).doClick();
        });
        // The login has finished once the context has started, the main frame exists and the login
        // window is hidden.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible(), Boolean.TRUE);
        context = AppContext.getInstance();
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        System.clearProperty("loginserver.now");
        SwingUtilities.invokeAndWait(() -> {
            // Logging off comes before the windows are disposed. Removing the login window's
            // listeners keeps its close handling from running, and then every remaining window is
            // disposed.
            context.logOff();
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void aShownTickerRowShowsTheQuoteAndItsChangeAfterAnOrderFills() throws Exception {
        final AccountInfo page = pageOf("IBM");
        // The row's opening quote from the server: bid 150.20, ask 150.30, last 150.25.
        assertEquals("150.20", text(page, "Bid_Price"));
        assertEquals("150.30", text(page, "Ask_Price"));
        assertEquals("150.25", text(page, "Last_Price"));

        // a market buy fills at the ask: the last price is the ask, and bid and ask move with it
        jclient.Order order = new jclient.Order();
        order.setContract(page.getRow(0).getSnapshot());
        order.setSide('1');
        order.setQuantity(200);
        order.applySettings(jibtypes.OrderType.MARKET);
        context.getOrderService().transmit(order);
        // The buy fills at the ask of 150.30, and the quote moves up by that 0.05 step: bid
        // 150.25, ask 150.35.
        assertEquals("150.30", waitFor(() -> text(page, "Last_Price"), "150.30"));
        assertEquals("150.25", text(page, "Bid_Price"));
        assertEquals("150.35", text(page, "Ask_Price"));
    }

    @Test
    void aTickerRowsPositionColumnShowsWhatItsFillsHold() throws Exception {
        final AccountInfo page = pageOf("IBM");
        // the account window's feed names the session's account, whose position the column shows
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id()));
        // Opening the account page makes the feed name the account; the position column shows
        // nothing useful before that.
        assertEquals("DU100001", waitFor(() -> context.getCurrentAccount(), "DU100001"));
        assertEquals("0", text(page, "Position"));
        jclient.Order order = new jclient.Order();
        order.setContract(page.getRow(0).getSnapshot());
        order.setSide('1');
        order.setQuantity(200);
        order.applySettings(jibtypes.OrderType.MARKET);
        context.getOrderService().transmit(order);
        // A 200 buy from a zero position reads 200.
        assertEquals("200", waitFor(() -> text(page, "Position"), "200"));
    }

    @Test
    void aFillsPositionReachesARowsPositionColumnWithoutTheAccountWindow() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final jclient.Order order = new jclient.Order();
        order.setContract(page.getRow(0).getSnapshot());
        order.setSide('1');
        order.setQuantity(100);
        order.applySettings(jibtypes.OrderType.MARKET);
        // Transmitted on the event thread, so its checked TraderException is rethrown as an
        // AssertionError to fail the test.
        SwingUtilities.invokeAndWait(() -> {
            try {
                context.getOrderService().transmit(order);
            } catch (trader.common.TraderException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("100", waitFor(() -> text(page, "Position"), "100"));
        // Checks that the position came without any visible AccountFrame.
        for (Window w : Window.getWindows())
            assertTrue(!(w instanceof jalrotor.AccountFrame && w.isShowing()), "the account window was opened");
    }

    @Test
    void afterANewLoginARowsPositionColumnShowsThePositionTheAccountFeedReports() throws Exception {
        // 10 MSFT bought in an earlier session: this session has no fill of it, only the account feed reports it
        server.getMarket().trade("DU100001", 1003, 10, 410.5);
        final AccountInfo page = pageOf("MSFT");
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id()));
        assertEquals("10", waitFor(() -> text(page, "Position"), "10"));
        // a fill of this session adds to it, and the feed's new total does not count it twice
        jclient.Order order = new jclient.Order();
        order.setContract(page.getRow(0).getSnapshot());
        order.setSide('1');
        order.setQuantity(5);
        order.applySettings(jibtypes.OrderType.MARKET);
        context.getOrderService().transmit(order);
        // 10 from the feed plus 5 filled now gives 15.
        assertEquals("15", waitFor(() -> text(page, "Position"), "15"));
        // After a second, the feed's update has had time to arrive; it must still read 15, not 15
        // + 5 = 20.
        Thread.sleep(1000);
        assertEquals("15", waitFor(() -> text(page, "Position"), "15"));
    }

    @Test
    void theDepthWindowShowsTheBookAroundTheBidAndAsk() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final Contract2 ibm = page.getRow(0).getSnapshot();
        // Creating the window subscribes the contract's depth; the book read next belongs to the
        // contract's deep record.
        SwingUtilities.invokeAndWait(() -> new lannovio.MarketDepthWindow(ibm, new trader.common.WindowSettings(), true));
        final lannovio.OrderBook book = ibm.getDeepRecord().getDisplayBook();
        assertEquals(Integer.valueOf(5), waitFor(() -> book.getBids().size(), 5));
        assertEquals(5, book.getAsks().size());
        // Levels sit 0.10 apart, down from the bid of 150.20 and up from the ask of 150.30.
        assertEquals(150.20, book.getBids().getRow(0).getPrice(), 1e-9);
        assertEquals(150.10, book.getBids().getRow(1).getPrice(), 1e-9);
        assertEquals(150.30, book.getAsks().getRow(0).getPrice(), 1e-9);

        // Selling at 149.95 moves the book down. The best bid becomes 149.90 and the best ask
        // 150.00, each 0.05 from the trade price.
        server.getMarket().trade("DU100001", 1001, -100, 149.95);
        assertEquals(Double.valueOf(149.90), waitFor(() -> book.getBids().getRow(0).getPrice(), 149.90));
        assertEquals(150.00, book.getAsks().getRow(0).getPrice(), 1e-9);
    }

    @Test
    void timeAndSalesListsTheTradesOfItsContract() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final Contract2 ibm = page.getRow(0).getSnapshot();
        final javax.swing.JTable[] table = new javax.swing.JTable[1];
        SwingUtilities.invokeAndWait(() -> ((com.ib.chart.timesales.TimeSalesWindow) context.getTimeSalesWindow()).open(ibm));
        // Waits until a showing window holds a table whose model is the time-and-sales model.
        waitFor(() -> (table[0] = salesTable()) != null, Boolean.TRUE);
        // the window's history (the trades up to its opening second) is answered before these prints
        Thread.sleep(2000);
        server.getMarket().trade("DU100001", 1001, 300, 150.5);
        server.getMarket().trade("DU100001", 1001, -100, 150.4);
        // Only the two trades made after the pause are counted; the history sent on opening is
        // expected to be answered before them.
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
        // and its date and time
        assertTrue(java.util.regex.Pattern.compile("\\|\\d{8}\\|\\d\\d:\\d\\d:\\d\\d \\S+\\|100\\|150.40\\|").matcher(rows).find(), rows.toString());
    }

    @Test
    void timeAndSalesQuoteLineShowsTheQuoteAndFollowsAFill() throws Exception {
        final Contract2 ibm = pageOf("IBM").getRow(0).getSnapshot();
        SwingUtilities.invokeAndWait(() -> ((com.ib.chart.timesales.TimeSalesWindow) context.getTimeSalesWindow()).open(ibm));
        final javax.swing.JTable[] line = new javax.swing.JTable[1];
        // Waits for the quote line's table to appear with exactly one row.
        waitFor(() -> (line[0] = quoteLine()) != null && line[0].getRowCount() == 1, Boolean.TRUE);
        // bid, ask, ask size and last
        assertEquals(Boolean.TRUE, waitFor(() -> cells(line[0]).endsWith("|150.20|150.30|100|150.25|"), Boolean.TRUE));
        // the market data is there: no "not subscribed" line over the trades
        java.awt.Component overline = findIn(SwingUtilities.getWindowAncestor(line[0]), feature.mdbuttons.OverlinePanel.class);
        assertEquals(Boolean.FALSE, waitFor(() -> overline.isShowing(), Boolean.FALSE));
        final int[] updates = new int[1];
        // The listener counts model changes, proving the line was updated and not only read again.
        SwingUtilities.invokeAndWait(() -> line[0].getModel().addTableModelListener(e -> updates[0]++));
        server.getMarket().trade("DU100001", 1001, 300, 150.5);
        // the line is painted again with the fill's quote
        assertEquals(Boolean.TRUE, waitFor(() -> updates[0] > 0 && cells(line[0]).endsWith("|150.45|150.55|100|150.50|"), Boolean.TRUE));
    }

    @Test
    void anAlertsPriceConditionIsMetWhenTheLastPriceCrossesIt() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final Contract2 ibm = page.getRow(0).getSnapshot();
        final trader.alert.table.condition.ConditionTable[] table = new trader.alert.table.condition.ConditionTable[1];
        SwingUtilities.invokeAndWait(() -> {
            trader.alert.action.NewAlertHotkeyAction.createAlertFor(ibm);
            // The first alert in the store is the one just made; its window's condition table
            // holds the price condition in row 0.
            trader.alert.data.AlertData alert = (trader.alert.data.AlertData) context.getAlertStore().getAlerts().get(0);
            table[0] = (trader.alert.table.condition.ConditionTable) findIn(context.getFrameManager().getAlertWindowManager().findWindow(alert),
                    trader.alert.table.condition.ConditionTable.class);
        });
        // the alert's price is the last price when it was made: at or above it is met
        server.getMarket().trade("DU100001", 1001, -100, 149.80);
        // Column 1 of the condition row reads whether it is met. A trade at 149.80 is below the
        // last price the alert took, so it is not met; 150.60 is above it, so it is met.
        assertEquals(Boolean.FALSE, waitFor(() -> table[0].getValueAt(0, 1), Boolean.FALSE));
        server.getMarket().trade("DU100001", 1001, 100, 150.60);
        assertEquals(Boolean.TRUE, waitFor(() -> table[0].getValueAt(0, 1), Boolean.TRUE));
    }

    @Test
    void anAlarmFromTheTickerMenuMakesItsRowBlinkOnceTheLastPriceReachesIt() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final Contract2 ibm = page.getRow(0).getSnapshot();
        // Queued with invokeLater rather than invokeAndWait, so the test thread is free to wait
        // for the dialog through showingAlarmDialog.
        SwingUtilities.invokeLater(() -> {
            try {
                AppContext.getMainFrame().getHotkey().openTool(trader.common.tag.TagConstants.ALARM,
                        new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
        });
        final veldaren.AlarmSettingsDialog dialog = jclient.AlarmTestSupport.showingAlarmDialog();
        SwingUtilities.invokeAndWait(() -> {
            // the last price row: "less than" and "or greater" fields
            JTextField orGreater = (JTextField) rowOf(dialog, "Alarm_if_last_is_less").getComponent(3);
            orGreater.setText("150.50");
            dialog.getOkButton().doClick();
        });
        jclient.MarketData md = ibm.getMarketData();
        // The saved high alarm, formatted with the contract's market rule, must read 150.50.
        assertEquals(150.50, Double.parseDouble(md.getAlarms().getLastHigh().formatValue(ibm.getMarketRule(), ibm)), 1e-9);
        server.getMarket().trade("DU100001", 1001, 100, 150.40);
        // After a trade at 150.40, below the alarm, a pause of 1.5 s is given for any highlight to
        // appear; none must.
        Thread.sleep(1500);
        assertEquals(Boolean.FALSE, waitFor(() -> md.isHighlighted(), Boolean.FALSE));
        // reached: the row is painted pink in every other blink phase
        server.getMarket().trade("DU100001", 1001, 100, 150.60);
        // Once 150.60 reaches the alarm, the first cell must render pink in at least one poll; the
        // check after it must also find a phase without the highlight.
        assertEquals(java.awt.Color.PINK, waitFor(() -> cellBackground(page), java.awt.Color.PINK));
        assertEquals(Boolean.FALSE, waitFor(() -> md.isHighlighted(), Boolean.FALSE));
        // the alarm edited again (its field cleared): the blinking stops
        SwingUtilities.invokeLater(() -> {
            try {
                AppContext.getMainFrame().getHotkey().openTool(trader.common.tag.TagConstants.ALARM,
                        new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
        });
        final veldaren.AlarmSettingsDialog again = jclient.AlarmTestSupport.showingAlarmDialog();
        // a price that does not read is refused with a message, and the saved alarm stays
        SwingUtilities.invokeLater(() -> {
            ((JTextField) rowOf(again, "Alarm_if_last_is_less").getComponent(1)).setText("lots");
            again.getOkButton().doClick();
        });
        // Waits for a showing dialog whose content is a JOptionPane, closes it and stops; this is
        // the refusal message.
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                    w.dispose();
                    return true;
                }
            return false;
        }, Boolean.TRUE);
        // After the refusal, the earlier 150.50 alarm is still saved.
        assertEquals(Boolean.TRUE, waitFor(() -> md.getAlarms().getLastHigh() != null, Boolean.TRUE));
        // Clearing both fields and confirming removes the alarm.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) rowOf(again, "Alarm_if_last_is_less").getComponent(1)).setText("");
            ((JTextField) rowOf(again, "Alarm_if_last_is_less").getComponent(3)).setText("");
            again.getOkButton().doClick();
        });
        Thread.sleep(1500);
        // Ten reads 100 ms apart, after a 1.5 s pause, must all find the row not highlighted.
        for (int i = 0; i < 10; i++, Thread.sleep(100))
            assertEquals(false, md.isHighlighted());
    }

    @Test
    void theAnalyticsMenusAlarmOpensTheAlarmSettingsOfTheSelectedRow() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final javax.swing.JMenuItem[] alarm = new javax.swing.JMenuItem[1];
        SwingUtilities.invokeAndWait(() -> {
            // Selecting row 0 before updateEnabled lets the menu enable its row-dependent items.
            page.getTable().setRowSelectionInterval(0, 0);
            javax.swing.JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++)
                if (bar.getMenu(i) instanceof jclient.action.ui2menu.AnalyticsMenu) {
                    jclient.action.ui2menu.AnalyticsMenu menu = (jclient.action.ui2menu.AnalyticsMenu) bar.getMenu(i);
                    menu.updateEnabled();
                    for (int j = 0; j < menu.getItemCount(); j++)
                        if (menu.getItem(j) != null && trader.common.tag.TagConstants.ALARM.getText().equals(menu.getItem(j).getText()))
                            alarm[0] = menu.getItem(j);
                }
        });
        assertTrue(alarm[0] != null && alarm[0].isEnabled());
        SwingUtilities.invokeLater(() -> alarm[0].doClick());
        final veldaren.AlarmSettingsDialog dialog = jclient.AlarmTestSupport.showingAlarmDialog();
        SwingUtilities.invokeAndWait(() -> dialog.getCancelButton().doClick());
        // Cancelling the dialog still leaves the row's contract with an alarms object.
        assertTrue(page.getRow(0).getSnapshot().getMarketData().getAlarms() != null);
    }

    /** The dialog's row (panel) that starts with the label of the key. */
    private static java.awt.Container rowOf(java.awt.Container c, String key) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JLabel && key.equals(((JLabel) child).getText()))
                return c;
            if (child instanceof java.awt.Container) {
                java.awt.Container found = rowOf((java.awt.Container) child, key);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The background the first row's first cell is painted with. */
    private static java.awt.Color cellBackground(AccountInfo page) {
        // The renderer is prepared just as for painting, so the returned color reflects the
        // current blink phase.
        CustomTable table = page.getTable();
        return table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground();
    }

    /**
     * Depth-first search that also tests the starting component itself; it returns the first
     * instance of the type, or null.
     */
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

    /** The first row's cells as shown, each after a bar. */
    private static String cells(javax.swing.JTable table) {
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < table.getColumnCount(); c++)
            b.append('|').append(((JLabel) table.prepareRenderer(table.getCellRenderer(0, c), 0, c)).getText());
        return b.append('|').toString();
    }

    /**
     * Returns the QuoteTable of the first showing window that also holds a time-and-sales table,
     * or null.
     */
    private static javax.swing.JTable quoteLine() {
        for (Window w : Window.getWindows())
            if (w.isShowing() && find(w) != null)
                return (javax.swing.JTable) findIn(w, trader.common.quote.QuoteTable.class);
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

    /**
     * Matches a JTable by its model's type, not its class, so a time-and-sales table of any JTable
     * subclass is found.
     */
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

    /** A page whose first row shows the symbol typed into it, as the stand-in defines it, once its quote came. */
    private AccountInfo pageOf(final String symbol) throws Exception {
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            page[0] = AccountInfo.create("Page1", null, null, 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(),
                    trader.tab.TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying(symbol, page[0].getRow(0));
        });
        waitFor(() -> page[0].getRow(0) instanceof TickerRow, Boolean.TRUE);
        // the row's quote has come on the route
        waitFor(() -> page[0].getRow(0).getSnapshot().getMarketData().isTopReady(), Boolean.TRUE);
        return page[0];
    }

    /** The text of the first row's cell under the column titled so. */
    private static String text(AccountInfo page, String title) {
        // Titles match ignoring case. When none matches, the error lists every header so a renamed
        // column is easy to spot; inside waitFor that error becomes the returned value.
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
