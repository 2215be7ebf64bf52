/*
 * Drives the portfolio page from a real login. A LoginServer on a free port and a ScanOwner login
 * window are set up before each test and torn down after it. The test logs in through the window's
 * fields and opens the page from a position column's header menu. It then uses the server's market
 * to trade and checks the page's cash, rows and order count through shown(). Every read and every
 * UI action runs on the event thread. assertShows polls shown() until it reaches the expected
 * text, because fills and account data arrive asynchronously.
 */
package portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jalrotor.AccountSummary;
import jalrotor.marketvalue.MarketValueTable;

import jclient.AppContext;
import jclient.Contract2;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.RowContext;

import loginserver.LoginServer;

import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;
import obtator.teltelio.ScanOwner;

/**
 * The portfolio page from the login against the stand-in: the header menu's Portfolio item on a
 * position column opens it in the main window; its market value table shows the account's cash
 * and its rows the account's positions as fills come and go.
 */
class PortfolioPageTest {
    /**
     * The login server the session connects to; it is created per test and closed after it.
     */
    private LoginServer server;
    /**
     * The login window; the main window replaces it once the login succeeds.
     */
    private ScanOwner window;

    @BeforeEach
    void startServer(@TempDir Path dir) throws Exception {
        // Port 0 lets the server take any free port, which getPort then reports for the peer
        // argument below.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        LaunchContext context = Launcher.start(new String[] {dir.toString(), "peer=localhost:" + server.getPort()});
        // The login model is built from the launch's settings, so the window logs in to this
        // test's server and settings folder.
        final LoginModel model = LoginUtils.createLoginModel(context.getLoginSettings(), context.getSettings());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window = new ScanOwner(model, false);
                window.setVisible(true);
            }
        });
    }

    @AfterEach
    void stop() throws Exception {
        // The server is closed first, so no further market data reaches the session while its
        // windows are torn down.
        server.close();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Splash.closeSplash();
                // the page goes with its window while the settings folder is there (its order table saves the layout)
                if (AppContext.getMainFrame() != null)
                    AppContext.getMainFrame().dispose();
                // this session is over: the next test's login makes its own
                if (AppContext.hasInstance())
                    AppContext.getInstance().setLoggedIn(false);
                // The login window's listeners are removed before dispose, so whatever they would
                // do on close does not run during teardown.
                java.awt.event.WindowListener[] listeners = window.getWindowListeners();
                for (int i = 0; i < listeners.length; i++)
                    window.removeWindowListener(listeners[i]);
                window.dispose();
            }
        });
        // The log is closed last, after every window that might write to it is gone.
        AppLog.close();
    }

    @Test
    void thePortfolioPageShowsTheAccountsPositions() throws Exception {
        // a session another test left logged in is over: the login makes a new one (FixLogonHandler.handOver)
        if (AppContext.hasInstance())
            AppContext.getInstance().setLoggedIn(false);
        // The instance before login; the wait below treats a different instance as the sign that
        // the new session exists.
        final AppContext before = AppContext.getInstance();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JTextField) find(window, JTextField.class).get(0)).setText("trader");
                ((JPasswordField) find(window, JPasswordField.class).get(0)).setText("trader1");
                ((JButton) find(window, JButton.class).get(0)).doClick();
            }
        });
        // the new session has started and its main window shows its first page
        for (int i = 0; i < 200 && !(AppContext.getInstance() != before && AppContext.isStarted() && !window.isVisible()
                && AppContext.getMainFrame() != null && AppContext.getMainFrame().getAccountInfo() != null); i++) {
            // Up to 200 polls of 100 ms, about 20 s, for a new started session with the login
            // window hidden and an account page shown. On timeout the loop simply ends and the
            // next steps fail.
            Thread.sleep(100);
        }
        // the page's header menu on a position column (Pnl) offers Portfolio, which opens the page
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                jclient.CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                javax.swing.table.JTableHeader header = table.getTableHeader();
                for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
                    java.awt.Rectangle r = header.getHeaderRect(i);
                    // A right button press is sent on each header cell in turn; the loop stops at
                    // the first column whose popup shows a visible PortfolioItem.
                    header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                            java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
                    Component item = null;
                    // The popup's items are read straight after the press, on the same
                    // event-thread turn.
                    for (Component c : ((jclient.popup.TickerPopupMenu) table.configurePopupAdapter()).getPopupMenu().getComponents())
                        if (c instanceof jclient.popup.PortfolioItem && c.isVisible())
                            item = c;
                    // The open menu is dismissed before clicking, so no popup is left over whether
                    // or not the item is found.
                    javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
                    if (item != null) {
                        ((javax.swing.AbstractButton) item).doClick();
                        break;
                    }
                }
            }
        });
        // A new account has 100000 cash, no positions and no orders.
        assertShows("cash 100000 positions [] orders 0");

        // Buying 100 of contract 1001 at 150 costs 15000, so cash goes from 100000 to 85000 and a
        // row for 1001 appears.
        server.getMarket().trade("DU100001", 1001, 100, 150);
        assertShows("cash 85000 positions [1001] orders 0");

        // an order on the position's contract shows in the page's order table; the position row's menu offers the portfolio's close items
        final String[] menu = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PortfolioPanel panel = (PortfolioPanel) first(AppContext.getMainFrame().getContentPane(), PortfolioPanel.class);
                // The first row's contract is the position just bought, contract 1001.
                Contract2 ibm = ((RowContext) panel.getTableRows().get(0)).getSnapshot();
                jclient.Order order = new jclient.Order();
                order.setContract(ibm);
                // Registering this order with the order manager is what should make it appear in
                // the page's order table.
                jclient.ClientApp.getInstance().orderManager().register(order, ibm, null);
                // an order on a contract the page does not hold stays out of its order table
                Contract2 other = new Contract2();
                // A contract id the page holds no position in; its order must not be counted.
                other.setConid(272093);
                jclient.Order elsewhere = new jclient.Order();
                elsewhere.setContract(other);
                jclient.ClientApp.getInstance().orderManager().register(elsewhere, other, null);
                jclient.CustomTable table = PortfolioPanel.getTableTabOf(panel).getTickerTable();
                java.awt.Rectangle cell = table.getCellRect(0, 0, true);
                // A right press in the middle of the first row's first cell opens the row's menu
                // and also selects that row.
                table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
                javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
                // The root of the selected menu path is the open popup. Its item texts, including
                // submenus', are flattened into one string.
                menu[0] = path.length == 0 ? null : texts((Container) path[0].getComponent()).toString();
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            }
        });
        // Only the order on 1001 counts, so the order table holds 1 row.
        assertShows("cash 85000 positions [1001] orders 1");
        org.junit.jupiter.api.Assertions.assertTrue(menu[0] != null && menu[0].contains("Close_All_Positions"), "row menu: " + menu[0]);
        // an order selected in the order table clears the positions' selection (the row the menu selected)
        final int[] selected = new int[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PortfolioPanel panel = (PortfolioPanel) first(AppContext.getMainFrame().getContentPane(), PortfolioPanel.class);
                jclient.CustomTable positions = PortfolioPanel.getTableTabOf(panel).getTickerTable();
                // Expected to be 1, the row the right click selected; it must drop to 0 once an
                // order row is selected.
                selected[0] = positions.getSelectedRowCount();
                ((OrderManagementPanel) first(panel, OrderManagementPanel.class)).getTable().getSelectionModel().setSelectionInterval(0, 0);
                selected[1] = positions.getSelectedRowCount();
            }
        });
        assertEquals("1 0", selected[0] + " " + selected[1]);
        // the trades summary switched off and on: its rebuilt table's menu is that table's, so its header offers it too
        final boolean[] headerMenu = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PortfolioPanel panel = (PortfolioPanel) first(AppContext.getMainFrame().getContentPane(), PortfolioPanel.class);
                // The summary view is placed in a frame of its own and shown, so that mouse events
                // and popups on its table can take effect.
                SummaryPanel summary = (SummaryPanel) panel.getSummaryView();
                javax.swing.JFrame host = new javax.swing.JFrame();
                host.add(summary);
                host.pack();
                host.setVisible(true);
                PortfolioConfig config = SummaryPanel.configOf(summary);
                rightClick(SummaryPanel.tableOf(summary));
                // Disabling and then enabling the config, with each change fired, makes the
                // summary rebuild its table; the clicks after that reach the rebuilt table.
                config.setEnabled(false);
                config.getNotifier().fire();
                config.setEnabled(true);
                config.getNotifier().fire();
                rightClick(SummaryPanel.tableOf(summary));
                rightClick(SummaryPanel.tableOf(summary).getTableHeader());
                // True only if the header's right click showed the summary's popup menu.
                headerMenu[0] = SummaryPanel.popupMenuOf(summary).getPopupMenu().isVisible();
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
                host.dispose();
            }
        });
        org.junit.jupiter.api.Assertions.assertTrue(headerMenu[0]);

        // Selling the 100 at 155 brings in 15500: 85000 + 15500 = 100500, and the row leaves. The
        // order stays registered, so the count is still 1.
        server.getMarket().trade("DU100001", 1001, -100, 155);
        assertShows("cash 100500 positions [] orders 1");

        // the market value panel's close button (the last of its toolbar) closes the panel
        final boolean[] shownBeforeAfter = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MarketValuePanel values = (MarketValuePanel) first(AppContext.getMainFrame().getContentPane(), MarketValuePanel.class);
                // The panel's close button is the last component its toolbar border holds.
                List buttons = ((trader.common.ButtonBorder) MarketValuePanel.getContainer(values).getBorder()).getComponents();
                shownBeforeAfter[0] = values.isVisible();
                ((JButton) buttons.get(buttons.size() - 1)).doClick();
                shownBeforeAfter[1] = values.isVisible();
            }
        });
        assertEquals("true false", shownBeforeAfter[0] + " " + shownBeforeAfter[1]);

        // the page closed before any away positions came: their arrival no longer reaches it, so it gets no away tab
        final PortfolioPanel[] closed = new PortfolioPanel[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                closed[0] = (PortfolioPanel) first(AppContext.getMainFrame().getContentPane(), PortfolioPanel.class);
                trader.tab.TabItem page = AppContext.getMainFrame().getSelectedItem();
                // The page is removed from the main window and its close handler run before the
                // away summary arrives.
                AppContext.getMainFrame().removePage(page);
                page.onClose(AppContext.getMainFrame());
                AccountSummary away = new AccountSummary(jalrotor.def.AccountSpec.of("DU100001"), "USD");
                jalrotor.SummaryFormat.AWAY.getSourceInfo().add(away);
                // An away account summary is added to its source and announced to the account
                // manager, as the account feed would do.
                AppContext.getInstance().getAccountManager().onSummaryUpdated(away, jalrotor.SummaryFormat.AWAY);
            }
        });
        // An empty task on the event thread returns only after the work queued ahead of it, so any
        // update the summary queued has run before the check.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // The closed page must not have added the tab the away summary would otherwise bring.
        org.junit.jupiter.api.Assertions.assertFalse(closed[0].isOrderTabAdded());
    }

    /**
     * Polls every 100 ms for up to 20 s, reading on the event thread. The final assertEquals
     * reports the last text seen when the wait times out.
     */
    private static void assertShows(String expected) throws Exception {
        final String[] seen = new String[1];
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    seen[0] = shown();
                }
            });
            if (expected.equals(seen[0])) {
                break;
            }
        }
        assertEquals(expected, seen[0]);
    }

    /** The portfolio page's market value cash and the contracts of its rows. */
    private static String shown() {
        // The first PortfolioPanel in the main window; when there is none the text says so and
        // cannot match any expected state.
        PortfolioPanel panel = (PortfolioPanel) first(AppContext.getMainFrame().getContentPane(), PortfolioPanel.class);
        if (panel == null)
            return "no portfolio page";
        MarketValueTable currencies = (MarketValueTable) first(panel, MarketValueTable.class);
        // The first market value row is the account's cash line; without rows the cash reads
        // "null".
        AccountSummary currency = currencies.getPortfolioTableModel().getRowCount() == 0 ? null : currencies.getPortfolioTableModel().getPosition(0);
        List rows = new ArrayList();
        List pages = panel.getTableRows();
        for (int i = 0; i < pages.size(); i++) {
            Contract2 c = ((RowContext) pages.get(i)).getSnapshot();
            rows.add(c == null ? null : Integer.valueOf(c.getConid()));
        }
        OrderManagementPanel orders = (OrderManagementPanel) first(panel, OrderManagementPanel.class);
        // For example, with one position in 1001 and no orders this reads "cash 85000 positions
        // [1001] orders 0".
        return "cash " + (currency == null ? null : currency.getTotalCashBalance()) + " positions " + rows
                + " orders " + (orders == null ? null : Integer.valueOf(orders.getTable().getRowCount()));
    }

    /**
     * A right button press at (5, 5) in the component's own coordinates; with true as the
     * popup-trigger flag it is meant to open a popup menu.
     */
    private static void rightClick(Component c) {
        c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The texts of the menu's items, its submenus' too. */
    private static List texts(Container menu) {
        List found = new ArrayList();
        // A JMenu keeps its items in its popup, so getMenuComponents is used for it rather than
        // getComponents.
        Component[] items = menu instanceof javax.swing.JMenu ? ((javax.swing.JMenu) menu).getMenuComponents() : menu.getComponents();
        for (Component c : items) {
            if (c instanceof javax.swing.AbstractButton)
                found.add(((javax.swing.AbstractButton) c).getText());
            if (c instanceof Container)
                found.addAll(texts((Container) c));
        }
        return found;
    }

    private static Component first(Container root, Class type) {
        List found = find(root, type);
        return found.isEmpty() ? null : (Component) found.get(0);
    }

    /**
     * Depth-first, parents before children, so index 0 is the first match in component order.
     */
    private static List find(Container root, Class type) {
        List found = new ArrayList();
        for (Component c : root.getComponents()) {
            // JPasswordField extends JTextField, so it is left out of text field searches;
            // otherwise the user name could be typed into the password field.
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField)) {
                found.add(c);
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
