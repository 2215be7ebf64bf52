package jclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jalrotor.AccountFrame;

import jfix.FixOrderState;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A refused order and a position of an earlier session, from the program's start against the stand-in started here. */
class RefusalsAndEarlierPositionsTest {
    private LoginServer server;
    private ScanOwner login;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) find(login, JTextField.class, null)).setText("trader");
            ((JPasswordField) find(login, JPasswordField.class, null)).setText("trader1");
            ((JButton) find(login, JButton.class, null)).doClick();
        });
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible());
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            if (AppContext.hasInstance())
                AppContext.getInstance().logOff();
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void aRefusedOrdersReasonIsShownToTheUser() throws Exception {
        final Contract2 ibm = new Contract2();
        ibm.setConid(1001);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        final Order order = new Order();
        order.setContract(ibm);
        order.setSide('1');
        order.setQuantity(0);
        order.applySettings(jibtypes.OrderType.MARKET);
        transmit(order);
        waitFor(() -> order.getState() == FixOrderState.REJECTED && shown("Quantity must be positive"));
    }

    @Test
    void closingAPositionKnownOnlyFromTheAccountFeedSendsItsOrder() throws Exception {
        // 10 MSFT bought before this session: the session has no fill of it, only the account feed reports it
        server.getMarket().trade("DU100001", 1003, 10, 410.5);
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id()));
        // its P&L counts it at the feed's average cost (10 x (420.5 - 410.5))
        waitFor(() -> held(1003) == 10 && AppContext.getInstance().getContractCache().getContract(1003) != null && pnl(420.5) == 100);
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof AccountFrame && f.isShowing()) {
                    ((JTable) find(f, jalrotor.portfolio.PortfolioTable.class, null)).selectAll();
                    ((JMenuItem) find(((AccountFrame) f).getJMenuBar().getMenu(2).getPopupMenu(), JMenuItem.class, "Close_positions")).doClick();
                }
            }
        });
        // closed at the bid, about its cost: no open part is left, and the realized P&L is the sale's against that cost
        waitFor(() -> held(1003) == 0 && pnl(420.5) == pnl(400) && Math.abs(pnl(400)) < 5);
    }

    /** The P&L of the account's MSFT at the price, as the position book works it out. */
    private static double pnl(double price) {
        AppContext app = AppContext.getInstance();
        return app.getPositionBooks().getPositionBook(app.getDefaultAccountSpec()).getPnl(1003, price, false);
    }

    /** The account's position in the contract as the session knows it; -1 when it knows none. */
    private static double held(int conid) {
        for (Object p : AppContext.getInstance().allPositions())
            if (p instanceof app.portfolio.Position && ((app.portfolio.Position) p).getConId() == conid)
                return ((app.portfolio.Position) p).getPosition();
        return -1;
    }

    /** Whether a message shown to the user holds the text. */
    private static boolean shown(String text) {
        for (Window w : Window.getWindows()) {
            JOptionPane pane = w instanceof JDialog && w.isShowing() ? (JOptionPane) find((JDialog) w, JOptionPane.class, null) : null;
            if (pane != null && String.valueOf(pane.getMessage()).contains(text))
                return true;
        }
        return false;
    }

    /** Sends the order on the event thread, as the program's Transmit does, so that its first report finds it held. */
    private static void transmit(final Order order) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                AppContext.getInstance().getOrderService().transmit(order);
            } catch (trader.common.TraderException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> {
        });
        assertTrue(condition.getAsBoolean(), "timed out");
    }

    private static Component find(Container root, Class type, String text) {
        Component[] children = root instanceof javax.swing.JMenu ? ((javax.swing.JMenu) root).getMenuComponents() : root.getComponents();
        for (Component c : children) {
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField)
                    && (text == null || text.equals(((JMenuItem) c).getText())))
                return c;
            if (c instanceof Container) {
                Component inner = find((Container) c, type, text);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }
}
