/*
 * Drives AuthDispatcher over a pipe: each test writes framed server messages into a
 * PipedOutputStream, the dispatcher's reader thread parses them, and the owner's overridden
 * callbacks turn each outcome into a string on a blocking queue. Outgoing bytes collect in a
 * shared buffer, so the tests can check what the dispatcher answered and in which order. A frame
 * is the literal four-byte header, then the length bytes from LengthCodec, then the body.
 */
package obtator.teltelio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginModel;
import obtator.jconnection.ConnectionEndpoint;

/**
 * How the dispatcher reads the server's frames and what it reports to its owner.
 */
class AuthDispatcherTest {
    /**
     * Callback outcomes in arrival order, read back one at a time by next().
     */
    private final BlockingQueue<String> events = new ArrayBlockingQueue<String>(10);
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private PipedOutputStream server;

    @BeforeEach
    void start() throws Exception {
        // The large pipe buffer lets a test write whole frames without blocking while the reader
        // thread drains them.
        final PipedInputStream input = new PipedInputStream(65536);
        server = new PipedOutputStream(input);
        ConnectionEndpoint endpoint = new ConnectionEndpoint() {
            public InputStream getInput() {
                return input;
            }

            public void write(byte[] data, int offset, int length) {
                sent.write(data, offset, length);
            }
        };
        LoginModel model = new LoginModel(new DefaultLoginSettings(), "trader");
        model.setPassword("trader1");
        // Each overridden callback records a short tag; the competing-login tag also carries the
        // ip and the date as epoch milliseconds, so one string checks both parsed values.
        OptionChainPanel owner = new OptionChainPanel(null, model) {
            public void onError(String message) {
                events.add("error " + message);
            }

            public void onLoginFailed() {
                events.add("failed");
            }

            public void onLockedOut() {
                events.add("lockedout");
            }

            public void onConnected(AuthDispatcher dispatcher) {
                events.add("connected");
            }

            public void onCompetingLogin(AuthDispatcher dispatcher, String ip, Date date) {
                events.add("competing " + ip + " " + date.getTime());
            }
        };
        // After start() the dispatcher reads on its own thread, so the tests must wait for events
        // rather than expect them right after a write.
        new AuthDispatcher(endpoint, owner, model).start();
    }

    private void send(String body) throws Exception {
        byte[] text = body.getBytes();
        server.write("NSMS".getBytes());
        // The last test shows these length bytes sit at offsets 4 to 8, between the header and the
        // body.
        server.write(LengthCodec.encode(text.length));
        server.write(text);
        server.flush();
    }

    /**
     * Returns null after 20 seconds without an event, so a missing callback fails as an
     * assertEquals against null.
     */
    private String next() throws Exception {
        return events.poll(20, TimeUnit.SECONDS);
    }

    @Test
    void loginErrorTextChoosesTheOutcome() throws Exception {
        // For type 1 the error text chooses the outcome: the credentials message means failed and
        // a text containing lockedout means locked out; type 2 goes to onError with type and text
        // in the message.
        send("1;519;1;Invalid user name or password");
        assertEquals("failed", next());
        send("1;519;1;trader is lockedout");
        assertEquals("lockedout", next());
        send("1;519;2;server busy");
        assertEquals("error Error ns response  type=2  msg=server busy", next());
    }

    @Test
    void competingLoginIsReportedOnlyForIpAndGmtDate() throws Exception {
        // A 523 frame ending in 0 reports a plain connection; an ip and timestamp reports a
        // competing login, and a timestamp that does not parse falls back to connected.
        send("1;523;trader;42;0");
        assertEquals("connected", next());
        send("1;523;trader;42;10.0.0.7/20260102-03:04:05");
        assertEquals("competing 10.0.0.7 1767323045000", next());
        send("1;523;trader;42;10.0.0.7/yesterday");
        assertEquals("connected", next());
    }

    @Test
    void frameSplitAcrossReadsIsHandledOnceWhole() throws Exception {
        byte[] text = "1;519;1;lockedout".getBytes();
        server.write("NSMS".getBytes());
        server.write(LengthCodec.encode(text.length));
        server.write(text, 0, 5);
        server.flush();
        // Gives the reader thread time to see the partial body; no event may appear until the rest
        // of the frame arrives.
        Thread.sleep(200);
        assertTrue(events.isEmpty());
        server.write(text, 5, text.length - 5);
        server.flush();
        assertEquals("lockedout", next());
    }

    @Test
    void challengeIsAnsweredAndSecureEndLeadsToLoginRequest() throws Exception {
        // Step 1 carries a method and a nonce that must be answered with a 522 challenge frame;
        // step 2 with secure=1 should then bring the 521 login request.
        send("1;520;step=1;method=3;nonce=00112233445566778899aabbccddeeff");
        send("1;520;step=2;method=0;secure=1");
        // Polls the sent bytes for up to 20 seconds until a 521 frame appears.
        for (int i = 0; i < 200 && !new String(sent.toByteArray()).contains(";521;"); i++) {
            Thread.sleep(100);
        }
        String text = new String(sent.toByteArray());
        // The answer of the first step, before the login request that the secure end brings.
        assertTrue(text.matches("(?s).*1;522;challenge;trader;[0-9a-f]+.*"), text);
        // Order matters: the challenge answer must be written before the login request.
        assertTrue(text.indexOf(";522;") < text.indexOf(";521;trader"), text);
    }

    @Test
    void loginRequestOfANonAsciiNameGoesOutWholeWithItsByteLength() throws Exception {
        // Under a multi-byte default charset this name's byte length differs from its char count,
        // so a length taken from the String would not match the body.
        LoginModel model = new LoginModel(new DefaultLoginSettings(), "j\u00f6rg");
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ConnectionEndpoint endpoint = new ConnectionEndpoint() {
            public InputStream getInput() {
                // Empty input, since only the outgoing frame matters here.
                return new ByteArrayInputStream(new byte[0]);
            }

            public void write(byte[] data, int offset, int length) {
                out.write(data, offset, length);
            }
        };
        new AuthDispatcher(endpoint, new OptionChainPanel(null, model), model).sendLoginRequest();
        byte[] frame = out.toByteArray();
        byte[] body = "1;521;j\u00f6rg".getBytes();
        // The body follows the eight header and length bytes and must be the whole encoded text,
        // while the length field must equal its byte count.
        assertArrayEquals(body, Arrays.copyOfRange(frame, 8, frame.length));
        assertArrayEquals(LengthCodec.encode(body.length), Arrays.copyOfRange(frame, 4, 8));
    }
}
