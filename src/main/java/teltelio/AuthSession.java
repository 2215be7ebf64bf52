/*
 * Drives login over one connection. sendLogonMessage writes a logon text carrying the user, the
 * session name and an auth answer. Server bytes then arrive through onData, are gathered in a
 * fixed buffer, and are handed either to the provider or to an MdAuthHandler. Replies go out
 * through sendFixMessage, which wraps an encoded payload in a FIX header with a computed body
 * length, or through sendEncodedMessage, which uses a FixFrame. The static mode field switches
 * this class, MdAuthHandler and MdAuthListener between two flows.
 */
package teltelio;

import java.io.IOException;
import java.io.OutputStream;

import jconnection.service.ServiceType;
import jconnection.service.SessionName;

import jfix.FixBase;
import jfix.FixFrame;
import jfix.FixMessages;

import jutils.StringUtils;

import renretec.LogonMessage;

import obtator.teltelio.FixEncoder;
import obtator.jclient.login.LoginClient;
import obtator.jutils.AppFlags;

public class AuthSession implements AuthClient {
    private static final int HEADER_LENGTH = 4;
    private static final int MIN_FRAME_LENGTH = 8;
    private static final String AUTH_ANSWER_TYPE = "c";
    private static final String XYZ_AUTH_TYPE = "xyz";

    /**
     * Shared by all sessions and read before incrementing, so the first logon in the process uses
     * 0.
     */
    private static int sequenceNumber = 0;
    private final AuthProvider provider;
    private final MdAuthHandler handler;
    private final LoginClient loginClient;
    private final SessionName connection;
    private final ServiceType serviceType;
    private final OutputStream output;
    /**
     * Holds received bytes not yet passed on, and bufferLength counts the valid prefix.
     */
    private final byte[] buffer = new byte[8096];
    private int bufferLength;
    /**
     * Zero selects the normal flow, and any other value switches every class here to its other
     * branches. sendLogonMessage increments it when AppFlags.enabled is set.
     */
    public static int mode;

    public AuthSession(LoginClient loginClient, SessionName connection, ServiceType serviceType,
                       OutputStream output, AuthProvider provider) {
        this.bufferLength = 0;
        this.loginClient = loginClient;
        this.connection = connection;
        this.serviceType = serviceType;
        this.output = output;
        this.provider = provider;
        this.handler = new MdAuthHandler(this);
    }

    public void sendLogonMessage() {
        int flowMode = mode;
        String answer;
        if (flowMode == 0 && this.provider == null) {
            answer = null;
        } else {
            answer = this.provider.getAuthAnswer(this.serviceType);
        }

        if (flowMode == 0) {
            answer = StringUtils.isEmpty(answer) ? FixMessages.DEFAULT_ANSWER : answer;
        }

        String text = (new LogonMessage(this.loginClient.getUserName(), this.connection.getName(), answer)).toText(sequenceNumber++);
        this.writeText(text);
        if (AppFlags.enabled) {
            mode = flowMode + 1;
        }

    }

    /**
     * Any exception from the write is caught and dropped, so callers get no failure signal.
     */
    public void writeText(String text) {
        try {
            this.output.write(text.getBytes());
        } catch (Exception exception) {
        }

    }

    /**
     * In the normal flow, a missing provider counts as not ready.
     */
    private boolean isProviderReady() {
        boolean alternate = mode != 0;
        if (!alternate) {
            if (this.provider == null) {
                return false;
            }
        }

        return this.provider.isAuthenticated();
    }

