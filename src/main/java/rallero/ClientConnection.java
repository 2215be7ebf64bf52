package rallero;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import jconnection.service.ServiceConnection;
import jconnection.service.ServiceType;
import jconnection.service.SocketSession;

import jfix.FuseEvent;

import jutils.StringUtils;

import obtator.jconnection.DisconnectDetails;
import obtator.jconnection.Dispatcher;
import obtator.jconnection.HostAddress;
import obtator.jconnection.MessageEncoder;

import teltelio.AuthSession;
import teltelio.AuthenticationResult;

/**
 * One socket of a service connection, to the ccp (the login host) or straight to a server. It
 * reads what arrives and hands it to the dispatcher its service makes for it: FIX messages
 * ("8=1", "9=length", the body), and binary frames of a 5-byte header (a kind byte and the
 * length, most significant byte first) with their payload: kind AUTH_FRAME is authentication
 * data, kind DATA_FRAME market data.
 */
public class ClientConnection {
	public static final int AUTH_FRAME = 1;
	public static final int DATA_FRAME = 2;
	private static final int CONNECT_TIMEOUT_MS = 10000;
	private static final int RETRY_DELAY_STEP_MS = 2000;
	private static final int MAX_RETRY_DELAY_MS = 10000;
	private static final char SOH = '\u0001';

	private final ServiceConnection owner;
	private final HostAddress address;
	private final boolean ccp;
	private Socket socket;
	private OutputStream output;
	private Dispatcher dispatcher;
	private AuthSession authenticator;
	private RouteConnection route;
	private Timer pingTimer;
	private int failures;
	private int sequence;
	private final Object sequenceLock = new Object();
	private boolean detached;
	private long lastActivity;

	public ClientConnection(ServiceConnection owner, HostAddress address, boolean ccp) {
		this.owner = owner;
		this.address = address;
		this.ccp = ccp;
	}

	public HostAddress getAddress() {
		return address;
	}

	public String getDescription() {
		return (ccp ? "ccp " : "native ") + address;
	}

	public ServiceType getServiceType() {
		return owner.getServiceType();
	}

	/** The service connection whose events this connection's messages become. */
	public ServiceConnection getDispatchTarget() {
		return owner;
	}

	/** The route whose requests this connection carries; null for a connection of no route. */
	public RouteConnection getRoute() {
		return route;
	}

	public void setRoute(RouteConnection route) {
		this.route = route;
	}

	public AuthSession getAuthenticator() {
		return authenticator;
	}

	/** The authentication of the session the dispatcher runs on this connection. */
	public void setAuthenticator(AuthSession authenticator) {
		this.authenticator = authenticator;
	}

	public synchronized boolean isConnected() {
		return socket != null && !socket.isClosed();
	}

	/** What the authentication writes to: the socket's output. */
	public synchronized OutputStream getTransport() {
		return output;
	}

