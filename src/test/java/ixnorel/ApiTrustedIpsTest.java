package ixnorel;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import belvalio.ApiSettings;
import belvalio.IniFile;

class ApiTrustedIpsTest {

    /** An address the API page applies to the session's settings is trusted by the running listener; one removed no longer is. */
    @Test
    void theRunningListenerFollowsTheTrustedAddressesApplied() throws Exception {
        ApiSettings settings = new ApiSettings();
        settings.setEnabled(true);
        try (ServerSocket probe = new ServerSocket(0)) {
            settings.m_port = probe.getLocalPort();
        }
        ApiServer server = ApiServer.start(new IniFile(), settings);
        InetAddress remote = InetAddress.getByAddress(new byte[] { 10, 1, 2, 5 });
        try {
            assertFalse(server.isTrusted(remote));
            settings.getTrustedIps().add("10.1.2.5");
            assertTrue(server.isTrusted(remote));
            settings.getTrustedIps().clear();
            assertFalse(server.isTrusted(remote));
        } finally {
            server.stop();
        }
    }
}
