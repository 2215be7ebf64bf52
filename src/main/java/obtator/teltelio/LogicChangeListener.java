package obtator.teltelio;

import obtator.jclient.login.Credentials;

/**
 * The login request sent once the handshake is complete: "1;521;user".
 */
public class LogicChangeListener {
    private final Credentials credentials;

    public LogicChangeListener(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public String toString() {
        return LengthCodec.frame(AuthDispatcher.MSG_521, credentials.getUserName());
    }
}
