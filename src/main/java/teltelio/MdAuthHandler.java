/*
 * Parses auth messages from the server and answers them through the AuthClient it was built with.
 * In the normal flow, the class id in the first four bytes selects the path. A challenge gets an
 * MD5-based answer followed by a completion callback, and a session message is read but not acted
 * on. Any other id goes to a MessageParser, which works on this handler's AuthState and reports
 * steps to an MdAuthListener. The static accessors let that listener reach this handler's private
 * state and sending method.
 */
package teltelio;

import java.security.MessageDigest;

import jutils.StringUtils;

import obtator.teltelio.AuthResponse;
import obtator.teltelio.AuthState;
import obtator.teltelio.ChallengeMessage;
import obtator.teltelio.ChallengeResponse;
import obtator.teltelio.MdMessage;
import obtator.teltelio.MessageParser;
import obtator.teltelio.SessionMessage;

public class MdAuthHandler {
    private static final int HEADER_SIZE = 4;
    private static final int MIN_MESSAGE_SIZE = HEADER_SIZE + 4;

    private final AuthClient authClient;
    /**
     * Built once from the client's login details and reused for every parsed message, so state
     * carries across multi-step exchanges.
     */
    private AuthState loginSession;

    public MdAuthHandler(AuthClient authClient) {
        this.authClient = authClient;
        this.loginSession = new AuthState(authClient.getLoginClient());
    }

    /**
     * Needs at least HEADER_SIZE (4) bytes. AuthSession's normal flow only calls this with eight
     * or more.
     */
    public void handleMessage(byte[] payload) {
        boolean alternate = AuthSession.mode != 0;

        byte[] header = new byte[HEADER_SIZE];
        for (int i = 0; i < HEADER_SIZE; ++i) {
            header[i] = payload[i];
            if (alternate) {
                break;
            }
        }

        if (!alternate) {
            int messageType = MdMessage.getClassId(header);
            StringUtils.log("Received MD auth msg classid = " + messageType);

            if (messageType == 1691) {
                ChallengeMessage challengeMessage = new ChallengeMessage();
                // Completion is reported only when the challenge parses, and a failed parse drops
                // the message without logging.
                if (challengeMessage.parseData(payload.length, payload, 0)) {
                    this.sendChallengeAnswer(challengeMessage);
                    this.authClient.onAuthenticationCompleted();
                }
                return;
            }

            if (messageType == 1693) {
                SessionMessage sessionMessage = new SessionMessage();
                // Session data is read starting after the header plus four more bytes.
                sessionMessage.setData(payload.length, payload, HEADER_SIZE + 4);
                if (sessionMessage.isValid()) {
                    // the result is not used
                }
                return;
            }
        }

        // A new listener is created per message, while the AuthState is shared across them.
        MdAuthListener callback = new MdAuthListener(this);
        MessageParser parser = new MessageParser();
        parser.setBytes(payload);

        try {
            parser.process(this.loginSession, callback);
        } catch (Exception exception) {
            StringUtils.logException(exception);
        }
    }

    /**
     * The answer is MD5(nonce XOR MD5(password)) over 16 bytes, and an MD5 digest is exactly 16
     * bytes. For example, a nonce byte of 0x0F and a password-digest byte of 0xF0 give a mask byte
     * of 0xFF. Reusing one MessageDigest works because digest() resets it. The result travels with
     * the challenge's salt through sendFixMessage.
     */
    private void sendChallengeAnswer(ChallengeMessage message) {
        boolean alternate = AuthSession.mode != 0;

        try {
            byte[] source = message.getNonce();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] password = messageDigest.digest(this.authClient.getLoginClient().getPassword().getBytes());
            byte[] masked = new byte[16];

            for (int i = 0; i < 16; ++i) {
                masked[i] = (byte) (source[i] ^ password[i]);
                if (alternate) {
                    return;
                }
            }

            byte[] digest = messageDigest.digest(masked);
            ChallengeResponse response = new ChallengeResponse(digest, message.getSalt());
            MdMessage mdMessage = new MdMessage(1692, response.getBytes());
            byte[] requestBytes = mdMessage.toBytes();
            this.authClient.sendFixMessage(requestBytes);
        } catch (Exception exception) {
            // Any failure, including a nonce shorter than 16 bytes, is logged and no answer is
            // sent.
            StringUtils.logError("fail to send ChallengeAnswer", exception);
        }

    }

    /**
     * Send errors are logged as warnings and not rethrown into the parser.
     */
    private void sendResponse(AuthResponse response) {
        try {
            this.authClient.sendEncodedMessage(response.getBytes());
        } catch (Exception exception) {
            StringUtils.logWarning("Failed to send XYZ message - " + exception);
        }

    }

    /**
     * Package-level bridges that let MdAuthListener reach the handler's private members.
     */
    static void forwardResponse(MdAuthHandler handler, AuthResponse response) {
        handler.sendResponse(response);
    }

    static AuthState getLoginSession(MdAuthHandler handler) {
        return handler.loginSession;
    }

    static AuthClient getAuthClient(MdAuthHandler handler) {
        return handler.authClient;
    }
}
