/*
 * Builds the text of the message that opens the handshake for a user, from the credentials and
 * three flags; toString frames it with the shared header and type 520, writing each flag as 1 or
 * 0.
 */
package obtator.teltelio;

import obtator.jclient.login.Credentials;

/**
 * Opens the handshake for a user: "1;520;user;sendAuth;writeFix;hasSession", flags as 1 or 0.
 */
public class AuthStartMessage {
    static final int TYPE = 520;
    private final Credentials credentials;
    private final boolean sendAuth;
    private final boolean writeFix;
    private final boolean hasSession;

    public AuthStartMessage(Credentials credentials, boolean sendAuth, boolean writeFix, boolean hasSession) {
        this.credentials = credentials;
        this.sendAuth = sendAuth;
        this.writeFix = writeFix;
        this.hasSession = hasSession;
    }

    static String flag(boolean value) {
        return value ? "1" : "0";
    }

    @Override
    public String toString() {
        // Example: user u with flags true, false and true gives the fields "u;1;0;1" after the
        // "1;520;" prefix.
        return LengthCodec.frame(TYPE, credentials.getUserName() + ";" + flag(sendAuth) + ";" + flag(writeFix) + ";" + flag(hasSession));
    }
}
