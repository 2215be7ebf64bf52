/*
 * Runs the gateway end to end in one test. It starts a local LoginServer and writes a jts.ini in a
 * temporary directory that points the gateway at it. It launches in gateway mode, fills and
 * submits the login dialog on the Swing event thread, and polls until a session exists and the API
 * port is up. An ApiTestClient then sends requests and matches replies by the type in their first
 * field. stop tears down the windows, gateway mode, the server and the log after each run.
 */
package calrelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.IniFile;
import ixnorel.ApiTestClient;
import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;
import loginserver.LoginServer;
import obtator.ji18n.Language2;
import obtator.jutils.AppLog;
import obtator.torviria.GatewayMode;

/**
 * The gateway from its start against the stand-in, as a user runs it, and an API client of it:
 * contract details, orders with their status and executions, open orders, a cancel, and a refused
 * address.
 */
class GatewayApiTest {
    /**
     * Created inside the test so that it can take a free port; stop closes it.
     */
    private LoginServer server;

    /**
     * Runs after each test. The gateway and its windows are closed on the event thread before
     * gateway mode, the server and the log are shut down. The null check covers a run that failed
     * before the main window existed.
     */
    @AfterEach
    void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            GatewayAdapter.shutdown();
            if (GatewayAdapter.getMainWindow() != null) {
                GatewayAdapter.getLoginDialog().dispose();
                GatewayAdapter.getMainWindow().dispose();
            }
        });
        // Turned off again so that later tests in the same JVM run outside gateway mode.
        GatewayMode.setEnabled(false);
        server.close();
        AppLog.close();
    }

    @Test
    void anApiClientOfTheGatewayGetsContractsAndOrdersFilledAndCancelled(@TempDir Path dir) throws Exception {
        // a session another test left logged in would take this login's hand-over (its executions, say)
        SwingUtilities.invokeAndWait(() -> {
            if (AppContext.hasInstance())
                AppContext.getInstance().logOff();
        });
        // Port 0 lets the system pick a port, which the ini's Peer entry reads back through
        // getPort().
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        int apiPort;
        // Binding port 0 and closing the socket yields a port number that is free at that moment,
        // for the gateway's API server.
        try (ServerSocket free = new ServerSocket(0)) {
            apiPort = free.getLocalPort();
        }
        try (FileWriter ini = new FileWriter(dir.resolve("jts.ini").toFile())) {
            ini.write("[Communication]\nPeer=localhost:" + server.getPort() + "\n[CalreLor]\nApiOnly=true\nLocalApiPort=" + apiPort + "\n");
        }
        // the settings file's name is fixed when its class loads: the other tests' sessions keep tws.xml
        Class.forName("belvalio.Settings");
        // Enabled only after Settings has loaded, and reset in stop.
        GatewayMode.setEnabled(true);
        // The temporary directory is the only argument, so the jts.ini written there is the one
        // that is read.
        final LaunchContext launch = Launcher.start(new String[] { dir.toString() });
        SwingUtilities.invokeAndWait(() -> {
            // Starting the gateway and driving its dialog happen in one event-thread task, so the
            // dialog exists before its fields are looked up.
            new GatewayStarter(new GatewayOwner(), IniFile.getDefault(), launch.getProperties()).run();
            LoginSettingsDialog dialog = GatewayAdapter.getLoginDialog();
            dialog.setVisible(true);
            ((JTextField) find(dialog, JTextField.class).get(0)).setText("trader");
            JPasswordField password = (JPasswordField) find(dialog, JPasswordField.class).get(0);
            password.setText("trader1");
            // the key typed last, as the user's typing tells the dialog
            password.dispatchEvent(new KeyEvent(password, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_1, '1'));
            // The button is matched on its localized Log_In text rather than on a fixed string.
            for (Object button : find(dialog, AbstractButton.class))
                if (Language2.get("Log_In").equals(((AbstractButton) button).getText()))
                    ((AbstractButton) button).doClick();
        });
        // Polls at most 200 times every 100 ms, about 20 s. The loop ends once there is a session
        // and the API value equals the chosen port, and the asserts below name whichever part did
        // not come.
        for (int i = 0; i < 200 && !(GatewayAdapter.getActiveSession() != null && GatewayAdapter.getIntValue() == apiPort); i++)
            Thread.sleep(100);
        assertTrue(GatewayAdapter.getMainWindow().isVisible(), "the gateway's window shows");
        assertEquals(apiPort, GatewayAdapter.getIntValue(), "its API server listens");

        // The client is closed before the refused-address check, so that check opens a fresh
        // connection.
        try (ApiTestClient client = new ApiTestClient("localhost", apiPort, null, 3)) {
            client.send(ApiTestClient.message(9, 1, new Object[] { "1" }, ApiTestClient.contract("IBM", "STK"), null));
            List details = client.await(13);
            // Field 2 of the details reply must carry 1001.
            assertEquals("1001", details.get(2));

            client.send(ApiTestClient.message(3, 1, new Object[] { "11" }, ApiTestClient.contract("IBM", "STK"),
                    new Object[] { "BUY", "100", "MKT", "", "", "" }));
            // the fill's status and its execution, which may come in either order
            List status = null;
            List execution = null;
            // Reads raw messages until both kinds have been seen. A type-11 message counts only
            // once field 2 says Filled, so earlier statuses of the order are skipped.
            while (status == null || execution == null) {
                List message = client.read();
                if ("11".equals(message.get(0)) && "Filled".equals(message.get(2)))
                    status = message;
                else if ("15".equals(message.get(0)))
                    execution = message;
            }
            // Reading the fields: status field 3 is the filled quantity. The execution carries
            // order id 11 at index 2, and side and quantity at indexes 11 and 12.
            assertEquals("100", status.get(3));
            assertEquals("11", execution.get(2));
            assertEquals("BUY", execution.get(11));
            assertEquals("100", execution.get(12));

            // a limit far below the market stays working until it is cancelled
            client.send(ApiTestClient.message(3, 1, new Object[] { "12" }, ApiTestClient.contract("IBM", "STK"),
                    new Object[] { "BUY", "10", "LMT", "1", "", "" }));
            // Waits for order 12 to reach New, so it is working before the open orders are
            // requested.
            do {
                status = client.await(11);
            } while (!"New".equals(status.get(2)));
            client.send(new Object[] { "5", "1" });
            List open = client.await(14);
            // The open-order reply has the order id in field 1 and the order type in field 9.
            assertEquals("12", open.get(1));
            assertEquals("LMT", open.get(9));
            // The type-3 reply is awaited before the cancel is sent.
            client.await(3);
            client.send(new Object[] { "4", "1", "12" });
            do {
                status = client.await(11);
            } while (!"12".equals(status.get(1)) || !"Cancelled".equals(status.get(2)));

            client.send(new Object[] { "7", "1", "1", "" });
            List value;
            // Account values arrive one per message; only NetLiquidation is checked, and its field
            // 4 must be DU100001.
            do {
                value = client.await(17);
            } while (!"NetLiquidation".equals(value.get(1)));
            assertEquals("DU100001", value.get(4));
        }

        // Without a non-loopback IPv4 address the refusal check is skipped.
        InetAddress outside = outsideAddress();
        if (outside != null)
            assertThrows(EOFException.class, () -> new ApiTestClient(outside.getHostAddress(), apiPort, outside, 4),
                    "an address that is not trusted is refused");
    }

    /** An address of this machine that is not the loopback; null when it has none. */
    private static InetAddress outsideAddress() throws Exception {
        // Returns the first IPv4, non-loopback address found on an interface that is up, in
        // enumeration order. isUp is checked per address, inside the inner loop.
        for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress address : Collections.list(net.getInetAddresses()))
                if (net.isUp() && !address.isLoopbackAddress() && address instanceof Inet4Address)
                    return address;
        return null;
    }

    /**
     * A depth-first walk of the component tree that collects matches in visiting order.
     * JPasswordField extends JTextField, so password fields are left out when text fields are
     * wanted.
     */
    private static List find(Container root, Class type) {
        List found = new ArrayList();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                found.add(c);
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }
}