	/** Opens the socket, unless it is open. */
	public void connect() throws IOException {
		synchronized (this) {
			if (isConnected())
				return;
		}
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(address.getHost(), address.getPort()), CONNECT_TIMEOUT_MS);
		} catch (IOException e) {
			failures++;
			throw e;
		}
		setSocket(s);
	}

	private synchronized void setSocket(Socket s) throws IOException {
		socket = s;
		output = s.getOutputStream();
		detached = false;
		lastActivity = System.currentTimeMillis();
	}

	/**
	 * Starts the session on the handed-over socket, or on one of its own: the service makes its
	 * dispatcher, reading starts and the authentication sends its logon.
	 */
	public void attachSession(SocketSession session) throws Exception {
		if (session != null)
			setSocket(session.getSocket());
		else
			connect();
		dispatcher = owner.createDispatcher(this);
		owner.setHandler(dispatcher);
		final Socket s = socket;
		Thread reader = new Thread(new Runnable() {
			public void run() {
				read(s);
			}
		}, "JTS-" + owner.getGroup() + "Reader");
		reader.setDaemon(true);
		reader.start();
		if (authenticator != null)
			authenticator.sendLogonMessage();
	}

	private void read(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				int kind = in.read();
				if (kind < 0)
					throw new IOException("closed by peer");
				if (kind == '8') {
					readField(in);
					String lengthField = readField(in);
					byte[] body = new byte[Integer.parseInt(lengthField.substring(2).trim())];
					in.readFully(body);
					if (detached)
						return;
					String text = new String(body);
					onActivity();
					owner.onIncoming(text);
					dispatcher.handleMessage(text, body, body.length);
				} else {
					int length = in.readInt();
					byte[] frame = new byte[5 + length];
					frame[0] = (byte) kind;
					in.readFully(frame, 5, length);
					if (detached)
						return;
					onActivity();
					if (kind == AUTH_FRAME) {
						dispatcher.handleBinary(frame, 0, length);
					} else if (kind == DATA_FRAME) {
						byte[] data = new byte[length];
						System.arraycopy(frame, 5, data, 0, length);
						dispatcher.handleData(data);
					} else {
						StringUtils.logWarning("Ignoring frame of kind " + kind + " from " + getDescription());
					}
				}
			}
		} catch (Exception e) {
			if (!detached && s == socket)
				disconnect(new DisconnectDetails(address, 1, e));
		}
	}

	/** The rest of "8=1" or "9=length", up to the separator. */
	private static String readField(InputStream in) throws IOException {
		StringBuffer sb = new StringBuffer();
		for (int c = in.read(); c != SOH; c = in.read()) {
			if (c < 0)
				throw new IOException("closed by peer");
			sb.append((char) c);
		}
		return sb.toString();
	}

	/** Sends the message's fields (the type, 35, first) as one FIX message. */
	public void send(String message) {
		OutputStream out;
		synchronized (this) {
			out = output;
		}
		if (out == null) {
			StringUtils.logWarning("Not connected, message dropped: " + message);
			return;
		}
		byte[] frame = new MessageEncoder().encode(message.getBytes());
		try {
			synchronized (out) {
				out.write(frame);
				out.flush();
			}
		} catch (IOException e) {
			disconnect(new DisconnectDetails(address, 1, e));
		}
	}

	/** The forwarded answer goes to the session's authentication. */
	public void authenticate(AuthenticationResult result) {
		if (authenticator != null)
			authenticator.handleAuthAnswer(result);
		else
			StringUtils.logError("No authentication running on " + getDescription());
	}

	/** The server took the logon: the service may use this connection. */
	public void onLogon(FuseEvent event) {
		failures = 0;
		owner.onAuthenticated(this, null);
	}

	public void onTestRequest(FuseEvent event) {
		String id = event.getField(112);
		synchronized (sequenceLock) {
			send("35=0" + SOH + "34=" + (++sequence) + SOH + (id != null ? "112=" + id + SOH : ""));
		}
	}

	public void onReject(FuseEvent event) {
		StringUtils.logWarning("Request rejected by " + getDescription() + ": " + event.getField(58));
	}

	/** Something arrived: the connection is alive. */
	public void onActivity() {
		lastActivity = System.currentTimeMillis();
	}

	/** Authenticated: the connection is the service's active one. */
	public void activate() {
		owner.logInfo("Active on " + getDescription());
	}

	/**
	 * At each interval while the socket is open: a heartbeat, or a test request when nothing
	 * arrived during the interval (its answer shows the connection is alive).
	 */
	public synchronized void startPing(final int intervalMs, final String name) {
		stopPing();
		pingTimer = new Timer("JTS-" + name, true);
		pingTimer.schedule(new TimerTask() {
			public void run() {
				if (!isConnected())
					return;
				boolean quiet = System.currentTimeMillis() - lastActivity >= intervalMs;
				synchronized (sequenceLock) {
					send((quiet ? "35=1" : "35=0") + SOH + "34=" + (++sequence) + SOH + (quiet ? "112=" + name + SOH : ""));
				}
			}
		}, intervalMs, intervalMs);
	}

	private synchronized void stopPing() {
		if (pingTimer != null) {
			pingTimer.cancel();
			pingTimer = null;
		}
	}

	/** The pause before the next attempt grows with each failure, up to 10 seconds. */
	public long getRetryDelay() {
		return Math.min(RETRY_DELAY_STEP_MS * Math.max(failures, 1), MAX_RETRY_DELAY_MS);
	}

	/** Closes the socket and tells the service; a connection already closed is left as it is. */
	public void disconnect(DisconnectDetails details) {
		synchronized (this) {
			if (socket == null)
				return;
			try {
				socket.close();
			} catch (IOException e) {
				StringUtils.logWarning("Error closing " + getDescription() + " - " + e);
			}
			socket = null;
			output = null;
		}
		stopPing();
		StringUtils.log("Disconnected " + getDescription() + " - " + details);
		owner.onDisconnected(this, details);
	}

	public void close(int reason) {
		disconnect(new DisconnectDetails(address, reason));
	}

	/** Stops using the socket and hands it, open, to the caller. */
	public synchronized Socket detachSocket(int reason) {
		Socket s = socket;
		detached = true;
		socket = null;
		output = null;
		stopPing();
		return s;
	}

	@Override
	public String toString() {
		return getDescription() + (isConnected() ? " connected" : "");
	}
}
