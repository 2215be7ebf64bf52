/*
 * Reads length-framed messages from a connection and drives the pre-authentication handshake,
 * writing outgoing messages in the same framing. runDispatchLoop keeps calling processNextMessage,
 * which takes complete frames from the inherited buffer. In the pre-auth state those frames are
 * parsed by dispatchMessage and reported to the OptionChainPanel owner. After an auth-start
 * message they go either to a LoginManager owner or to the AuthMessageProcessor, until
 * onAuthenticationCompleted or a connect response seen through a login manager restores pre-auth.
 * sendAuthStart, sendLoginRequest and startCommPort all reach sendMessage, which patches the body
 * length into the header.
 */
package obtator.teltelio;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.SwingUtilities;

import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginParams;
import obtator.jconnection.ConnectionEndpoint;
import obtator.jconnection.MessageDispatcher;
import obtator.ji18n.Language2;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.jutils.ManagedAccount;

public class AuthDispatcher extends MessageDispatcher implements ManagerContext, MessageSender {
    /**
     * currentState only ever holds preAuthState or authenticatingState, and it decides how
     * processNextMessage routes each frame.
     */
    private final int preAuthState = 1;
    private final int authenticatingState = 2;
    /**
     * Bytes 0..3 of a frame are neither read nor rewritten here, bytes 4..7 hold the encoded body
     * length, and the body starts at byte 8.
     */
    private static final int LENGTH_OFFSET = 4;
    private static final int LENGTH_BYTES = 4;
    private static final int HEADER_SIZE = 8;
    public static final int MSG_521 = 521;
    public static final int MSG_522 = 522;
    public static final int MSG_526 = 526;
    private static final int NS_DEMO_USER_RESPONSE = 518;
    private static final int NS_ERROR_RESPONSE = 519;
    private static final int NS_AUTH_START = 520;
    private static final int NS_CONNECT_RESPONSE = 523;
    private static final int NS_REDIRECT = 524;
    private static final int NS_FIX_START = 525;
    private static final int NS_BACKUP_HOST = 527;
    private static final int LOGIN_ERROR_TYPE = 1;
    private final LoginParams userModel;
    private final String userName;
    private final ConnectionEndpoint connection;
    private final OptionChainPanel ownerContext;
    private int currentState;
    /**
     * Target from the last NS_REDIRECT; sendAuthStart resets it to null and 0.
     */
    private String redirectServer;
    private int redirectPort;
    private final AuthMessageProcessor messageProcessor;

    /**
     * Reads from the connection's input and always starts in the pre-auth state.
     */
    public AuthDispatcher(ConnectionEndpoint connection, OptionChainPanel ownerContext, LoginParams userModel) {
        super("JTS-AuthDispatcher", connection.getInput());
        this.currentState = preAuthState;
        this.redirectServer = null;
        this.redirectPort = 0;
        this.connection = connection;
        this.ownerContext = ownerContext;
        this.userModel = userModel;
        this.userName = userModel.getUserName();
        this.messageProcessor = new AuthMessageProcessor(this);
    }

    public void sendAuthStart(boolean sendAuth, boolean writeFix) {
        boolean hasSession;
        // The login manager is asked whether a session exists when one is in use; otherwise the
        // message processor is asked.
        if (isUsingLoginManager()) {
            hasSession = ((LoginManager) this.ownerContext).hasSession();
        } else {
            hasSession = this.messageProcessor.getSession() != null;
        }
        // A non-empty token selects the secure start message, which carries the token and the
        // local host address; writeFix and hasSession are passed only to the plain message.
        sendMessage((AppFlags.isNotEmpty(this.userModel.getToken())
                ? new SecureAuthStartMessage(this.userModel.getCredentials(), sendAuth, this.userModel.getToken(), getLocalAddress())
                : new AuthStartMessage(this.userModel.getCredentials(), sendAuth, writeFix, hasSession)).toString());
        this.redirectServer = null;
        this.redirectPort = 0;
    }

    public void sendLoginRequest() {
        sendMessage(new LogicChangeListener(this.userModel.getCredentials()).toString());
    }

    public void startCommPort() {
        // On the Swing event thread the write is moved to a new NewCommPort thread through
        // DispatcherTask; elsewhere it runs on the caller's thread.
        if (SwingUtilities.isEventDispatchThread()) {
            new ManagedAccount(new DispatcherTask(this), "NewCommPort").start();
            return;
        }
        sendEmptyMessage();
    }

    public OptionChainPanel getLoginManager() {
        return this.ownerContext;
    }

    public LoginParams getLoginParams() {
        return this.userModel;
    }

    /**
     * Returning to pre-auth sends later frames through dispatchMessage again.
     */
    public void onAuthenticationCompleted() {
        this.currentState = preAuthState;
    }

    /**
     * Writes the bytes unchanged, without the header length patching that sendMessage does.
     */
    public void send(byte[] bytes) throws IOException {
        this.connection.write(bytes, 0, bytes.length);
    }

