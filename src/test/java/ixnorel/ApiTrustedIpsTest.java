package ixnorel;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.ApiSettings;

import jclient.AppContext;
import jclient.AppContextTest;

class ApiTrustedIpsTest {

    /** The session start opens the listener its API settings enable; it trusts the addresses the API page applies, as they stand, and log-off closes it. */
    @Test
    void theRunningListenerFollowsTheTrustedAddressesApplied() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        ApiSettings settings = context.getSettings().getApiSettings();
        settings.setEnabled(true);
        try (ServerSocket probe = new ServerSocket(0)) {
            settings.m_port = probe.getLocalPort();
        }
        SwingUtilities.invokeAndWait(context::start);
        ApiServer server = context.getApiServer();
        InetAddress remote = InetAddress.getByAddress(new byte[] { 10, 1, 2, 5 });
        assertFalse(server.isTrusted(remote));
        settings.getTrustedIps().add("10.1.2.5");
        assertTrue(server.isTrusted(remote));
        settings.getTrustedIps().clear();
        assertFalse(server.isTrusted(remote));
        SwingUtilities.invokeAndWait(context::logOff);
        assertNull(context.getApiServer());
        // the port is free once the listener's accept thread, woken by the close, lets it go
        for (int tries = 0; ; tries++) {
            try {
                new ServerSocket(settings.m_port).close();
                break;
            } catch (java.net.BindException e) {
                if (tries == 40)
                    throw e;
                Thread.sleep(50);
            }
        }
    }
}
