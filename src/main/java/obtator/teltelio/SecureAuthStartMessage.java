package obtator.teltelio;

import obtator.jclient.login.Credentials;

/**
 * The auth start of a login that holds a token: the plain start's fields with writeFix and
 * hasSession clear, then the token and the local IP address ("" when it is unknown).
 */
public class SecureAuthStartMessage {
    private final Credentials credentials;
    private final boolean sendAuth;
    private final String token;
    private final byte[] localAddress;

    public SecureAuthStartMessage(Credentials credentials, boolean sendAuth, String token, byte[] localAddress) {
        this.credentials = credentials;
        this.sendAuth = sendAuth;
        this.token = token;
        this.localAddress = localAddress;
    }

    private String addressText() {
        if (localAddress == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < localAddress.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(localAddress[i] & 0xff);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return LengthCodec.frame(AuthStartMessage.TYPE, credentials.getUserName() + ";" + AuthStartMessage.flag(sendAuth) + ";0;0;" + token + ";" + addressText());
    }
}
