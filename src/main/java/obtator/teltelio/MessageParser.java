package obtator.teltelio;

import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * Reads one challenge message of the server into the AuthState and runs the step it asks for.
 * The fields are "name=value" tokens separated by ';'; other tokens (the header, the version and
 * the message type) are skipped. Numbers in hex: nonce, challenge, key; decimal: step, method,
 * retry, error; 1 or 0: secure, demo; text: the error's message.
 */
public class MessageParser {
    private byte[] bytes = new byte[0];

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * An error code of 1 reports an incorrect password, any other one a failed authentication.
     */
    public void process(AuthState state, AuthCallback callback) throws Exception {
        String text = null;
        StringTokenizer st = new StringTokenizer(new String(bytes), ";");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            int eq = token.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = token.substring(0, eq).trim();
            String value = token.substring(eq + 1).trim();
            if (name.equals("step")) {
                state.setStep(Integer.parseInt(value));
            } else if (name.equals("method")) {
                state.setMaxRetries(Integer.parseInt(value));
            } else if (name.equals("retry")) {
                state.setRetryCount(Integer.parseInt(value));
            } else if (name.equals("error")) {
                state.setErrorCode(Integer.parseInt(value));
            } else if (name.equals("nonce")) {
                state.setServerNonce(new BigInteger(value, 16));
            } else if (name.equals("challenge")) {
                state.setChallenge(new BigInteger(value, 16));
            } else if (name.equals("key")) {
                state.setServerKey(new BigInteger(value, 16));
            } else if (name.equals("secure")) {
                state.setSecure("1".equals(value));
            } else if (name.equals("demo")) {
                state.setDemo("1".equals(value));
            } else if (name.equals("text")) {
                text = value;
            }
        }
        state.process(callback);
        if (state.getErrorCode() == 1) {
            callback.onIncorrectPassword();
        } else if (state.getErrorCode() != 0) {
            callback.onAuthFailed(text != null ? text : "Authentication error " + state.getErrorCode());
        }
    }
}
