/*
 * Drives the workstation's local API end to end. Before each test a login server is started from a
 * users file, and a jts.ini in a temporary directory points the app at it in API-only mode on a
 * free port. The login window is then filled in and submitted on the event thread. Each test talks
 * to the listener through ApiTestClient and checks the replies against the app's contract cache or
 * the login server's market. Afterwards the session is logged off, windows are disposed, and the
 * server and app log are closed.
 */
package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;
import loginserver.LoginServer;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

/** An API client of the workstation, logged in against the stand-in started here, with no page rows. */
class ApiClientJobsTest {
    private LoginServer server;
    private ScanOwner login;
    private int apiPort;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // Port 0 lets the login server pick any free port, which is read back later with getPort.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // Binding port 0 and closing the socket at once yields a free port number for the API
        // listener.
        try (ServerSocket free = new ServerSocket(0)) {
            apiPort = free.getLocalPort();
        }
        try (FileWriter ini = new FileWriter(dir.resolve("jts.ini").toFile())) {
            // Peer aims the app at the login server; ApiOnly and LocalApiPort open the API
            // listener on the chosen port.
            ini.write("[Communication]\nPeer=localhost:" + server.getPort() + "\n[CalreLor]\nApiOnly=true\nLocalApiPort=" + apiPort + "\n");
        }
        LaunchContext launch = Launcher.start(new String[] { dir.toString() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) find(login, JTextField.class)).setText("trader");
            ((JPasswordField) find(login, JPasswordField.class)).setText("trader1");
            ((JButton) find(login, JButton.class)).doClick();
        });
        // Polls every 100 ms, at most 300 times (about 30 seconds), until the context exists, has
        // started and the login window has closed; it asserts nothing if time runs out.
        for (int i = 0; i < 300 && !(AppContext.hasInstance() && AppContext.isStarted() && !login.isVisible()); i++)
            Thread.sleep(100);
    }

    @AfterEach
    void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getInstance().logOff();
            // Listeners are removed first so that disposing the login window runs none of its
            // window handlers.
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        server.close();
        obtator.jutils.AppLog.close();
    }

    @Test
    void marketDataOfAContractNoRowFollowsGetsTheQuoteAndFollowsAFill() throws Exception {
        try (ApiTestClient client = new ApiTestClient("localhost", apiPort, null, 5)) {
            client.send(ApiTestClient.message(1, 1, new Object[] { "21" }, ApiTestClient.contract("MSFT", "STK"), new Object[] { "0" }));
            awaitPrices(client, "21", 410.4, 410.6, 410.5);
            client.send(ApiTestClient.message(3, 1, new Object[] { "31" }, ApiTestClient.contract("MSFT", "STK"),
                    new Object[] { "BUY", "100", "MKT", "", "", "" }));
            // The market fill moves the login server's quote for conid 1003, the MSFT contract
            // here; polling until last leaves 410.5 gives the new prices the subscription must
            // then deliver.
            loginserver.Market.Quote quote;
            do {
                Thread.sleep(50);
                quote = server.getMarket().quote(1003);
            } while (quote.last == 410.5);
            awaitPrices(client, "21", quote.bid, quote.ask, quote.last);
        }
    }

    @Test
    void anOrderByTheIdOfAContractNotYetLookedUpFills() throws Exception {
        // The order names only conid 3001, which the cache does not hold yet, so the server must
        // look the contract up itself.
        assertNull(AppContext.getInstance().getContractCache().getContract(3001));
        try (ApiTestClient client = new ApiTestClient("localhost", apiPort, null, 6)) {
            client.send(ApiTestClient.message(3, 1, new Object[] { "41" },
                    new Object[] { "3001", "", "", "", "", "", "", "", "" }, new Object[] { "BUY", "2", "MKT", "", "", "" }));
            List status = null;
            List execution = null;
            // Status and execution may arrive in any order; the loop has no bound of its own and
            // ends on the client's 10 second read timeout if either never comes.
            while (status == null || execution == null) {
                List message = client.read();
                if ("11".equals(message.get(0)) && "Filled".equals(message.get(2)))
                    status = message;
                else if ("15".equals(message.get(0)))
                    execution = message;
            }
            assertEquals("41", status.get(1));
            assertEquals("2", status.get(3));
            assertEquals("41", execution.get(2));
            assertEquals("3001", execution.get(3));
            // The symbol ES comes from the lookup of conid 3001, not from the request, whose other
            // contract fields are empty.
            assertEquals("ES", execution.get(4));
        }
    }

    @Test
    void cancellingMarketDataEndsTheSessionsSubscriptionAndANewRequestFollowsAgain() throws Exception {
        try (ApiTestClient client = new ApiTestClient("localhost", apiPort, null, 7)) {
            client.send(ApiTestClient.message(1, 1, new Object[] { "51" }, ApiTestClient.contract("AAPL", "STK"), new Object[] { "0" }));
            awaitPrices(client, "51", 190.05, 190.15, 190.1);
            jclient.MarketData record = AppContext.getInstance().getContractCache().getContract(1002).getMarketData();
            client.send(new Object[] { "6", "1", "51" });
            for (int i = 0; i < 100 && record.isRegularSubscribed(); i++)
                Thread.sleep(100);
            assertFalse(record.isRegularSubscribed());
            // A new ticker id for the same contract must subscribe the same cached market data
            // record again.
            client.send(ApiTestClient.message(1, 1, new Object[] { "52" }, ApiTestClient.contract("AAPL", "STK"), new Object[] { "0" }));
            for (int i = 0; i < 100 && !record.isRegularSubscribed(); i++)
                Thread.sleep(100);
            assertTrue(record.isRegularSubscribed());
        }
    }

    @Test
    void aSnapshotWaitsForTheFirstQuoteSendsItOnceAndEnds() throws Exception {
        try (ApiTestClient client = new ApiTestClient("localhost", apiPort, null, 8)) {
            client.send(ApiTestClient.message(1, 1, new Object[] { "61" }, ApiTestClient.contract("MSFT", "STK"), new Object[] { "1" }));
            List prices = client.await(OutgoingRequest.TICK_PRICE);
            assertEquals("61", prices.get(1));
            assertTrue(near(prices.get(2), 410.4) && near(prices.get(3), 410.6) && near(prices.get(4), 410.5));
            jclient.MarketData record = AppContext.getInstance().getContractCache().getContract(1003).getMarketData();
            // A snapshot drops its subscription by itself, with no cancel sent.
            for (int i = 0; i < 100 && record.isRegularSubscribed(); i++)
                Thread.sleep(100);
            assertFalse(record.isRegularSubscribed());
            client.send(ApiTestClient.message(9, 1, new Object[] { "62" }, ApiTestClient.contract("MSFT", "STK"), null));
            // The first message after the contract request is its contract data, so no further
            // prices followed the snapshot.
            assertEquals(String.valueOf(OutgoingRequest.CONTRACT_DATA), client.read().get(0));
        }
    }

    /** Waits for the ticker's prices message with that bid, ask and last. */
    private static void awaitPrices(ApiTestClient client, String tickerId, double bid, double ask, double last) throws Exception {
        List prices;
        do {
            // Tick messages for other tickers or with older prices are skipped; only the socket's
            // read timeout ends a wait that never matches.
            prices = client.await(OutgoingRequest.TICK_PRICE);
        } while (!(tickerId.equals(prices.get(1)) && near(prices.get(2), bid) && near(prices.get(3), ask) && near(prices.get(4), last)));
    }

    private static boolean near(Object field, double value) {
        // The field is text; a non-numeric one throws NumberFormatException.
        return Math.abs(Double.parseDouble((String) field) - value) < 1e-6;
    }

    private static Component find(Container root, Class type) {
        for (Component c : root.getComponents()) {
            // The search is depth-first, and the first match in component order wins; a
            // JPasswordField is a JTextField subclass, so it is skipped when text fields are
            // sought, which keeps user name and password apart.
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
