package obtator.teltelio;

import java.math.BigInteger;
import java.security.MessageDigest;

import obtator.jutils.AppLog;

/**
 * Runs the server's challenge for the dispatcher: the auth start and every frame up to the end of
 * the handshake are read into one AuthState, the steps it chooses are answered, and once the
 * server marks the handshake secure the login request follows.
 */
public class AuthMessageProcessor implements AuthCallback {
    private static final int HEADER_SIZE = 8;
    private static final int NONCE_SIZE = 16;
    private final ManagerContext context;
    private final MessageSender sender;
    private AuthState session;

    public AuthMessageProcessor(AuthDispatcher dispatcher) {
        this.context = dispatcher;
        this.sender = dispatcher;
    }

    /**
     * The state of the running handshake; null before the server's auth start.
     */
    public AuthState getSession() {
        return this.session;
    }

    /**
     * The server's auth start: a new handshake with the challenge in rest.
     */
    public void start(String firstToken, String rest) {
        AppLog.info("Auth start, version " + firstToken);
        this.session = new AuthState(this.context.getLoginParams());
        run(rest.getBytes());
    }

    /**
     * A later challenge frame, header included.
     */
    public void process(byte[] rawData, int length) {
        if (this.session == null) {
            this.session = new AuthState(this.context.getLoginParams());
        }
        byte[] body = new byte[length - HEADER_SIZE];
        System.arraycopy(rawData, HEADER_SIZE, body, 0, body.length);
        run(body);
    }

    private void run(byte[] challenge) {
        MessageParser parser = new MessageParser();
        parser.setBytes(challenge);
        try {
            parser.process(this.session, this);
        } catch (Exception e) {
            AppLog.exception("Cannot process auth message: ", e);
            this.context.getLoginManager().onError("Cannot process auth message - " + e);
        }
    }

    /**
     * Sends the step with the proof of the password for the server's nonce; a secure or demo
     * handshake ends here and the login request goes out.
     */
    public void onStep(AuthResponse step) {
        if (step != null) {
            try {
                BigInteger response = computeResponse(this.session.getServerNonce(), this.session.getPassword());
                this.session.setResponse(response);
                step.setAnswer(response != null ? response.toString(16) : "");
                this.sender.send(step.getBytes());
            } catch (Exception e) {
                this.context.getLoginManager().onError("Failed send auth step - " + e);
                return;
            }
        }
        if (this.session.isSecure() || this.session.isDemo()) {
            this.context.onAuthenticationCompleted();
            this.context.sendLoginRequest();
        }
    }

    public void onIncorrectPassword() {
        this.context.getLoginManager().onLoginFailed();
    }

    public void onAuthFailed(String message) {
        this.context.getLoginManager().onError(message);
    }

    /**
     * MD5 of the nonce's 16 bytes masked with the MD5 of the password; null without a nonce.
     */
    static BigInteger computeResponse(BigInteger nonce, String password) throws Exception {
        if (nonce == null) {
            return null;
        }
        byte[] source = new byte[NONCE_SIZE];
        byte[] nonceBytes = nonce.toByteArray();
        int n = Math.min(nonceBytes.length, NONCE_SIZE);
        System.arraycopy(nonceBytes, nonceBytes.length - n, source, NONCE_SIZE - n, n);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] hashed = md5.digest((password != null ? password : "").getBytes("UTF-8"));
        byte[] masked = new byte[NONCE_SIZE];
        for (int i = 0; i < NONCE_SIZE; i++) {
            masked[i] = (byte) (source[i] ^ hashed[i]);
        }
        return new BigInteger(1, md5.digest(masked));
    }
}
