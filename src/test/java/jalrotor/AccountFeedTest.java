/*
 * Runs the whole client against a local LoginServer and checks what the account window shows.
 * Before each test the server starts on a free port, the client is launched against it with its
 * own temporary directory, and the login window is shown. Each test logs in, opens Main > Account
 * and makes trades on the server's market. It then polls the window until shown() renders the
 * expected line from the summary, the account list, the currency row and the position rows. After
 * each test the server is closed, the session is marked logged out, the account frames and login
 * window are disposed, and the log is closed.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.portfolio.Position;

import jalrotor.marketvalue.MarketValueTable;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.summary.SummaryTable;

import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.page.PageTag;

import loginserver.LoginServer;

import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;
import obtator.teltelio.ScanOwner;

/**
 * Main > Account against the stand-in, from the login: the account window's summary, its account
 * list, the market value page and the positions follow what the stand-in's account feed answers,
 * as fills in the account and price moves change it.
 */
class AccountFeedTest {
    /**
     * A new server per test, closed in stop.
     */
    private LoginServer server;
    /**
     * The login window. A successful login hides it, which is one of the things login() waits for.
     */
    private ScanOwner window;

    @BeforeEach
    void startServer(@TempDir Path dir) throws Exception {
        // a session another test left logged in is over: the login makes a new one (FixLogonHandler.handOver)
        if (AppContext.hasInstance())
            AppContext.getInstance().setLoggedIn(false);
        // Port 0 lets the server take any free port, read back with getPort for the peer argument.
        // The users file holds the login used below.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The temporary directory is the first argument, so each test's launch starts from an
        // empty directory of its own.
        LaunchContext context = Launcher.start(new String[] {dir.toString(), "peer=localhost:" + server.getPort()});
        final LoginModel model = LoginUtils.createLoginModel(context.getLoginSettings(), context.getSettings());
        // The login window is built and shown on the event thread, as Swing requires.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window = new ScanOwner(model, false);
                window.setVisible(true);
            }
        });
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Splash.closeSplash();
                // this session is over: the next test's login makes its own
                if (AppContext.hasInstance())
                    AppContext.getInstance().setLoggedIn(false);
                // Only account frames are disposed here; the login window is handled next.
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof AccountFrame) {
                        frame.dispose();
                    }
                }
                // Removing the window listeners first keeps their windowClosed handling from
                // running when dispose closes the login window.
                java.awt.event.WindowListener[] listeners = window.getWindowListeners();
                for (int i = 0; i < listeners.length; i++)
                    window.removeWindowListener(listeners[i]);
                window.dispose();
            }
        });
        // The log is closed last, after the UI work above has finished on the event thread.
        AppLog.close();
    }

    @Test
    void theAccountWindowShowsTheAccountAsFillsAndPricesMoveIt() throws Exception {
        login();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Menu actions run on the event thread.
                AppContext.getMainFrame().handleMenuItem(PageTag.ACCOUNT.id());
            }
        });
        // the starting cash of accounts.txt: the summary's net liquidation, the account list, the cash
        assertShows("DU100001 100000 [DU100001] cash 100000 realized 0 positions []");

        // bought 100 IBM at 150, then another trade moves its price to 151
        server.getMarket().trade("DU100001", 1001, 100, 150);
        server.getMarket().trade(null, 1001, 10, 151);
        assertShows("DU100001 100100 [DU100001] cash 85000 realized 0 positions [INTL BUSINESS MACHINES 100 @150 price 151 value 15100 unrealized 100]");

        // 40 of them sold at 155: 60 stay, at their cost, and the sale realized 200
        server.getMarket().trade("DU100001", 1001, -40, 155);
        assertShows("DU100001 100500 [DU100001] cash 91200 realized 200 positions [INTL BUSINESS MACHINES 60 @150 price 155 value 9300 unrealized 300]");
    }

    @Test
    void theAccountWindowShowsTheSummaryWhenTheSessionAskedForTheAccountBefore() throws Exception {
        login();
        final trader.portfolio.AccountModel model = AppContext.getInstance().getPortfolioRegistry().getAccountModel();
        // the account asked for as the portfolio page does, its values in before the window opens
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().getAccountManager().requestAccount("DU100001", null, true, false));
        // Polls up to 100 × 100 ms = 10 s. A timeout ends the loop without failing, so the asserts
        // below report it.
        for (int i = 0; i < 100 && AppContext.getInstance().getAccountStore().getAccount(jalrotor.def.AccountSpec.of("DU100001"), false) == null; i++) {
            Thread.sleep(100);
        }
        // the account model holds the account's currency positions the feed sent
        for (int i = 0; i < 100 && model.getPosition("BASE") == null; i++) {
            Thread.sleep(100);
        }
        org.junit.jupiter.api.Assertions.assertNotNull(model.getPosition("BASE"));
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(PageTag.ACCOUNT.id()));
        assertShows("DU100001 100000 [DU100001] cash 100000 realized 0 positions []");
    }

    /** Logs in as trader and waits for the new session to start. */
    private void login() throws Exception {
        // A successful login replaces the AppContext instance, so the wait compares instances by
        // identity against this one, which is null when there was none.
        final AppContext before = AppContext.hasInstance() ? AppContext.getInstance() : null;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JTextField) find(window, JTextField.class).get(0)).setText("trader");
                ((JPasswordField) find(window, JPasswordField.class).get(0)).setText("trader1");
                ((JButton) find(window, JButton.class).get(0)).doClick();
            }
        });
        // Waits up to 200 × 100 ms = 20 s for a new, started instance and a hidden login window.
        // Running out of time does not fail here; assertShows fails later instead.
        for (int i = 0; i < 200 && !(AppContext.hasInstance() && AppContext.getInstance() != before && AppContext.isStarted() && !window.isVisible()); i++) {
            Thread.sleep(100);
        }
    }

    /** The account window shows the expected within 20 seconds. */
    private static void assertShows(String expected) throws Exception {
        final String[] seen = new String[1];
        // Reads the window every 100 ms for up to 20 s, each time on the event thread, and stops
        // early on a match. The final assert reports the last text seen.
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

    /** The summary's account and net liquidation, the accounts listed above it, the currency row's cash and realized P&L, and the positions. */
    private static String shown() {
        // Keeps the last showing AccountFrame in Frame.getFrames order.
        AccountFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof AccountFrame && f.isShowing()) {
                frame = (AccountFrame) f;
            }
        }
        if (frame == null) {
            // Returned as ordinary text so assertShows keeps polling and, on timeout, shows this
            // in its failure.
            return "no account window";
        }
        SummaryTable summary = (SummaryTable) find(frame.getContentPane(), SummaryTable.class).get(0);
        JList accounts = (JList) find(frame.getContentPane(), JList.class).get(0);
        MarketValueTable currencies = (MarketValueTable) find(frame.getContentPane(), MarketValueTable.class).get(0);
        PortfolioTable positions = (PortfolioTable) find(frame.getContentPane(), PortfolioTable.class).get(0);
        StringBuffer sb = new StringBuffer();
        jalrotor.summary.SummaryTableModel summaryModel = (jalrotor.summary.SummaryTableModel) summary.getModel();
        // "-" stands for a summary table with no rows. Otherwise it shows the first row's label
        // and its NetLiquidation value.
        sb.append(summaryModel.getRowCount() == 0 ? "-" : summaryModel.getSummary(0).getLabel() + " " + summaryModel.getSummary(0).getValue("NetLiquidation"));
        List listed = new ArrayList();
        for (int i = 0; i < accounts.getModel().getSize(); i++) {
            listed.add(String.valueOf(accounts.getModel().getElementAt(i)));
        }
        sb.append(" ").append(listed);
        // The first row of the market value table is taken as the currency row. When the table has
        // no rows, cash and realized print as null.
        AccountSummary currency = currencies.getPortfolioTableModel().getRowCount() == 0 ? null : currencies.getPortfolioTableModel().getPosition(0);
        sb.append(" cash ").append(currency == null ? null : currency.getTotalCashBalance());
        sb.append(" realized ").append(currency == null ? null : currency.getRealizedPnl());
        List rows = new ArrayList();
        for (int i = 0; i < positions.getRowCount(); i++) {
            Position p = positions.portfolioModel().rowAt(i).getItem();
            // Each row prints as description, quantity, average price, mark price, market value
            // and unrealized P&L.
            rows.add(p.getPositionText() + " " + fmt(p.getPosition()) + " @" + fmt(p.getAvgPrice()) + " price " + fmt(p.getMarkPrice()) + " value "
                    + fmt(p.getMarketPrice()) + " unrealized " + fmt(p.getUnrealizedPnl()));
        }
        sb.append(" positions ").append(rows);
        return sb.toString();
    }

    private static String fmt(double d) {
        // Whole numbers print without a fraction, so 150.0 becomes "150" while 1.5 stays "1.5".
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /**
     * Depth-first search in component order. JPasswordField extends JTextField, so it is left out
     * of JTextField searches.
     */
    private static List find(Container root, Class type) {
        List found = new ArrayList();
        for (Component c : root.getComponents()) {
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
