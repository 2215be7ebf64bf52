/*
 * Drives the time and sales feature end to end on the Swing event thread. Each test builds a fresh
 * AppContext whose connection only records the last outgoing message, adds a page row for IBM, and
 * answers the recorded request with a hand-built reply so the row gets its contract. It then opens
 * a chart through New_chart, and from it the chart's time and sales window. Tests act on that
 * window's table, menu, quote line and chart. All but one also check that nothing reached the
 * recording uncaught-exception handler that the setup installs. closeWindows runs both before each
 * setup and after each test, so a window left from one test never satisfies another test's search.
 */
package com.ib.chart.timesales.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;
import com.ib.chart.ChartWindow;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;
import jcolumn.TradingLayoutType;
import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import pelbetec.NewChartAction;
import trader.tab.TabIndexStrategy;

/** Time_sales of a chart window: the time and sales panel opens with a chart of the chart's contract. */
class ChartTimeSalesTest {

    /**
     * Keeps only the fields of the latest message, overwriting earlier ones, and reports every
     * send as successful without any network; tests read sent to build replies and to check
     * lookups.
     */
    static class RecordingSession extends Session {
        String sent = "";

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    /**
     * Raw list of every Throwable the installed default handler receives; tests compare its
     * toString with "[]", which is what an empty list prints.
     */
    private final List errors = new ArrayList();
    private RecordingSession session;
    /**
     * Captured when the test instance is made, so closeWindows can put it back and the recording
     * handler does not outlive the test.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @AfterEach
    void closeWindows() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // invokeAndWait blocks until every window is disposed on the event thread, so the caller
        // continues with no window showing.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    // a window disposed before (still listed until collected) is not closed again
                    if (windows[i].isDisplayable())
                        windows[i].dispose();
            }
        });
    }

    /**
     * Depth-first search returning the first AbstractButton whose text equals the given text
     * exactly, or null; a matching button's own children are not searched, while any other
     * container is entered recursively.
     */
    private static AbstractButton button(Container c, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component x = c.getComponent(i);
            AbstractButton b = x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()) ? (AbstractButton) x
                    : x instanceof Container ? button((Container) x, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /** The first showing window of the type, answering OK in any dialog on the way; null after 20 s. */
    private static Window await(final Class type) throws Exception {
        // A one-element array lets the anonymous Runnable hand back its result, since it can only
        // read final locals.
        final Window[] found = new Window[1];
        // 200 rounds of 100 ms give the 20 s limit, and the loop stops at the first round that
        // finds a window.
        for (int i = 0; i < 200 && found[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        // OK is clicked in any showing dialog, such as the chart's settings
                        // dialog, so it cannot hold back the window being sought; the same scan
                        // may also match the wanted type.
                        if (windows[w] instanceof JDialog && windows[w].isShowing() && button(windows[w], "OK") != null)
                            button(windows[w], "OK").doClick();
                        if (type.isInstance(windows[w]) && windows[w].isShowing())
                            found[0] = windows[w];
                    }
                }
            });
        }
        return found[0];
    }

    /** New_chart on a page row of IBM, then the chart's Time_sales: the time and sales window that shows. */
    private TimeSalesPanel openTimeSales() throws Exception {
        // windows other test classes left showing are not this test's
        closeWindows();
        // The recording handler collects exceptions thrown on the event thread, including the
        // AssertionError raised by the invokeLater task below, so the tests' errors checks see
        // them.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                errors.add(e);
            }
        });
        // A new session per test, kept in a field so tests can read and reset what it recorded.
        session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        // Every outgoing message of this context passes through the recording session.
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                // Setup runs in one event-thread task so the page and its IBM row exist before the
                // reply below is handled.
                page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // An empty row is inserted at index 0 and then given the symbol; the reply below
                // is built from whatever session.sent holds after this.
                page[0].insertRows(0, "", true);
                page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
            }
        });
        // The reply is the recorded request with "35=U" replaced by "35=d" and two fields
        // appended, each followed by the separator; it is handled on the test thread.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // invokeLater rather than invokeAndWait, because New_chart may show a dialog that waits
        // for OK, and await clicks that OK from this thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                page[0].getTable().setRowSelectionInterval(0, 0);
                try {
                    new NewChartAction().execute(context, page[0].getTable());
                } catch (Exception e) {
                    // Wrapping the checked exception lets it reach the recording handler, and the
                    // missing chart then fails the assertion below.
                    throw new AssertionError(e);
                }
            }
        });
        final ChartWindow chart = (ChartWindow) await(ChartWindow.class);
        assertNotNull(chart, "no chart window");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The time and sales window appears later, so await polls for it instead of
                // reading it here.
                chart.getActiveChart().onTimeSales();
            }
        });
        TimeSalesPanel panel = (TimeSalesPanel) await(TimeSalesPanel.class);
        assertNotNull(panel, "no time and sales window");
        return panel;
    }

    @Test
    void timeSalesOfAChartShowsItsOwnChartOfTheContract() throws Exception {
        TimeSalesPanel panel = openTimeSales();
        // the panel starts its chart in a later event: let the queue run until it has (20 s at most)
        ChartWindowController controller = TimeSalesPanel.getControllerOf(panel);
        // Each empty invokeAndWait returns only after every event queued before it has run, so the
        // later event that starts the chart gets its turn between checks.
        for (int i = 0; i < 200 && !controller.isStarted(); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        }
        assertTrue(controller.isStarted(), "the time and sales chart did not start");
        // The expected name joins the row's symbol with the SMART value put into the reply.
        assertEquals("IBM@SMART", controller.getChartSettings().getPrimaryGraph().getName());
        assertEquals("[]", errors.toString());
    }

    /** The Configure button on the trades table's border opens the configuration at the time and sales settings. */
    @Test
    void theTableBordersConfigureOpensTheTimeSalesSettings() throws Exception {
        final TimeSalesPanel panel = openTimeSales();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The table's JScrollPane has a parent whose border is a GroupedBorder; that
                // border's first component is clicked as the Configure button.
                javax.swing.JComponent bottom = (javax.swing.JComponent) SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class,
                        TimeSalesPanel.getTableOf(panel)).getParent();
                ((AbstractButton) ((trader.common.GroupedBorder) bottom.getBorder()).getComponents().get(0)).doClick();
            }
        });
        // await also answers OK in any dialog that appears first.
        assertNotNull(await(feature.configure.ConfigWindow.class), "no configuration window");
        // The configuration's current plugin must be the time and sales settings page.
        assertEquals("Configuration#Charts#Time-Sales#Settings",
                AppContext.getInstance().getConfigurationManager().getPanelHolder().getCurrentPlugin().getId());
        assertEquals("[]", errors.toString());
    }

    /** A trade that arrives shows as a row of the time and sales table, whose price cells draw while the contract has no market rule. */
    @Test
    void aTradeShowsAsARowOfTheTable() throws Exception {
        final TimeSalesPanel panel = openTimeSales();
        final String[] cells = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                long time = System.currentTimeMillis();
                // The row check below looks only for the 10.02 value between separators, not at
                // the other record values.
                TimeSalesPanel.getTableModelOf(panel).addRecord(new com.ib.chart.timesales.TimeSalesRecord(time, 10.02, 200, 1, 10.0, 200, null, true), 0);
                javax.swing.JTable table = TimeSalesPanel.getTableOf(panel);
                StringBuilder row = new StringBuilder();
                // Every column is rendered through prepareRenderer and its label text is appended
                // with a trailing '|'; prefixed with the row count, one row gives a string like
                // "1:a|10.02|c|".
                for (int c = 0; c < table.getColumnCount(); c++)
                    row.append(((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, c), 0, c)).getText()).append('|');
                cells[0] = table.getRowCount() + ":" + row;
            }
        });
        // Because the text must be surrounded by separators, 10.02 must be in a column after the
        // first one, since the first cell has no leading '|'.
        assertTrue(cells[0].startsWith("1:") && cells[0].contains("|10.02|"), cells[0]);
        assertEquals("[]", errors.toString());
    }

    /** A symbol typed into the window's quote line is looked up, and the contract the session defines for it becomes the window's. */
    @Test
    void aSymbolTypedIntoTheQuoteLineBecomesTheWindowsContract() throws Exception {
        final TimeSalesPanel panel = openTimeSales();
        // Cleared so the assertion below sees only what typing the symbol sends.
        session.sent = "";
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                trader.common.quote.QuotePanel quote = (trader.common.quote.QuotePanel) find(panel, trader.common.quote.QuotePanel.class);
                javax.swing.JTable line = quote.getQuoteTable();
                // Each view column is mapped to its model index to ask for row 0's column object;
                // MSFT goes only into EditableUnderlyingColumn ones.
                for (int i = 0; i < line.getColumnCount(); i++)
                    if (quote.getModel().getColumn(line.convertColumnIndexToModel(i), 0) instanceof jcolumn.EditableUnderlyingColumn)
                        line.setValueAt("MSFT", 0, i);
            }
        });
        // The message shows the fields actually sent when the symbol is missing.
        assertTrue(session.sent.contains("55=MSFT"), "no lookup of the typed symbol: " + session.sent);
        // the server's answer to the lookup
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "167=STK"
                + FixMessage.SEPARATOR + "207=SMART" + FixMessage.SEPARATOR + "6008=272093" + FixMessage.SEPARATOR));
        // Polls for up to about 20 s until the window has a contract whose id equals the reply's
        // 6008 value; each empty invokeAndWait lets queued events run first.
        for (int i = 0; i < 200 && (panel.getContract() == null || panel.getContract().getConid() != 272093); i++) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
            Thread.sleep(100);
        }
        assertEquals("MSFT", panel.getContract().getSymbol(), "sent " + session.sent);
    }

    /** The window's Hide_bid_ask_columns (its menu's radio item) takes the bid and ask columns out of its table. */
    @Test
    void hideBidAskColumnsOfTheWindowsMenuTakesTheColumnsOut() throws Exception {
        final TimeSalesPanel panel = openTimeSales();
        // Index 0 holds the column count before the click and index 1 the count after it.
        final int[] columns = new int[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                columns[0] = TimeSalesPanel.getTableOf(panel).getColumnCount();
                // Only items of top-level JMenus are searched; every radio item with the exact
                // text is clicked, and a non-menu yields an empty array.
                for (Component menu : panel.getJMenuBar().getComponents())
                    for (Component item : menu instanceof javax.swing.JMenu ? ((javax.swing.JMenu) menu).getMenuComponents() : new Component[0])
                        if (item instanceof javax.swing.JRadioButtonMenuItem && "Hide_bid_ask_columns".equals(((AbstractButton) item).getText()))
                            ((AbstractButton) item).doClick();
                columns[1] = TimeSalesPanel.getTableOf(panel).getColumnCount();
            }
        });
        // The table must lose exactly as many columns as GROUP_COLUMNS lists.
        assertEquals(columns[0] - chart.settings.TimeSalesColumns.GROUP_COLUMNS.length, columns[1], "the bid and ask columns stay");
        assertEquals("[]", errors.toString());
    }

    /** A refresh of a realtime window stops its old stream, so a trade that arrives after it shows as one row, not two. */
    @Test
    void aTradeAfterARefreshShowsAsOneRow() throws Exception {
        final TimeSalesPanel panel = openTimeSales();
        // First holds the row count right after the refresh, then the difference the trade made.
        final int[] rows = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                panel.refreshData();
                rows[0] = TimeSalesPanel.getTableModelOf(panel).getRowCount();
                // The trade is sent straight to the contract's market data listeners within the
                // same event as the refresh.
                panel.getContract().getMarketData().notifyListeners(new jclient.Trade(System.currentTimeMillis(), 10.02, 200));
            }
        });
        // This task runs after every event the first one queued, so the difference counts all rows
        // the trade added; exactly 1 means one stream took it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                rows[0] = TimeSalesPanel.getTableModelOf(panel).getRowCount() - rows[0];
            }
        });
        assertEquals(1, rows[0]);
        assertEquals("[]", errors.toString());
    }

    /** A hotkey set for the time and sales Reverse runs, pressed in the window's table, flips its rows. */
    @Test
    void theReverseHotkeyPressedInTheTableFlipsTheRows() throws Exception {
        final TimeSalesPanel panel = openTimeSales();
        final String[] first = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Ctrl+R is bound to ReverseAction by adding it to the hotkey manager's list
                // before the key is pressed.
                AppContext.getInstance().getHotkeyMgr().getHotkeys().add(new pelbetec.Hotkey(java.awt.event.KeyEvent.VK_R,
                        java.awt.event.InputEvent.CTRL_MASK, new com.ib.chart.timesales.hotkey.ReverseAction()));
                long time = System.currentTimeMillis();
                // Two records a minute apart with different prices, so the value in model row 0
                // differs once the order flips.
                TimeSalesPanel.getTableModelOf(panel).addRecord(new com.ib.chart.timesales.TimeSalesRecord(time - 60000, 10.01, 100, 1, 10.0, 100, null, true), 0);
                TimeSalesPanel.getTableModelOf(panel).addRecord(new com.ib.chart.timesales.TimeSalesRecord(time, 10.02, 200, 1, 10.0, 200, null, true), 0);
                javax.swing.JTable table = TimeSalesPanel.getTableOf(panel);
                first[0] = String.valueOf(table.getModel().getValueAt(0, 0));
                // The key press is dispatched to the table inside the same event that reads the
                // result, so the flip must happen during this dispatch.
                table.dispatchEvent(new java.awt.event.KeyEvent(table, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                        java.awt.event.InputEvent.CTRL_MASK, java.awt.event.KeyEvent.VK_R, java.awt.event.KeyEvent.CHAR_UNDEFINED));
                first[1] = String.valueOf(table.getModel().getValueAt(0, 0));
            }
        });
        assertTrue(!first[0].equals(first[1]), "the rows keep their order: " + first[0]);
        assertEquals("[]", errors.toString());
    }

    /**
     * Depth-first search for the first component of the type, with no text check; a match is
     * returned without searching inside it.
     */
    private static Component find(Container c, Class type) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component x = c.getComponent(i);
            Component f = type.isInstance(x) ? x : x instanceof Container ? find((Container) x, type) : null;
            if (f != null)
                return f;
        }
        return null;
    }
}
