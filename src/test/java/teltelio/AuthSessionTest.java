/*
 * Feeds an AuthSession two chunks of data and records, through a stub AuthProvider, each message
 * the session passes to sendAuthAnswer. The test checks that a 3-byte chunk is held back and then
 * joined with the whole 10-byte chunk that follows, giving a single answer.
 */
package teltelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jconnection.service.ServiceType;
import jconnection.service.SessionName;

import org.junit.jupiter.api.Test;

class AuthSessionTest {
    @Test
    void aShortChunkIsPassedOnWithTheWholeNextChunk() {
        // Each sendAuthAnswer call adds one entry, so the list's size is the number of answers
        // sent.
        final List<String> answers = new ArrayList<String>();
        AuthSession session = new AuthSession(null, new SessionName("usfarm"), null, new ByteArrayOutputStream(), new AuthProvider() {
            public boolean isAuthenticated() {
                return true;
            }

            public void sendAuthAnswer(String sessionName, byte[] message) {
                answers.add(new String(message));
            }

            public String getAuthAnswer(ServiceType serviceType) {
                return null;
            }
        });
        // fewer than 8 bytes wait for more
        session.onData(3, "abc".getBytes());
        session.onData(10, "defghijklm".getBytes());
        // There is one entry of 13 bytes: the 3 held back plus all 10. The second chunk is neither
        // cut short nor sent as a separate answer.
        assertEquals("[abcdefghijklm]", answers.toString());
    }
}
