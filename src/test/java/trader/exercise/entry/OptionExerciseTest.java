package trader.exercise.entry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.Order;

import jfix.FixOrderState;

import loginserver.Accounts;
import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import trader.exercise.ExerciseWindow;
import trader.exercise.ExerciseWindowManager;

/**
 * A held option is exercised from the exercise window: Exercise opens the entry for the selected position, and OK
 * sends the exercise, which the stand-in server delivers into the account.
 */
class OptionExerciseTest {
    private LoginServer server;
    private Accounts accounts;
    private ScanOwner login;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // the program starts with no session: one that an earlier test left logged in is not taken over
        if (AppContext.hasInstance())
            AppContext.getInstance().setLoggedIn(false);
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        accounts = new Accounts(server.getMarket());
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
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void exerciseOfAHeldCallDeliversTheUnderlyingAtTheStrike() throws Exception {
        final AppContext app = AppContext.getInstance();
        // the session's account, as the account window's feed names it first
        app.setCurrentAccount("DU100001");
        jfix.SecDefRequest query = new jfix.SecDefRequest();
        query.setSymbol("IBM");
        query.setSecType(jfix.OrderType.OPTION);
        app.getContractService().request(query, (response, client, window) -> client.getContractCache().lookup((jsecdef.SecDef) response.getDefinitions().get(0)));
        waitFor(() -> app.getContractCache().getContract(4001) != null);
        final Order buy = new Order();
        buy.setContract(app.getContractCache().getContract(4001));
        buy.setSide('1');
        buy.setQuantity(3);
        buy.applySettings(jibtypes.OrderType.MARKET);
        transmit(buy);
        waitFor(() -> buy.getState() == FixOrderState.FILLED);

        final ExerciseWindowManager manager = app.getDataCenter().getExercise();
        SwingUtilities.invokeAndWait(manager::showWindow);
        SwingUtilities.invokeAndWait(() -> { });
        final ExerciseWindow window = (ExerciseWindow) find(null, ExerciseWindow.class, null);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, window.getOptionTable().getRowCount());
            window.getOptionTable().setRowSelectionInterval(0, 0);
            assertTrue(window.getActions().first().isEnabled());
        });
        // the entry is modal: Exercise opens it later, as a click would
        SwingUtilities.invokeLater(() -> window.getActions().first().actionPerformed(null));
        waitFor(() -> find(null, OptionExerciseFrame.class, null) != null && find(null, OptionExerciseFrame.class, null).isShowing());
        final OptionExerciseFrame entry = (OptionExerciseFrame) find(null, OptionExerciseFrame.class, null);
        SwingUtilities.invokeAndWait(() -> {
            // no price is known: OK waits for the allow-out box
            assertTrue(!entry.getOkButton().isEnabled());
            entry.getAllowOutBox().doClick();
            ((JTextField) find(entry, JTextField.class, "3")).setText("2");
            entry.getOkButton().doClick();
        });
        waitFor(() -> accounts.ledger("DU100001").positions.get(1001) != null);
        Accounts.Position option = accounts.ledger("DU100001").positions.get(4001);
        Accounts.Position stock = accounts.ledger("DU100001").positions.get(1001);
        assertEquals(1.0, option.quantity);
        assertEquals(200.0, stock.quantity);
        assertEquals(140.0, stock.averageCost);
        assertEquals(2.0, window.getController().getDataModel().getExercised(4001, app.getDefaultAccountSpec()));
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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> {
        });
        assertTrue(condition.getAsBoolean(), "timed out");
    }

    /** The first component of the type (with the text, where given) in the root, or in any showing window for none. */
    private static java.awt.Component find(java.awt.Container root, Class type, String text) {
        java.awt.Component[] children = root == null ? Window.getWindows() : root.getComponents();
        for (java.awt.Component c : children) {
            // a window an earlier test closed is still listed until it is collected
            if (root == null && !c.isShowing())
                continue;
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField)
                    && (text == null || text.equals(((JTextField) c).getText())))
                return c;
            if (c instanceof java.awt.Container) {
                java.awt.Component inner = find((java.awt.Container) c, type, text);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }
}
