package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jfix.DimensionRequest;

import obtator.jconnection.Session;

import org.junit.jupiter.api.Test;

class FixSubmitTest {
    private static final char SOH = '\u0001';

    /** A session that keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    @Test
    void aDimensionRequestGoesOutAsAUserMessageOverTheSessionConnection() {
        AppContext context = new AppContext();
        assertFalse(DimensionRequest.requestGet("DU123"), "no connection yet");

        RecordingSession session = new RecordingSession();
        context.connection = new jconnection.Connection(session);
        assertTrue(DimensionRequest.requestCreate("DU123", "Model", "Growth"));
        assertEquals("35=U" + SOH + "6040=91" + SOH + "1=DU123" + SOH + "6712=2" + SOH + "6700=Model" + SOH
                + "6747=Growth" + SOH, session.sent);

        session.sent = null;
        assertTrue(context.sendFix("35=0" + SOH));
        assertEquals("35=0" + SOH, session.sent);
    }

    @Test
    void theFirstConnectionIsToldToEachConnectionListenerOnce() {
        AppContext context = new AppContext();
        final int[] heard = new int[1];
        context.addConnectionListener(new jutils.ConnectionListener<jfix.MenuEntry>() {
            public void onConnected(jfix.MenuEntry entry) {
                heard[0]++;
                assertNull(entry);
            }
        });
        context.setConnected(true);
        context.setConnected(true);
        assertEquals(1, heard[0]);
        context.setConnected(false);
        context.setConnected(true);
        assertEquals(2, heard[0]);
    }
}
