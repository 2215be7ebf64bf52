/*
 * Runs the whole client against a login server started here: each test logs in through the real
 * login window, adds a trading page, and then drives contract lookups, orders and combination
 * definitions, waiting by polling for the asynchronous replies. The ids, prices and account
 * asserted are the values that server answers with. Setup and teardown share the server, the login
 * window and the page through fields. Teardown closes the server first, then logs off, disposes
 * every window and closes the log, so the next test starts without the last one's windows.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import jfix.FixOrderState;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import trader.tab.TabIndexStrategy;

/** Contract lookups and orders from the program's start, answered by the stand-in server started here. */
class ContractsAndOrdersTest {
    /**
     * Owned by the test; closed in stop.
     */
    private LoginServer server;
    private ScanOwner login;
    private AccountInfo page;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // Port 0 is passed and the port in use is read back with getPort after start, so the
        // launcher's peer argument points at this server.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The first argument is the per-test temporary directory.
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        // The login window is built, filled and submitted on the event thread; find skips password
        // fields when asked for a text field, so the user name and the password go to different
        // boxes.
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) find(login, JTextField.class)).setText("trader");
            ((JPasswordField) find(login, JPasswordField.class)).setText("trader1");
            ((JButton) find(login, JButton.class)).doClick();
        });
        // Login completes asynchronously; the tests go on only once a started context with a main
        // frame exists and the login window has closed.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible());
        SwingUtilities.invokeAndWait(() -> {
            // The page is created and added on the event thread, like the other Swing work here.
            page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            AppContext.getInstance().getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
        });
    }

    @AfterEach
    void stop() throws Exception {
        // The server is closed before logging off.
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            if (AppContext.hasInstance())
                AppContext.getInstance().logOff();
            // Listeners are removed first so the windowClosed event that dispose fires reaches
            // none of them.
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        // The log is closed last, after the windows that may still write to it are gone.
        obtator.jutils.AppLog.close();
    }

    /** Types the symbol into a new row, as the user does, and waits for the row's contract; null when none comes. */
    private Contract2 type(final String symbol) throws Exception {
        // The new row goes at the current end, so its index is the row count before the insert.
        final int row = page.getRowCount();
        SwingUtilities.invokeAndWait(() -> {
            page.insertRows(row, "", true);
            page.getUnderlyingModel().setUnderlying(symbol, page.getRow(row));
        });
        // Polls until the row has a contract snapshot, then reads that snapshot.
        waitFor(() -> page.getRow(row).getSnapshot() != null);
        return page.getRow(row).getSnapshot();
    }

    /**
     * Side uses FIX codes, '1' buy and '2' sell; callers pass a limit of 0 for market orders.
     */
    private static Order order(Contract2 contract, char side, int quantity, jibtypes.OrderType type, double limit) {
        Order order = new Order();
        order.setContract(contract);
        order.setSide(side);
        order.setQuantity(quantity);
        order.applySettings(type);
        order.setLimitPrice(limit);
        return order;
    }

    @Test
    void aTypedSymbolBecomesItsContractsRowAndAMarketOrderOnItFills() throws Exception {
        // The typed symbol resolves to id 1001 routed to SMART.
        Contract2 ibm = type("IBM");
        assertEquals(1001, ibm.getConid());
        assertEquals("SMART", ibm.getExchange());
        final Order order = order(ibm, '1', 100, jibtypes.OrderType.MARKET, 0);
        transmit(order);
        waitFor(() -> order.getState() == FixOrderState.FILLED);
        assertEquals(100, order.getFilled());
        java.util.List all = AppContext.getInstance().getExecutions().getAll();
        // The newest execution is taken as this order's fill and checked against it by order
        // reference.
        talrenex.ExecReportElement fill = (talrenex.ExecReportElement) all.get(all.size() - 1);
        assertEquals(order.id(), fill.getOrderRef());
        assertEquals(150.30, fill.getPrice(), 1e-9);
        assertEquals("DU100001", fill.getAccount());
        // The fill price equals the last trade the server's market now shows for 1001.
        assertEquals(150.30, server.getMarket().quote(1001).last, 1e-9);
    }

    @Test
    void anOptionLookupTakesEveryOptionOfTheSymbolOnce() throws Exception {
        final java.util.List taken = new java.util.ArrayList();
        jfix.SecDefRequest query = new jfix.SecDefRequest();
        query.setSymbol("IBM");
        query.setSecType(jfix.OrderType.OPTION);
        // The callback runs once per definition the server sends, each time with a response whose
        // first definition is the one just sent.
        AppContext.getInstance().getContractService().request(query, (response, client, window) -> {
            jsecdef.SecDef definition = (jsecdef.SecDef) response.getDefinitions().get(0);
            taken.add(definition.getConid());
            // as the chain's callers do: the definition's contract, which the cache looks up again
            client.getContractCache().lookup(definition);
        });
        waitFor(() -> taken.size() == 6);
        // After six have arrived, the pause leaves time for any duplicate to come in and break the
        // exact list below.
        Thread.sleep(200);
        assertEquals(java.util.Arrays.asList(4001, 4002, 4003, 4004, 4005, 4006), taken);
    }

    @Test
    void editModelOnAnOptionShowsTheUnderlyingItsDefinitionNames() throws Exception {
        final Contract2[] option = new Contract2[1];
        jfix.SecDefRequest query = new jfix.SecDefRequest();
        query.setSymbol("IBM");
        query.setSecType(jfix.OrderType.OPTION);
        AppContext.getInstance().getContractService().request(query, (response, client, window) -> {
            // Each definition goes through the contract cache; only option 4001 is kept.
            Contract2 contract = client.getContractCache().lookup((jsecdef.SecDef) response.getDefinitions().get(0));
            if (contract.getConid() == 4001)
                option[0] = contract;
        });
        waitFor(() -> option[0] != null);
        // The option's definition names underlying 1001, a local symbol and a primary exchange.
        assertEquals(1001, option[0].getUnderlyingConid());
        assertEquals("IBM   270115C00140000", option[0].getLocalSymbol());
        assertEquals("CBOE", option[0].getPrimaryExchange());
        // Applies the edit model to a selection holding just the option, on the event thread.
        SwingUtilities.invokeAndWait(() -> ((TradingHotkeys) AppContext.getMainFrame().getHotkey())
                .applyEditModel(new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(option[0], null) }));
        // the navigator's model holds the underlying, which the option now holds too
        waitFor(() -> com.ib.nia.omed.model.control.ControlHub.getInstance().findUnderlying(new com.ib.jolt.ref.contract.ContractID(1001)) != null);
        assertEquals("IBM", option[0].getUnderlying().getSymbol());
    }

    @Test
    void aLimitOrderAwayFromThePriceWorksUntilCancelledAndAnUnknownAccountIsRefused() throws Exception {
        Contract2 ibm = type("IBM");
        // A buy limit at 140 does not fill, so the order rests in state NEW.
        final Order limit = order(ibm, '1', 10, jibtypes.OrderType.LIMIT, 140);
        transmit(limit);
        waitFor(() -> limit.getState() == FixOrderState.NEW);
        // cancel must report success, and once cancelled the order leaves the order book.
        assertTrue(limit.cancel());
        waitFor(() -> limit.getState() == FixOrderState.CANCELLED);
        assertFalse(AppContext.getInstance().getOrderBook().getAll().contains(limit));

        final Order other = order(ibm, '2', 10, jibtypes.OrderType.MARKET, 0);
        // An account the server does not know makes it reject the order, with the account in the
        // status text.
        other.setAccount("DU999");
        transmit(other);
        waitFor(() -> other.getState() == FixOrderState.REJECTED);
        assertEquals("Unknown account DU999", other.status());
    }

    @Test
    void aContractAskedByIdAtAnExchangeOfItsListComesAtThatExchangeElseAtItsOwn() throws Exception {
        // Synchronized because replies come in off the test thread; before counts entries so each
        // wait is for the new reply.
        final java.util.List exchanges = java.util.Collections.synchronizedList(new java.util.ArrayList());
        for (final String asked : new String[] { "NYSE", "CBOE" }) {
            final int before = exchanges.size();
            // Asks for contract 1001 at each exchange in turn: NYSE comes back as NYSE, CBOE comes
            // back as SMART.
            SwingUtilities.invokeAndWait(() -> AppContext.getInstance().getContractService().requestSecDef(1001, asked, "Test",
                    (response, client, window) -> exchanges.add(((jsecdef.SecDef) response.getDefinitions().get(0)).getExchange())));
            waitFor(() -> exchanges.size() > before);
        }
        assertEquals(java.util.Arrays.asList("NYSE", "SMART"), exchanges);
    }

    @Test
    void aCombinationOfKnownLegsIsDefinedAndOneOfAnUnknownLegIsRefused() throws Exception {
        final java.util.List heard = java.util.Collections.synchronizedList(new java.util.ArrayList());
        // The two leg strings differ only in their second leg, 4003 against 9999.
        for (final String legs : new String[] { "4001/1,4003/-1", "4001/1,9999/-1" }) {
            final int before = heard.size();
            SwingUtilities.invokeAndWait(() -> new jalrorio.ComboSecDefRequest(new jalrorio.ComboSecDefListener() {
                public void process(jsecdef.SecDef content, jalrorio.ComboDefinition def) {
                    // Records the definition as its FIX security type code and id, so the known
                    // legs give "BAG 900001".
                    heard.add(content.getSecType().fixCode() + " " + content.getConid());
                }

                public void rejected() {
                    heard.add("rejected");
                }
            }, new jfix.ComboKey(legs), null, AppContext.getInstance(), null).send());
            waitFor(() -> heard.size() > before);
        }
        assertEquals(java.util.Arrays.asList("BAG 900001", "rejected"), heard);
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

    /**
     * Polls up to 400 times at 50 ms, about 20 seconds; the empty event-thread task then lets
     * pending Swing work finish before the last check, which fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> {
        });
        assertTrue(condition.getAsBoolean(), "timed out");
    }

    /**
     * Depth-first search for the first component of the type; since JPasswordField extends
     * JTextField, a text field search skips password fields.
     */
    private static java.awt.Component find(java.awt.Container root, Class type) {
        for (java.awt.Component c : root.getComponents()) {
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                return c;
            if (c instanceof java.awt.Container) {
                java.awt.Component inner = find((java.awt.Container) c, type);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }
}