    private byte[] getLocalAddress() {
        try {
            return InetAddress.getLocalHost().getAddress();
        } catch (UnknownHostException e) {
            // The failure is logged and null is handed to the secure start message.
            AppLog.error("Error: Local Host cannot be retrieved.");
            return null;
        }
    }

    /**
     * The message text must already reserve 8 header characters, and bytes 4..7 are overwritten.
     * Example: a 30-byte message gets body length 22. Failures go to onError instead of being
     * thrown.
     */
    private void sendMessage(String msg) {
        try {
            byte[] msgBytes = msg.getBytes();
            int msgLength = msgBytes.length;
            // The body length goes into bytes 4..7 of the header.
            byte[] body = LengthCodec.encode(msgLength - HEADER_SIZE);
            int i = 0;
            while (i < LENGTH_BYTES) {
                msgBytes[LENGTH_OFFSET + i] = body[i];
                i++;
            }
            this.connection.write(msgBytes, 0, msgLength);
        } catch (Exception e) {
            this.ownerContext.onError("Failed send NSMsg - " + e);
        }
    }

    @Override
    public void runDispatchLoop() {
        // Handles every buffered frame it can, and stops when a frame is incomplete or its length
        // was invalid.
        do {
        } while (processNextMessage());
    }

    private boolean isUsingLoginManager() {
        if (!(this.ownerContext instanceof LoginManager)) {
            return false;
        }
        if (((LoginManager) this.ownerContext).usesLoginManager()) {
            return true;
        }
        return false;
    }

    private boolean processNextMessage() {
        int totalAvailable = buffer.size();
        byte[] rawData = buffer.getData();
        // With fewer than 8 bytes the length field cannot be read yet.
        if (totalAvailable < HEADER_SIZE) {
            return false;
        }
        byte[] lengthBytes = new byte[LENGTH_BYTES];
        int i = 0;
        while (i < LENGTH_BYTES) {
            lengthBytes[i] = rawData[LENGTH_OFFSET + i];
            i++;
        }
        int bodyLen = LengthCodec.decode(lengthBytes);
        // The upper bound keeps bodyLen + HEADER_SIZE from overflowing an int. A bad length
        // discards the whole buffer, because the frame boundaries can no longer be located.
        if (bodyLen < 0 || bodyLen > Integer.MAX_VALUE - HEADER_SIZE) {
            AppLog.error("Invalid NSMsg length " + bodyLen);
            buffer.consume(totalAvailable);
            this.ownerContext.onError("Invalid NSMsg length " + bodyLen);
            return false;
        }
        int msgLen = bodyLen + HEADER_SIZE;
        // Example: with 30 bytes buffered, a decoded length of 22 gives msgLen 30 and the frame is
        // handled; a length of 40 gives 48, so the method waits for more data.
        if (totalAvailable < msgLen) {
            return false;
        }
        try {
            boolean usingLoginManager = isUsingLoginManager();
            // This check runs before routing, so the connect response itself is still parsed by
            // dispatchMessage.
            if (this.currentState == authenticatingState && usingLoginManager) {
                // A connect response near the start of the message ends the authentication phase.
                int index = new String(rawData, 0, msgLen).indexOf(";523;");
                if (index > 0 && index < 12) {
                    this.currentState = preAuthState;
                }
            }
            Splash.refresh();
            if (this.currentState == preAuthState) {
                handleMessage(rawData, msgLen);
            } else if (usingLoginManager) {
                // The login manager gets a copy of just this frame, because the buffer's array may
                // also hold following bytes and is consumed below.
                byte[] fixMessage = new byte[msgLen];
                System.arraycopy(rawData, 0, fixMessage, 0, msgLen);
                ((LoginManager) this.ownerContext).forwardMessage(fixMessage);
            } else {
                this.messageProcessor.process(rawData, msgLen);
            }
        } catch (Exception e) {
            AppLog.exception("Exception processing message: ", e);
        }
        // The frame is consumed even when handling threw, so one malformed message cannot stall
        // the loop.
        buffer.consume(msgLen);
        return true;
    }

    private void sendEmptyMessage() {
        LayoutListener startMsg = new LayoutListener();
        sendMessage(startMsg.toString());
    }

    private void handleMessage(byte[] data, int dataLen) {
        // Skips the 8 header bytes and decodes the body with the platform default charset.
        dispatchMessage(new String(data, HEADER_SIZE, dataLen - HEADER_SIZE));
    }

