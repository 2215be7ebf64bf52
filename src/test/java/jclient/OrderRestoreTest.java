/*
 * Runs the program against a local login server. A trader logs in through the login window, adds a
 * page, saves settings and transmits a limit buy, then logs out from the menu. On a second login
 * in the same directory, the order must be found again, shown on the active page, unchanged, and
 * filled once the server's market trades through its limit. waitFor polls a condition on the event
 * thread every 50 ms for up to 20 s, which is how server replies and window changes are awaited.
 * stop() closes the server, logs off, strips the login windows' listeners and disposes every
 * window.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jfix.FixOrderState;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

/** A working order of a session is restored at the next login (the first commit's OrderProcessor), on the page, and still fills. */
class OrderRestoreTest {
    /**
     * Made by the test method; stop() closes it after each run.
     */
    private LoginServer server;
    /**
     * Every login window made, so stop() can take their window listeners off before disposing
     * them.
     */
    private final java.util.List<ScanOwner> logins = new java.util.ArrayList<ScanOwner>();

    @AfterEach
    void stop() throws Exception {
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            if (AppContext.hasInstance())
                AppContext.getInstance().logOff();
            for (ScanOwner login : logins)
                for (java.awt.event.WindowListener l : login.getWindowListeners())
                    login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void aWorkingOrderComesBackAtTheNextLoginAndFills(@TempDir Path dir) throws Exception {
        // Port 0 is passed and getPort is read back when logging in, so the port is never fixed
        // here.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        AppContext first = logIn(dir);
        final Order order = new Order();
        SwingUtilities.invokeAndWait(() -> {
            // the user's page, kept with the settings
            AccountInfo page = AccountInfo.create("Page1", null, null, 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                    belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            first.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
            // Settings are saved after the page is added, so the second login has the page the
            // restored order must appear on.
            first.saveSettings(null);
            order.setContract(contract(1001, "IBM"));
            // Side '1' is buy in FIX terms.
            order.setSide('1');
            order.setQuantity(100);
            // The order type is applied first, then the 140 limit price.
            order.applySettings(jibtypes.OrderType.LIMIT);
            order.setLimitPrice(140);
            try {
                first.getOrderService().transmit(order);
            } catch (trader.common.TraderException e) {
                throw new IllegalStateException(e);
            }
        });
        // waitFor returns the last state seen if NEW never comes, so the assertion then shows that
        // state.
        assertEquals(FixOrderState.NEW, waitFor(() -> order.getState(), FixOrderState.NEW));
        // Logout goes through the menu item as a user would; the next wait ends once no main frame
        // is showing.
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.LOGOUT.id()));
        waitFor(() -> AppContext.getMainFrame() == null || !AppContext.getMainFrame().isShowing(), Boolean.TRUE);

        AppContext second = logIn(dir);
        final String id = order.id();
        // Restored counts only once the order manager has the id and the order's row is on the
        // active page, both of which come in after the login.
        Object restored = waitFor(() -> second.orderManager().find(id) != null && second.getTabs().getActivePage() != null
                && second.getTabs().getActivePage().indexOfOrder(second.orderManager().find(id).getOrderId()) >= 0, Boolean.TRUE);
        assertEquals(Boolean.TRUE, restored);
        Order back = second.orderManager().find(id);
        assertEquals(FixOrderState.NEW, back.getState());
        assertEquals(100, back.getQuantity());
        assertEquals(140.0, back.getLimitPrice(), 1e-9);
        assertEquals('1', back.getSide());
        // the market comes down to its limit: the restored order fills
        server.getMarket().trade("DU100001", 1001, -100, 139.5);
        assertEquals(FixOrderState.FILLED, waitFor(() -> back.getState(), FixOrderState.FILLED));
    }

    private static Contract2 contract(int conid, String symbol) {
        Contract2 c = new Contract2();
        c.setConid(conid);
        c.setSymbol(symbol);
        c.setExchange("SMART");
        return c;
    }

    /** Logs in as trader from the login window, as the program starts; the new session once its main window is up. */
    private AppContext logIn(Path dir) throws Exception {
        // The instance from before, so the wait below can require a different one.
        final AppContext before = AppContext.hasInstance() ? AppContext.getInstance() : null;
        // The same directory is passed to both logins, so the second one reads what the first
        // saved.
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        final ScanOwner[] login = new ScanOwner[1];
        SwingUtilities.invokeAndWait(() -> {
            login[0] = new ScanOwner(model, false);
            logins.add(login[0]);
            login[0].setVisible(true);
            ((JTextField) findIn(login[0], JTextField.class)).setText("trader");
            ((JPasswordField) findIn(login[0], JPasswordField.class)).setText("trader1");
            ((JButton) findIn(login[0], JButton.class)).doClick();
        });
        // Ready means a new, started instance with a main frame and the login window hidden.
        waitFor(() -> AppContext.hasInstance() && AppContext.getInstance() != before && AppContext.isStarted()
                && AppContext.getMainFrame() != null && !login[0].isVisible(), Boolean.TRUE);
        return AppContext.getInstance();
    }

    private static java.awt.Component findIn(java.awt.Component c, Class type) {
        // The component itself counts, so the search may return c; children are searched
        // depth-first.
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

    /** What the call gives on the event thread once it is the expected value, or after 20 s. */
    static <T> T waitFor(final Callable<T> call, T expected) throws Exception {
        // A one-element array so the lambda run on the event thread can hand its result back.
        final Object[] seen = new Object[1];
        // The sleep is the loop's step, so the first poll is immediate and each later one waits 50
        // ms; 20000 ms bounds the whole wait.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    seen[0] = call.call();
                } catch (Exception e) {
                    // An exception from the call becomes the seen value; it does not equal
                    // expected, so polling goes on.
                    seen[0] = e;
                }
            });
            // expected.equals is called, not seen[0].equals, so a null result is fine; expected
            // itself must not be null.
            if (expected.equals(seen[0]))
                break;
        }
        // On timeout this is the last value seen, not the expected one, so the caller's
        // assertEquals reports it.
        return (T) seen[0];
    }
}
