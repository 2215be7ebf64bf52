/*
 * Starts a LoginServer from a users file and launches the program against its port. It logs in by
 * filling the login window's fields and clicking its button. Each test calls checkMargin on an
 * order on the event thread and polls the open windows for the OrderConfirmDialog that shows. The
 * first test reads the summary panel's amount fields and then transmits the order. The second test
 * uses an unknown conid and expects the refusal text in a label, with Transmit disabled. Teardown
 * closes the server and every window, removing the login window's listeners before disposing it.
 */
package trader.order.confirm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.AppContext;
import jclient.Contract2;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.Order;

import loginserver.LoginServer;

import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;
import obtator.teltelio.ScanOwner;

/**
 * Check margin on an order, logged in to the stand-in server: the order confirmation shows the margins and
 * commission the server's what-if answer gives, and Transmit sends the order; a what-if the server refuses shows
 * its reason and the order cannot be transmitted from the dialog.
 */
class MarginCheckTest {
    /**
     * One server per test, started in logIn and closed in stop.
     */
    private LoginServer server;
    /**
     * The login window, kept so stop can remove its listeners before disposing it.
     */
    private ScanOwner window;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The arguments give the program a fresh temporary directory per test and the address of
        // the server just started.
        LaunchContext context = Launcher.start(new String[] {dir.toString(), "peer=localhost:" + server.getPort()});
        final LoginModel model = LoginUtils.createLoginModel(context.getLoginSettings(), context.getSettings());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // find(…, true) skips the JPasswordField, itself a JTextField, so the user name
                // goes into the plain field; the first button found is clicked to log in.
                window = new ScanOwner(model, false);
                window.setVisible(true);
                ((JTextField) find(window, JTextField.class, true)).setText("trader");
                ((JPasswordField) find(window, JPasswordField.class, false)).setText("trader1");
                ((javax.swing.JButton) find(window, javax.swing.JButton.class, false)).doClick();
            }
        });
        // Polls up to 200 times, 100 ms apart (about 20 seconds), until the context exists, is
        // started and connected, and the main frame is visible; the assertion below fails if the
        // wait runs out.
        for (int i = 0; i < 200 && !(AppContext.hasInstance() && AppContext.isStarted() && AppContext.getInstance().isConnected()
                && AppContext.getMainFrame() != null && AppContext.getMainFrame().isVisible()); i++)
            Thread.sleep(100);
        assertTrue(AppContext.getInstance().isConnected());
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Splash.closeSplash();
                // Every other displayable window is disposed, including the main frame and any
                // dialog a test left open.
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    if (windows[i] != window && windows[i].isDisplayable())
                        windows[i].dispose();
                // Listeners are removed first so none of them reacts to the login window being
                // disposed.
                java.awt.event.WindowListener[] listeners = window.getWindowListeners();
                for (int i = 0; i < listeners.length; i++)
                    window.removeWindowListener(listeners[i]);
                window.dispose();
            }
        });
        // The log is closed only after the windows are gone.
        AppLog.close();
    }

    /** An order to buy the contract, unpriced, as a page's Buy makes one. */
    private static Order buy(int conid, String symbol, int quantity) {
        Contract2 contract = new Contract2();
        contract.setConid(conid);
        contract.setSymbol(symbol);
        contract.setExchange("SMART");
        Order order = new Order();
        order.setContract(contract);
        order.setSide('1');
        order.setQuantity(quantity);
        return order;
    }

    /** Check margin on the order, as the order menu's item does; the confirmation that opens. */
    private static OrderConfirmDialog checkMargin(final Order order) throws Exception {
        // invokeLater does not wait for checkMargin, so the test thread is free to poll for the
        // dialog while the event thread shows it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                AppContext.getInstance().getOrderService().checkMargin(order);
            }
        });
        // Up to 100 tries 100 ms apart; null if no OrderConfirmDialog is showing by then.
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++)
                if (windows[w] instanceof OrderConfirmDialog && windows[w].isShowing())
                    return (OrderConfirmDialog) windows[w];
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Reads the text of the index-th AmountField on the event thread, counting fields in the
     * depth-first order collect produces.
     */
    private static String text(final Container panel, final int index) throws Exception {
        final String[] text = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                text[0] = ((JTextComponent) fields(panel)[index]).getText();
            }
        });
        return text[0];
    }

    private static Component[] fields(Container panel) {
        java.util.List found = new java.util.ArrayList();
        collect(panel, found);
        return (Component[]) found.toArray(new Component[0]);
    }

    /**
     * Depth-first: a field is added before anything inside it, so indices follow the component
     * tree's order.
     */
    private static void collect(Container root, java.util.List found) {
        for (Component c : root.getComponents()) {
            if (c instanceof AmountField)
                found.add(c);
            if (c instanceof Container)
                collect((Container) c, found);
        }
    }

    @Test
    void theConfirmationShowsTheServersMarginsAndTransmitSendsTheOrder() throws Exception {
        Order order = buy(1001, "IBM", 100);
        OrderConfirmDialog dialog = checkMargin(order);
        assertNotNull(dialog, "the order confirmation opens");
        SummaryPanel summary = OrderConfirmDialog.summaryPanelOf(dialog);
        // Waits up to 10 seconds for the first amount to fill in, since it arrives after the
        // server's what-if answer.
        for (int i = 0; i < 100 && !text(summary, 0).startsWith("7515"); i++)
            Thread.sleep(100);
        // 100 shares at the ask (150.30): 15030 of value, 50% initial and 25% maintenance margin, the account's cash
        assertEquals("7515.00 USD", text(summary, 0));
        // Index 0 is 15030 × 0.50 = 7515.00 and index 1 is 15030 × 0.25 = 3757.50; index 2 is the
        // cash.
        assertEquals("3757.50 USD", text(summary, 1));
        assertEquals("100000.00 USD", text(summary, 2));
        // Only the commission's leading digit is checked.
        assertTrue(text(OrderConfirmDialog.leftPanelOf(dialog), 1).startsWith("1"), "the estimated commission");
        // Checked before the click, so the transmitted state seen later comes from the Transmit
        // button.
        assertFalse(order.isTransmitted());
        final OrderConfirmDialog shown = dialog;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                shown.getTransmitButton().doClick();
            }
        });
        // Waits up to 5 seconds for the order to be sent.
        for (int i = 0; i < 50 && !order.isTransmitted(); i++)
            Thread.sleep(100);
        assertTrue(order.isTransmitted());
        assertFalse(dialog.isShowing());
    }

    @Test
    void aRefusedWhatIfShowsItsReasonAndTheOrderCannotBeTransmitted() throws Exception {
        // The server refuses this conid with the reason "Unknown contract 9999".
        Order order = buy(9999, "NONE", 10);
        final OrderConfirmDialog dialog = checkMargin(order);
        assertNotNull(dialog);
        // Waits up to 10 seconds while Transmit is still enabled; the refusal disables it.
        for (int i = 0; i < 100 && dialog.getTransmitButton().isEnabled(); i++)
            Thread.sleep(100);
        assertFalse(dialog.getTransmitButton().isEnabled());
        final String[] shown = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                shown[0] = labels(dialog);
            }
        });
        assertTrue(shown[0].contains("Unknown contract 9999"), shown[0]);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dialog.dispose();
            }
        });
        // Closing the dialog does not transmit the order.
        assertFalse(order.isTransmitted());
    }

    /**
     * Joins the text of every JLabel in the tree, one per line, depth-first.
     */
    private static String labels(Container root) {
        StringBuilder sb = new StringBuilder();
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel)
                sb.append(((JLabel) c).getText()).append('\n');
            if (c instanceof Container)
                sb.append(labels((Container) c));
        }
        return sb.toString();
    }

    /**
     * Returns the first component of the type in depth-first order, or null. With plainText set,
     * password fields are passed over, though their children are still searched.
     */
    private static Component find(Container root, Class type, boolean plainText) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && !(plainText && c instanceof JPasswordField))
                return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type, plainText);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