    /**
     * Appends the chunk's first length bytes to the buffer. In the normal flow, nothing is passed
     * on until at least MIN_FRAME_LENGTH (8) bytes are held, and then the whole buffer goes out at
     * once and the buffer is emptied. For example, a 5-byte chunk is held, and a following 5-byte
     * chunk brings the total to 10, so all 10 bytes are passed on together. Synchronized because
     * the buffer and bufferLength are shared across calls.
     */
    public synchronized void onData(int length, byte[] chunk) {
        boolean alternate = mode != 0;
        // A negative length, a length past the chunk, or one larger than the free space discards
        // the chunk. It also drops everything already buffered, so the next chunk starts from an
        // empty buffer.
        if (length < 0 || length > chunk.length || length > this.buffer.length - this.bufferLength) {
            StringUtils.logWarning("Discarding " + length + " bytes of auth data from " + this.connection
                    + ": exceeds buffer capacity");
            this.bufferLength = 0;
            return;
        }

        int index = 0;
        int messageLength;

        while (true) {
            if (index < length) {
                this.buffer[this.bufferLength++] = chunk[index];
                ++index;
                if (!alternate) {
                    continue;
                }

                // In the non-zero mode only one byte is copied per call, and messageLength is the
                // copied count.
                messageLength = index;
                break;
            }

            messageLength = this.bufferLength;
            if (alternate) {
                break;
            }

            if (messageLength < MIN_FRAME_LENGTH) {
                return;
            }

            // all buffered bytes are passed on
            break;
        }

        byte[] message = new byte[messageLength];
        System.arraycopy(this.buffer, 0, message, 0, messageLength);
        // The provider gets the bytes only in the normal flow and only once it reports
        // authenticated. Otherwise MdAuthHandler parses them.
        if (!alternate && this.isProviderReady()) {
            this.provider.sendAuthAnswer(this.connection.getName(), message);
        } else {
            this.handler.handleMessage(message);
        }

        // Leftover bytes are shifted to the front. In the normal flow the whole buffer was taken,
        // so the count drops to zero and the method returns.
        this.bufferLength -= messageLength;
        int j = this.bufferLength;
        if (!alternate) {
            if (j <= 0) {
                return;
            }

            j = 0;
        }

        while (j < this.bufferLength) {
            this.buffer[j] = this.buffer[messageLength + j];
            ++j;
            if (alternate) {
                break;
            }
        }

    }

    /**
     * A type of "c" (any case) sends the payload as a FIX message, and "xyz" sends it as a
     * FixFrame. Any other type is only logged. Send failures are logged, not thrown.
     */
    public void handleAuthAnswer(AuthenticationResult result) {
        boolean alternate = mode != 0;

        try {
            boolean matches = "c".equalsIgnoreCase(result.getType());
            if (!alternate) {
                if (matches) {
                    this.sendFixMessage(result.getPayload());
                    return;
                }

                matches = "xyz".equalsIgnoreCase(result.getType());
            }

            if (matches) {
                this.sendEncodedMessage(result.getPayload());
                if (!alternate) {
                    return;
                }
            }

            String text = "Unexpected auth params:" + result.getType();
            StringUtils.logInfo(text);
        } catch (Exception exception) {
            StringUtils.logError("fail to forward auth answer", exception);
        }

    }

    public LoginClient getLoginClient() {
        return this.loginClient;
    }

    /**
     * Writes fields 8, 9, 35 and 50, with field 9 first set to the placeholder 0000. The body
     * length counts from field 35 through the encoded payload, is left-padded to four digits, and
     * is written over the placeholder at characters 6 to 10. With a one-character separator and
     * user "ab", "35=y|50=ab|" is 11 characters, and with a 20-byte payload the total is 31,
     * written as 0031.
     */
    public void sendFixMessage(byte[] payload) throws IOException {
        boolean alternate = mode != 0;
        byte[] encodedText = FixEncoder.encode(payload);
        StringBuffer header = (new StringBuffer()).append("8=1").append(FixBase.FIELD_SEPARATOR);
        header.append("9=0000").append(FixBase.FIELD_SEPARATOR);
        int bodyBegin = header.length();
        header.append("35=y").append(FixBase.FIELD_SEPARATOR);
        header.append("50=").append(this.loginClient.getUserName()).append(FixBase.FIELD_SEPARATOR);
        String bodyLengthText = Integer.toString(header.length() - bodyBegin + encodedText.length);
        int zeroCount = 4 - bodyLengthText.length();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < zeroCount; ++i) {
            buffer.append('0');
            if (alternate) {
                return;
            }
        }

        buffer.append(bodyLengthText);
        header.replace(6, 10, buffer.toString());
        // The header is converted with the platform default charset, and the payload bytes are
        // written unchanged after it.
        this.output.write(header.toString().getBytes());
        this.output.write(encodedText, 0, encodedText.length);
    }

    public void sendEncodedMessage(byte[] payload) throws IOException {
        FixFrame frame = new FixFrame(payload);
        this.output.write(frame.encode());
    }

    /**
     * This session takes no action on completion.
     */
    public void onAuthenticationCompleted() {
    }

    public void onIncorrectPassword() {
        StringUtils.logWarning("Incorrect password when authenticating to " + this.connection);
    }

    public void onAuthFailed(String errorMessage) {
        StringUtils.logWarning("Failed authenticate to " + this.connection + " err:" + errorMessage);
    }
}
