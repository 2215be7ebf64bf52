package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvalio.IniFile;

import obtator.belvalio.JtsSettings;

class ApiServerTest {

    /** ApiOnly of [CalreLor] opens the listener on LocalApiPort; without it none opens. */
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
        ApiServer server = ApiServer.start(ini, null);
        assertEquals(port, server.getPort());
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
    void onlyLoopbackAndTrustedAddressesAreAccepted() throws Exception {
        ApiServer server = new ApiServer(0, Arrays.asList(new String[] { "10.1.2.3" }));
        try {
            assertTrue(server.isTrusted(InetAddress.getLoopbackAddress()));
            assertTrue(server.isTrusted(InetAddress.getByAddress(new byte[] { 10, 1, 2, 3 })));
            assertFalse(server.isTrusted(InetAddress.getByAddress(new byte[] { 10, 1, 2, 4 })));
        } finally {
            server.stop();
        }
    }

    @Test
    void fieldsAreZeroTerminatedAndEmptyFieldsReadAsNull() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new OutgoingRequest(OutgoingRequest.ERROR).add(5).add((String) null).add(Double.MAX_VALUE).add(true)
                .write(bytes);
        MessageInput in = new MessageInput(new ByteArrayInputStream(bytes.toByteArray()));
        FieldReader reader = new FieldReader();
        assertEquals("2", reader.readField(in));
        assertEquals("5", reader.readField(in));
        assertNull(reader.readField(in));
        assertNull(reader.readField(in));
        assertEquals("1", reader.readField(in));
        assertThrows(EOFException.class, () -> reader.readField(in));
    }

    @Test
    void changeDetectorsCompareWithTheLastValuesTheyAccepted() {
        ChangeDetector exact = new GreeksChangeDetector();
        assertTrue(exact.hasChanged(1, 2, 3, 4, 5, 6, 7, 8));
        assertFalse(exact.hasChanged(1, 2, 3, 4, 5, 6, 7, 8));
        assertTrue(exact.hasChanged(1, 2, 3, 4, 5, 6, 7, 8.001));

        ChangeDetector basisPoints = new BasisPointsChangeDetector();
        assertTrue(basisPoints.hasChanged(100, 1, 1, 1, 1, 1, 1, 1));
        // 0.005 on 100 is half a basis point: no change, and the old values stay the reference
        assertFalse(basisPoints.hasChanged(100.005, 1, 1, 1, 1, 1, 1, 1));
        assertTrue(basisPoints.hasChanged(100.01, 1, 1, 1, 1, 1, 1, 1));
        assertTrue(basisPoints.hasChanged(100.01, 1, 1, 1, 1, 1, 1, Double.MAX_VALUE));
    }

    @Test
    void snapshotIsCompleteOnlyOnceEverySnapshotTickWasSent() {
        int flags = 0;
        for (int i = 0; i < TickFlags.SNAPSHOT_TICKS.length - 1; i++) {
            flags |= TickFlags.flagFor(TickFlags.SNAPSHOT_TICKS[i]);
        }
        assertFalse(TickFlags.isComplete(flags, null));
        flags |= TickFlags.flagFor(TickFlags.SNAPSHOT_TICKS[TickFlags.SNAPSHOT_TICKS.length - 1]);
        assertTrue(TickFlags.isComplete(flags, null));
        assertEquals(0, TickFlags.flagFor(-1));
    }
}
