package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import belvalio.IniFile;

import obtator.belvalio.JtsSettings;

class ApiServerTest {

    /** ApiOnly of [CalreLor] opens the listener on LocalApiPort (without it none opens), trusting this machine and TrustedIPs. */
    @Test
    void clientOnThisMachineIsAnsweredWithTheServerVersion() throws Exception {
        IniFile ini = new IniFile();
        assertNull(ApiServer.start(ini, null));
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        ini.setBoolean(JtsSettings.IB_GATEWAY_KEY, JtsSettings.API_ONLY_KEY, true);
        ini.setInt(JtsSettings.IB_GATEWAY_KEY, JtsSettings.LOCAL_API_PORT_KEY, port);
        ini.setString(JtsSettings.IB_GATEWAY_KEY, JtsSettings.TRUSTED_IPS_KEY, "10.1.2.3");
        ApiServer server = ApiServer.start(ini, null);
        assertEquals(port, server.getPort());
        assertTrue(server.isTrusted(InetAddress.getByAddress(new byte[] { 10, 1, 2, 3 })));
        assertFalse(server.isTrusted(InetAddress.getByAddress(new byte[] { 10, 1, 2, 4 })));
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
            OutputStream out = socket.getOutputStream();
            out.write("12\u00007\u0000".getBytes("UTF-8"));
            out.flush();
            MessageInput in = new MessageInput(socket.getInputStream());
            FieldReader reader = new FieldReader();
            assertEquals(Integer.toString(OutgoingRequest.SERVER_VERSION), reader.readField(in));
            assertEquals(Integer.toString(ApiServer.SERVER_VERSION), reader.readField(in));
            assertTrue(reader.readField(in).length() > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    void aFieldWithAccentedTextReadsAsSent() throws Exception {
        MessageInput in = new MessageInput(new ByteArrayInputStream("Z\u00fcrich\u0000".getBytes("UTF-8")));
        assertEquals("Z\u00fcrich", new FieldReader().readField(in));
    }
}
