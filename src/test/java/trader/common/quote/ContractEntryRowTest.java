/*
 * Drives the quote panel's contract entry row from end to end. Before each test, a login server
 * starts on a free port with users read from a file, and the application launches in a temporary
 * directory pointed at that port. The login window is filled and submitted, and once the main
 * frame exists a QuotePanel in entry mode is put in a frame of its own. Tests type into the row's
 * fields, press its buttons and answer the option panes that appear, polling with short sleeps
 * because panes and replies arrive later. Teardown closes the server, disposes every window and
 * closes the application log.
 */
package trader.common.quote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;

import jfix.OrderType;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import trader.order.entry.SecTypeCombo;

/** The quote panel's contract entry row, against the stand-in server started here. */
class ContractEntryRowTest {
    /**
     * These fields are set by logIn and used by the tests and by teardown.
     */
    private LoginServer server;
    private ScanOwner login;
    private QuotePanel panel;
    private ContractEntryPanel row;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reads back for the launch
        // arguments.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            // The login window is filled on the event thread: the first text field (password
            // fields are excluded from that search), the first password field, then a click on the
            // first button.
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) find(login, JTextField.class, 0)).setText("trader");
            ((JPasswordField) find(login, JPasswordField.class, 0)).setText("trader1");
            ((JButton) find(login, JButton.class, 0)).doClick();
        });
        // Setup goes on only once a context exists, it has started, the main frame exists and the
        // login window has closed.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible());
        SwingUtilities.invokeAndWait(() -> {
            AppContext app = AppContext.getInstance();
            JFrame frame = new JFrame();
            panel = new QuotePanel(app, null, app.getSettings().getTraderSettings().getBookTraderConfig(), null, null);
            frame.add(panel);
            panel.setMode(QuotePanel.Mode.ENTRY, frame);
            frame.pack();
            frame.setVisible(true);
            // The entry row is looked up only after setMode has put the panel in ENTRY mode.
            row = QuotePanel.entryPanelOf(panel);
        });
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            // The login window's listeners are removed first, so none of them reacts when every
            // window is disposed.
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void aConfirmedSymbolComesIntoTheQuoteLine() throws Exception {
        enter("IBM", OrderType.STOCK, null);
        // The click is queued with invokeLater because it opens a modal pane, which would block
        // invokeAndWait; answer polls for that pane instead.
        clickGo();
        // Button 0 confirms, and the question must name the symbol typed.
        String question = answer(0);
        assertTrue(question.contains("IBM"), question);
        waitFor(() -> panel.getChainSize() == 1);
        assertEquals(1001, panel.getContract(0).getConid());
        // the row is cleared for the next symbol
        SwingUtilities.invokeAndWait(() -> assertEquals("", field(0).getText()));
        // removing a contract not in the line changes nothing; removing its own drops the row
        SwingUtilities.invokeAndWait(() -> {
            // A contract not in the line leaves the count at 1; only the line's own contract
            // removes the row.
            panel.getModel().removeQuote(new jclient.Contract2());
            assertEquals(1, panel.getChainSize());
            panel.getModel().removeQuote(panel.getContract(0));
            assertEquals(0, panel.getChainSize());
        });
    }

    @Test
    void missingOrInvalidFieldsAndADeclinedConfirmationRequestNothing() throws Exception {
        enter("", OrderType.STOCK, null);
        clickGo();
        // An empty symbol gets a message containing "Missing_or_invalid" instead of a
        // confirmation.
        assertTrue(answer(0).contains("Missing_or_invalid"));
        // an option needs a numeric strike
        enter("IBM", OrderType.OPTION, "x");
        clickGo();
        assertTrue(answer(0).contains("Missing_or_invalid"));
        enter("MSFT", OrderType.STOCK, null);
        clickGo();
        // Button 1 declines. The 500 ms pause gives any request time to arrive before the check
        // that the line is still empty.
        answer(1);
        Thread.sleep(500);
        assertEquals(0, panel.getChainSize());
    }

    @Test
    void theFieldsShownFollowTheTypeAndTheExchange() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Visibility is read from each field's parent, the row that holds the field. The
            // expiry row is hidden for the starting type.
            assertFalse(field(3).getParent().isVisible(), "expiry");
            combo().setSelectedItem(OrderType.OPTION);
            assertTrue(field(3).getParent().isVisible() && field(4).getParent().isVisible() && field(5).getParent().isVisible());
            assertFalse(field(6).getParent().isVisible(), "currency");
            combo().setSelectedItem(OrderType.CASH);
            assertTrue(field(6).getParent().isVisible());
            assertTrue(field(2).getParent().isVisible(), "primary exchange under SMART");
            // The exchange field upper-cases typed text. Once it reads IDEALPRO, the primary
            // exchange row, shown under SMART, hides.
            field(1).setText("idealpro");
            assertEquals("IDEALPRO", field(1).getText());
            assertFalse(field(2).getParent().isVisible());
            // Reset: the fields as at the start, the rows following the type again
            field(0).setText("EUR");
            button("Reset").doClick();
            assertEquals("", field(0).getText());
            assertEquals("SMART", field(1).getText());
            assertTrue(field(2).getParent().isVisible() && field(6).getParent().isVisible());
        });
    }

    /** Fields in their order: underlying, exchange, primary exchange, expiry, strike, P/C, currency. */
    private JTextField field(int index) {
        // Indexes follow the order listed above, counted without password fields.
        return (JTextField) find(row, JTextField.class, index);
    }

    private SecTypeCombo combo() {
        return (SecTypeCombo) find(row, SecTypeCombo.class, 0);
    }

    /**
     * The type is set first so the rows follow it, then the fields are filled. Expiry and P/C are
     * always filled, and a null strike leaves that field empty.
     */
    private void enter(String symbol, OrderType type, String strike) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            combo().setSelectedItem(type);
            field(0).setText(symbol);
            field(3).setText("20270115");
            field(4).setText(strike);
            field(5).setText("C");
        });
    }

    private JButton button(String name) {
        // There is no bound on the loop: if no button has the name, find fails with
        // IndexOutOfBoundsException from its list.
        for (int i = 0;; i++) {
            JButton b = (JButton) find(row, JButton.class, i);
            if (name.equals(b.getName()))
                return b;
        }
    }

    private void clickGo() {
        // The click is queued for the same reason as above: a modal pane may follow it.
        SwingUtilities.invokeLater(() -> button("Go").doClick());
    }

    /** Waits for the option pane, presses its button at that place and gives its message. */
    private static String answer(int button) throws Exception {
        final String[] message = new String[1];
        // This makes up to 200 tries 50 ms apart, about 10 seconds, before the null check fails.
        for (int i = 0; i < 200 && message[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (message[0] == null && w instanceof JDialog && w.isShowing()
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        // The pane must be the first component of the dialog's content pane. The
                        // null check on message keeps a second pane from being handled in the same
                        // pass.
                        JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                        message[0] = String.valueOf(pane.getMessage());
                        List<Component> buttons = new ArrayList<>();
                        collect(pane, buttons);
                        ((AbstractButton) buttons.get(Math.min(button, buttons.size() - 1))).doClick();
                    }
            });
        }
        assertNotNull(message[0], "no message showed");
        return message[0];
    }

    private static void collect(Container c, List<Component> buttons) {
        // Buttons are gathered depth first; the search does not descend into a button.
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton)
                buttons.add(child);
            else if (child instanceof Container)
                collect((Container) child, buttons);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 200 checks run 50 ms apart. The empty invokeAndWait then lets pending events run
        // before the final check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> {
        });
        assertTrue(condition.getAsBoolean(), "timed out");
    }

    /**
     * Every match is collected depth first, then the one at the given index is returned; an index
     * at or past the count throws.
     */
    private static Component find(Container root, Class<?> type, int index) {
        List<Component> found = new ArrayList<>();
        all(root, type, found);
        return found.get(index);
    }

    private static void all(Container root, Class<?> type, List<Component> found) {
        for (Component c : root.getComponents()) {
            // JPasswordField extends JTextField, so it is skipped when text fields are searched
            // for. That keeps the user field at index 0 on the login window.
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                found.add(c);
            if (c instanceof Container)
                all((Container) c, type, found);
        }
    }
}
