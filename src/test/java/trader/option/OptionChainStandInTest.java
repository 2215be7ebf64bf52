/*
 * Runs the whole client against a LoginServer started in the test, logs in through the login
 * window, and checks the IBM option chain the server provides. The test opens the option trader on
 * an IBM page row, refreshes, waits for six options, expands the group and compares the rows from
 * describe. It then reads the call's and the put's bids, selects the put's cell, clicks Buy and
 * checks the single order's contract. Because the server's answers arrive asynchronously, waitFor
 * polls on the event thread until a value matches or the time runs out.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTable;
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
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.Order;
import jclient.RowContext;
import jclient.TickerRow;
import jcolumn.TradingLayoutType;
import loginserver.LoginServer;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;
import pelbetec.selection.Selection;
import trader.common.tag.TagConstants;
import trader.option.data.ChainTableModel;
import trader.option.gui.OptionTraderTab;

/**
 * IBM's option chain against the stand-in started here: its six options come one answer at a time,
 * and the chain shows a row per strike with the call's and the put's quotes; Buy on a put cell
 * orders the put.
 */
class OptionChainStandInTest {
    private LoginServer server;
    private ScanOwner login;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back for the peer argument.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The temporary directory is the first launch argument, and the peer argument points the
        // client at the server just started.
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            // The login window's first text field, password field and button are filled in and
            // clicked, as a user logging in would do.
            login.setVisible(true);
            ((JTextField) findIn(login, JTextField.class)).setText("trader");
            ((JPasswordField) findIn(login, JPasswordField.class)).setText("trader1");
            ((JButton) findIn(login, JButton.class)).doClick();
        });
        // The click only starts the login, so the test polls until the context has started, the
        // main frame exists and the login window is hidden.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible(), Boolean.TRUE);
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getInstance().logOff();
            // The login window's listeners are removed before every window is disposed, so
            // disposing it does not reach them.
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void theChainShowsARowPerStrikeWithBothSidesQuotesAndBuyOnAPutCellOrdersThePut() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(page.getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
            AppContext.getMainFrame().setSize(1200, 800);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            // Refresh asks for the options; the stand-in answers each with a message of its own
            ((JMenuItem) tab[0].getTitlePopupMenu().getComponent(1)).doClick(0);
        });
        final ChainTableModel chain = tab[0].getContext().getChainTable();
        // Polls until the chain holds at least six contracts, a call and a put for each of the
        // three strikes expected below.
        waitFor(() -> contracts(chain) >= 6, Boolean.TRUE);
        // Rows stay closed under the group after loading, so Expand is needed before the
        // per-strike rows can be read.
        SwingUtilities.invokeAndWait(() -> menuItem(tab[0], "Expand").doClick(0));
        final String rows = "[group, 140.0 4001/4002, 150.0 4003/4004, 160.0 4005/4006]";
        assertEquals(rows, waitFor(() -> describe(chain), rows));

        // the 140 row's call and put cells show their quotes from the stand-in
        final int row = chain.getFirstChainRow() + 1;
        // The chain's columns are the layout's columns for the call followed by the same columns
        // for the put, so the index equal to the layout's column count is the put's first column;
        // with 9 layout columns, 0 to 8 are the call's and 9 is the put's first.
        final int putBid = TradingLayoutType.OPT_TRADER_LAYOUT.getLayout().getColumnCount();
        // The bid comes from the market data of the contract behind the cell, not from the cell
        // text: column 0 yields the call's row object and putBid yields the put's.
        assertEquals(Double.valueOf(13.0), waitFor(() -> ((RowContext) chain.getRowObject(row, 0)).getSnapshot().getMarketData().getBid(), 13.0));
        assertEquals(Double.valueOf(2.5), waitFor(() -> ((RowContext) chain.getRowObject(row, putBid)).getSnapshot().getMarketData().getBid(), 2.5));

        // a press on the put's bid cell, then Buy: the Orders pane's order is the put
        SwingUtilities.invokeAndWait(() -> {
            JTable table = tab[0].getContext().getTableView();
            // putBid is a model index; convertColumnIndexToView maps it to where the view shows
            // that column, which is what changeSelection expects.
            table.changeSelection(row, table.convertColumnIndexToView(putBid), false, false);
            find(AppContext.getMainFrame().getContentPane(), "Buy").doClick(0);
        });
        List orders = AppContext.getInstance().getOrderBook().getAll();
        assertEquals(1, orders.size());
        // 4002 is the put of the 140 row in the expected rows above, so the order went to the put
        // and not to the call, 4001.
        assertEquals(4002, ((Order) orders.get(0)).getContract().getConid());
    }

    /** The chain rows below the first: each pair's strike with its call's and put's conids. */
    private static String describe(ChainTableModel chain) {
        List<String> rows = new ArrayList<String>();
        for (int i = chain.getFirstChainRow(); i < chain.getRowCount(); i++) {
            Object row = chain.getRow(i);
            // Anything that is not a ChainRow, such as the group row, reads "group"; a ChainRow is
            // taken to have a pair.
            if (!(row instanceof ChainTableModel.ChainRow)) {
                rows.add("group");
                continue;
            }
            Contract2 call = ((ChainTableModel.ChainRow) row).getPair().getCall();
            rows.add(call.getStrike() + " " + call.getConid() + "/" + ((ChainTableModel.ChainRow) row).getPair().getPut().getConid());
        }
        return rows.toString();
    }

    private static int contracts(ChainTableModel chain) {
        Vector<Contract2> contracts = new Vector<Contract2>();
        chain.collectContracts(contracts);
        return contracts.size();
    }

    /**
     * Adds a page whose first row gets the symbol as its underlying, then waits until that row has
     * become a TickerRow, which the option trader is opened on.
     */
    private AccountInfo pageOf(final String symbol) throws Exception {
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            page[0] = AccountInfo.create("Page1", null, null, 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            AppContext.getInstance().getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(),
                    trader.tab.TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying(symbol, page[0].getRow(0));
        });
        waitFor(() -> page[0].getRow(0) instanceof TickerRow, Boolean.TRUE);
        return page[0];
    }

    /**
     * Returns the first item with the given text in the menu-bar menu titled Side_menu; getMenu
     * returns null for entries that are not menus.
     */
    private static JMenuItem menuItem(OptionTraderTab tab, String text) {
        for (int m = 0; m < tab.getMenuBar().getMenuCount(); m++)
            if (tab.getMenuBar().getMenu(m) != null && "Side_menu".equals(tab.getMenuBar().getMenu(m).getText()))
                for (java.awt.Component c : tab.getMenuBar().getMenu(m).getMenuComponents())
                    if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
                        return (JMenuItem) c;
        throw new AssertionError("no Side_menu > " + text);
    }

    private static AbstractButton find(java.awt.Container parent, String text) {
        for (java.awt.Component c : parent.getComponents()) {
            AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ? (AbstractButton) c
                    : c instanceof java.awt.Container ? find((java.awt.Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Returns c itself when it is of the given type, otherwise the first match among its children,
     * searched depth first.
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

    private static <T> T waitFor(final Callable<T> call, T expected) throws Exception {
        final Object[] seen = new Object[1];
        // Tries for up to 20000 ms; the 50 ms sleep in the loop update runs only after an attempt
        // that did not match.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // The call runs on the event thread; an exception is kept as the seen value,
                    // so it counts as no match and is what comes back if nothing later matches.
                    seen[0] = call.call();
                } catch (Exception e) {
                    seen[0] = e;
                }
            });
            if (expected.equals(seen[0]))
                break;
        }
        // Returns the last value seen, matching or not; for example, with expected 13.0 and a bid
        // still null when time runs out, null comes back and the caller's assertion shows it.
        return (T) seen[0];
    }
}