    private void dispatchMessage(String payload) {
        // Tokens are separated by ';': a leading token, the numeric type, then fields that depend
        // on the type. A missing token or a non-numeric type throws, and processNextMessage then
        // logs the error and drops the frame.
        StringTokenizer st = new StringTokenizer(payload, ";");
        String firstToken = st.nextToken();
        int msgType = Integer.parseInt(st.nextToken());
        switch (msgType) {
            case NS_AUTH_START: {
                Splash.postMessage("Step0", this.userName);
                // Everything after the first ';type;' is passed on. Example: payload X;520;a;b
                // gives firstToken X and rest a;b, which reaches a login manager as X;a;b.
                String marker = ";" + msgType + ";";
                int index = payload.indexOf(marker);
                if (index >= 0) {
                    String rest = payload.substring(index + marker.length());
                    if (isUsingLoginManager()) {
                        ((LoginManager) this.ownerContext).startAuth(firstToken + ";" + rest);
                    } else {
                        this.messageProcessor.start(firstToken, rest);
                    }
                    // From here on frames bypass dispatchMessage until the state returns to
                    // pre-auth.
                    this.currentState = authenticatingState;
                    return;
                }
                AppLog.info("Cannot parse NS_AUTH_START  msg=" + payload);
                this.ownerContext.onError("Cannot parse NS_AUTH_START  msg=" + payload);
                return;
            }
            case NS_ERROR_RESPONSE: {
                int errorType = Integer.parseInt(st.nextToken());
                String errorMsg = st.nextToken();
                // Only login errors map to specific callbacks. The IP-address text is checked
                // before the lockout text, and any other login error counts as a failed login.
                if (errorType == LOGIN_ERROR_TYPE) {
                    if (errorMsg.indexOf("IP address") != -1) {
                        this.ownerContext.onError(Language2.get("BadIP"));
                        return;
                    }
                    if (errorMsg.indexOf("lockedout") != -1) {
                        this.ownerContext.onLockedOut();
                        return;
                    }
                    this.ownerContext.onLoginFailed();
                    return;
                }
                AppLog.info("Received NS_ERROR_RESPONSE type=" + errorType + "  msg=" + errorMsg);
                this.ownerContext.onError("Error ns response  type=" + errorType + "  msg=" + errorMsg);
                return;
            }
            case NS_REDIRECT: {
                AppLog.info("Received NS_REDIRECT");
                String hostPort = st.nextToken();
                int colon = hostPort.indexOf(':');
                // A missing colon, or one at position 0, leaves the redirect target unchanged.
                if (colon > 0) {
                    this.redirectServer = hostPort.substring(0, colon);
                    this.redirectPort = Integer.parseInt(hostPort.substring(colon + 1));
                }
                this.ownerContext.onRedirect(this.redirectServer, this.redirectPort);
                return;
            }
            case NS_DEMO_USER_RESPONSE: {
                AppLog.info("Received NS_DEMO_USER_RESPONSE");
                String status = st.nextToken();
                // Only a status starting with 'S' is acted on. The next token becomes the user
                // name, and authentication restarts with sendAuth true and writeFix false.
                if (status.charAt(0) != 'S') {
                    return;
                }
                this.userModel.setUserName(st.nextToken());
                this.ownerContext.onDemoUser(this.userModel.getUserName());
                sendAuthStart(true, false);
                return;
            }
            case NS_BACKUP_HOST:
                AppLog.info("Received NS_BACKUP_HOST (ignored)");
                return;
            case NS_CONNECT_RESPONSE: {
                AppLog.info("Received NS_CONNECT_RESPONSE");
                // The first field is skipped, and the second is skipped if present; the third
                // field, if present, is the competing-login text.
                st.nextToken();
                if (st.hasMoreTokens()) {
                    st.nextToken();
                }
                String commId = st.hasMoreTokens() ? st.nextToken() : null;
                handleCommId(commId);
                return;
            }
            case NS_FIX_START:
                AppLog.info("Received NS_FIX_START");
                this.ownerContext.onFixStart();
                return;
            default:
                this.ownerContext.onError("Unknown pre-auth msg type " + msgType);
                break;
        }
    }

    private void handleCommId(String tuple) {
        // A null value, "0", text without a slash, or an unparseable date all end in a plain
        // onConnected.
        if (tuple == null) {
            AppLog.info("TWS Commid String is null");
            this.ownerContext.onConnected(this);
            return;
        }
        if ("0".equals(tuple)) {
            this.ownerContext.onConnected(this);
            return;
        }
        int index = tuple.indexOf("/");
        if (index < 0) {
            AppLog.warning("Cannot parse NS_CONNECT_RESPONSE competing login string:[" + tuple + "]");
            this.ownerContext.onConnected(this);
            return;
        }
        // Text before the first slash is the address, and text after it is parsed as a GMT
        // timestamp with the pattern below. Only when the parse succeeds is onCompetingLogin
        // called.
        String ipAddress = tuple.substring(0, index);
        String dateString = tuple.substring(index + 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        Date loginDate = null;
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            loginDate = sdf.parse(dateString);
        } catch (ParseException e) {
            AppLog.exception("ParseException: ", e);
            AppLog.warning("Cannot parse NS_CONNECT_RESPONSE competing login date:[" + dateString + "]");
        }
        if (ipAddress == null || loginDate == null) {
            this.ownerContext.onConnected(this);
            return;
        }
        AppLog.info("Competition detected: from IP=" + ipAddress + " logged at=" + loginDate);
        this.ownerContext.onCompetingLogin(this, ipAddress, loginDate);
    }

    /**
     * Static entry point that lets DispatcherTask reach the private sendEmptyMessage.
     */
    static void requestCommPort(AuthDispatcher dispatcher) {
        dispatcher.sendEmptyMessage();
    }
}
