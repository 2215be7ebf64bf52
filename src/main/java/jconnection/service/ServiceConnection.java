/*
 * Manages one service connection for a session group, reaching either a direct ("native") server
 * chosen by the ConnectionPolicy or the ccp address, and falling back, retrying and upgrading
 * between the two. connect starts a thread that reaches connectAsync, which picks a path;
 * connectNative and connectViaCcp open a session, onAuthenticated makes the authenticated
 * connection active, and onDisconnected or the error handlers schedule timed retries that end in
 * onNativeFuse or onCcpFuse. While on ccp, a background thread keeps trying native, and a native
 * authentication then drops the ccp link. Messages sent with no active connection are queued and
 * flushed by onConnected; state, queue and connection fields are mostly guarded by this object's
 * monitor.
 */
package jconnection.service;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import jfix.FuseEvent;

import rallero.ClientConnection;

import jutils.StringUtils;
import jutils.BackgroundThread;

import obtator.jconnection.DisconnectDetails;
import obtator.jconnection.Dispatcher;
import obtator.jutils.StatusEvent;
import obtator.jutils.CalendarDay;
import obtator.jutils.LogFileManager;
import obtator.jconnection.service.ServiceBase;
import teltelio.AuthenticationResult;
import jconnection.ConnectionConfig;
import iserver.ServerConfig;

public abstract class ServiceConnection extends ServiceBase {
	/**
	 * Timings in milliseconds: ping every minute; the upgrade loop waits 30 s, or 2 min when the
	 * policy prefers ccp; retries wait 1 s while connecting is not allowed.
	 */
	private static final int PING_INTERVAL_MS = 1 * 60 * 1000;
	private static final int SHORT_RETRY_MS = 30 * 1000;
	private static final int LONG_RETRY_MS = 2 * 60 * 1000;
	private static final int RETRY_DELAY_MS = 1000;
	/**
	 * Group names are padded or cut to this width in the per-line log prefix.
	 */
	private static final int PREFIX_WIDTH = 10;
	/**
	 * Cap on messages held while no connection is active; beyond it messages are dropped.
	 */
	private static final int MAX_QUEUE_SIZE = 100000;
	private static final String IN_TAG = "svc_in";
	private static final String OUT_TAG = "svc_out";

	// Const params
	private final ServiceType serviceType;
	private final SessionName group;
	/**
	 * Bytes written at the start of every log line, built once in the constructor.
	 */
	private final byte[] prefix;
	/**
	 * Created once in the constructor and reused for every ccp attempt, so unlike nativeConnection
	 * it is never null.
	 */
	private final ClientConnection ccpConnection;

	// Native connection
	private ClientConnection nativeConnection;

	/**
	 * Server list received on ccp authentication, cleared on native authentication;
	 * findNativeServer reads it and stopKeepingSocket passes it into the ccp SocketSession.
	 */
	private String preferredServer;
	private final ConnectionPolicy policy;

	/**
	 * Reset by connectAsync and onConnected, raised by one on each ccp error.
	 */
	private int attempts = 0;
	private ServiceConnectionState state = ServiceConnectionState.UNCONNECTED;
	/**
	 * Non-null only between an authentication and the loss of that connection; isConnected and
	 * send depend on this.
	 */
	private ClientConnection activeConnection;
	private int lastStatus;
	/**
	 * Holds String messages in send order until onConnected writes them out.
	 */
	private List queue = new ArrayList();
	private BackgroundThread upgradeThread;
	/**
	 * Shared by both connect paths so the "not allowed" message is logged once per blocked
	 * stretch, not on every retry.
	 */
	private boolean nativeBlocked;
	/**
	 * Set by markDestroyed; stops later connect attempts but closes nothing by itself.
	 */
	private boolean destroyed;
	private boolean logEnabled;
	/**
	 * Both log subdirectories are the group name, so in and out logs share a folder per group.
	 */
	private final String inLogSubdir;
	private final String outLogSubdir;

	public boolean isConnected() {
		return activeConnection != null;
	}

	public SessionName getGroup() {
		return group;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public int getLastStatus() {
		return lastStatus;
	}

	public ServiceConnectionState getState() {
		return state;
	}

	public ClientConnection getActiveConnection() {
		return activeConnection;
	}

	protected AppContext getAppContext() {
		return AppContext.getInstance();
	}

	protected ConnectionConfig getConnectionConfig() {
		return getAppContext().getConnectionConfig();
	}

	protected ConnectionPolicy getPolicy() {
		return policy;
	}

	protected int getAttemptCount() {
		return attempts;
	}

	protected String getPreferredServer() {
		return preferredServer;
	}

	public abstract Dispatcher createDispatcher(ClientConnection forSend);

	/**
	 * Whether the session lets this connection work.
	 */
	protected abstract boolean isReady();

	public boolean isLogEnabled() {
		return logEnabled;
	}

	/**
	 * The ccp connection is created here, so getConnectionConfig must already be available when a
	 * subclass is constructed.
	 */
	public ServiceConnection(ServiceType serviceType, SessionName group, ConnectionPolicy policy) {
		this.serviceType = serviceType;
		this.group = group;
		this.logEnabled = getAppContext().getLogSettings().isServiceLogEnabled();
		this.policy = policy;
		String groupStr = this.group.getName();
		// Example: group "abc" gives seven spaces plus "abc: "; a 12-character name is cut to its
		// first 10 characters plus ": ".
		if (groupStr.length() >= PREFIX_WIDTH) {
			this.prefix = (groupStr.substring(0, PREFIX_WIDTH) + ": ").getBytes();
		} else {
			this.prefix = ("          ".substring(0, PREFIX_WIDTH - this.group.getName().length())
					+ this.group.getName() + ": ").getBytes();
		}
		this.inLogSubdir = this.outLogSubdir = groupStr;
		this.ccpConnection = new ClientConnection(this, getConnectionConfig().getCcpAddress(), true);
		logInfo("Creating ServiceConnection for:" + group);
	}

	/**
	 * Identity comparison that is false whenever the first argument is null, so an absent
	 * nativeConnection never matches.
	 */
	private boolean isSameConnection(ClientConnection a, ClientConnection b) {
		return ((a != null) && (a == b));
	}

	protected boolean isConnectAllowed() {
		return getConnectionConfig().isConnectAllowed(getServiceType());
	}

	/**
	 * Only allowed from UNCONNECTED; moving to STARTING before the thread starts makes a second
	 * call fail the check.
	 */
	public final synchronized void connect() {
		if (this.state == ServiceConnectionState.UNCONNECTED) {
			logInfo("Starting connection thread");
			this.state = ServiceConnectionState.STARTING;
			new ConnectorThread(this, "ServiceConnector").start();
		} else {
			logWarn("Error: can't connect from state " + this.state);
		}
	}

	// Run by connection thread
	private synchronized void connectAsync() {
		attempts = 0;

		// Native is used only when the policy gives a first server that does not require ccp; no
		// server at all also leads to ccp.
		if (this.state == ServiceConnectionState.STARTING) {
			ServerEntry target = this.policy.firstServer();
			if (target != null) {
				if (!target.requiresCcp()) {
					connectNative(target);
					return;
				}
			}

			connectViaCcp();
		} else {
			logInfo("Error: can't connect async from state " + state);
		}
	}

	/**
	 * Passes the result to whichever connection is waiting for authentication, chosen by the
	 * PRE_NATIVE or PRE_CCP state.
	 */
	public synchronized void forwardSimpleAuth(AuthenticationResult result) {
		if (this.state == ServiceConnectionState.PRE_NATIVE && this.nativeConnection != null) {
			nativeConnection.authenticate(result);
		} else if (this.ccpConnection != null && this.state == ServiceConnectionState.PRE_CCP) {
			this.ccpConnection.authenticate(result);
		} else {
			StringUtils.logError("Unable to forward simple auth:" + toString());
		}
	}

	private void openConnection(ClientConnection connection, boolean useCcp) throws Exception {
		// takeSession may hand back a stored session for the group; openSession decides what is
		// attached to the connection.
		SocketSession session = getConnectionConfig().takeSession(group);

		SocketSession opened = getConnectionConfig().openSession(session, connection.getAddress(), useCcp);

		connection.attachSession(opened);

		// A taken session that was not reused is closed
		if (session != null && opened == null) {
			session.close();
		}
	}

	/**
	 * Runs under the monitor; on a blocked connect it marks DISCONNECTED and schedules a native
	 * retry instead of opening anything.
	 */
	private synchronized void connectNative(ServerEntry target) {
		try {
			if (destroyed) {
				StringUtils.log("connect aborted - connection destroyed:" + toString());
				return;
			}

			if (!isConnectAllowed()) {
				if (!nativeBlocked) {
					StringUtils.log("connectNative currently is not allowed for " + toString());
					nativeBlocked = true;
				}
				this.state = ServiceConnectionState.DISCONNECTED;
				scheduleNativeRetry();
				return;
			} else {
				nativeBlocked = false;
			}

			logInfo("Connecting natively...");
			// PRE_NATIVE must be set before opening so onAuthenticated can match the callback to
			// this attempt.
			this.state = ServiceConnectionState.PRE_NATIVE;
			nativeConnection = new ClientConnection(this, target.getAddress(), false);

			openConnection(nativeConnection, false);
		} catch (Exception e) {
			logError("Error connecting to native", e);
			onNativeError(e);
		}
	}

	/**
	 * Falls back to ccp when the policy prefers ccp and the group allows it; otherwise waits and
	 * retries native. Callers hold the monitor.
	 */
	protected void onNativeError(Exception e) {
		this.state = ServiceConnectionState.DISCONNECTED;

		if (nativeConnection != null) {
			nativeConnection.disconnect(new DisconnectDetails(nativeConnection.getAddress(), 0, e));
		}

		if (policy.preferCcp() && !group.isCcpDisabled()) {
			connectViaCcp();
		} else {
			scheduleNativeRetry();
		}
	}

	private synchronized void connectViaCcp() {
		try {
			if (destroyed) {
				StringUtils.log("connect aborted - connection destroyed:" + toString());
				return;
			}

			if (!isConnectAllowed()) {
				if (!nativeBlocked) {
					StringUtils.log("connectViaCcp currently is not allowed for " + hashCode());
					nativeBlocked = true;
				}
				this.state = ServiceConnectionState.DISCONNECTED;
				scheduleCcpRetry();
				return;
			} else {
				nativeBlocked = false;
			}

			logInfo("Connecting via ccp conman...");
			// PRE_CCP lets onAuthenticated and forwardSimpleAuth recognise the ccp attempt.
			this.state = ServiceConnectionState.PRE_CCP;

			openConnection(ccpConnection, true);
		} catch (Exception e) {
			logError("Error connecting via ccp", e);
			onCcpError(e);
		}
	}

	/**
	 * Each failure counts an attempt and waits for scheduleCcpRetry before trying ccp again.
	 */
	protected void onCcpError(Exception e) {
		this.state = ServiceConnectionState.DISCONNECTED;
		ccpConnection.disconnect(new DisconnectDetails(ccpConnection.getAddress(), 0, e));
		attempts++;
		scheduleCcpRetry();
	}

	/**
	 * Three accepted cases: native finishing a native attempt, ccp finishing a ccp attempt, or
	 * native authenticating during the background upgrade while on ccp or disconnected; any other
	 * connection is disconnected.
	 */
	public final synchronized void onAuthenticated(ClientConnection connection, String serverList) {
		if (isSameConnection(nativeConnection, connection)
				&& this.state == ServiceConnectionState.PRE_NATIVE) {

			logInfo("Authenticated natively");

			this.state = ServiceConnectionState.NATIVE;
			this.activeConnection = connection;
			this.preferredServer = null;
			onConnected(false);
		} else if (isSameConnection(this.ccpConnection, connection)
				&& this.state == ServiceConnectionState.PRE_CCP) {

			logInfo("Authenticated via ccp conman");

			this.state = ServiceConnectionState.CCP;
			this.activeConnection = connection;
			this.preferredServer = serverList;
			onConnected(false);

			// Only after a ccp login, and only when the config enables it, does the background
			// native upgrade start.
			if (getConnectionConfig().isNativeUpgradeEnabled(getGroup())) {
				logInfo("Starting native background attempts");
				startNativeUpgrade();
			}
		} else if (isSameConnection(nativeConnection, connection)
				&& (this.state == ServiceConnectionState.CCP || this.state == ServiceConnectionState.DISCONNECTED)) {

			logInfo("Upgrading to native connection");

			// The ccp link is disconnected with status 5 before native becomes active, so
			// onDisconnected later sees it as the old ccp link.
			this.ccpConnection.disconnect(new DisconnectDetails(this.ccpConnection.getAddress(), 5));
			this.state = ServiceConnectionState.NATIVE;
			this.activeConnection = connection;
			this.preferredServer = null;
			onConnected(true);
		} else {
			logWarn("Error: unknown connection " + connection.getDescription() + " was authenticated in state "
					+ state);
			connection.disconnect(new DisconnectDetails(connection.getAddress(), 0));
		}
	}

	/**
	 * Queued messages go out in the order they were queued, before the connection is activated and
	 * the ping started.
	 */
	protected void onConnected(boolean upgraded) {
		attempts = 0;
		stopNativeUpgrade();

		// Write out queued messages on the new connection
		for (int i = 0; i < queue.size(); i++) {
			String message = (String) queue.get(i);
			activeConnection.send(message);
			writeLog(OUT_TAG, outLogSubdir, message);
		}

		queue.clear();

		activeConnection.activate();
		activeConnection.startPing(PING_INTERVAL_MS, this.group.getName() + "ServicePing");
	}

	public final void reportDisconnect(DisconnectDetails disconnectDetails) {
		this.policy.reportDisconnect(disconnectDetails);
	}

	/**
	 * Always false here.
	 */
	public boolean shouldReconnect(ClientConnection disconnected) {
		return false;
	}

	/**
	 * Only the loss of the active connection changes state and schedules retries; other losses are
	 * either auth failures or expected leftovers.
	 */
	public synchronized void onDisconnected(ClientConnection disconnected, DisconnectDetails disconnectDetails) {
		// Note active keeps track of last good known connection
		// i.e. authenticated activeConnection. Active will be set to
		// null as soon as it potentially stops working
		if (disconnected == this.activeConnection) {
			int status = disconnectDetails.getStatus();
			lastStatus = status;
			activeConnection = null;

			logInfo("Lost active connection with disconnect status " + status);

			// Only statuses 1 and 12 lead to DISCONNECTED and a retry on the same path; any other
			// status leaves UNCONNECTED with nothing scheduled, so only connect or send restarts
			// it.
			if ((status != 1) && (status != 12)) {
				logInfo("Not resetting");
				this.state = ServiceConnectionState.UNCONNECTED;
			} else {

				if (isSameConnection(ccpConnection, disconnected) && (nativeConnection != null)
						&& nativeConnection.isConnected()) {
					logInfo("Note that ccp connection was lost before native connection authenticated");
				}

				logInfo("Resetting");

				this.state = ServiceConnectionState.DISCONNECTED;

				if (isSameConnection(nativeConnection, disconnected)) {
					scheduleNativeRetry();
				} else if (disconnected == ccpConnection) {
					scheduleCcpRetry();
				}
			}

			stopNativeUpgrade();
		} else {
			// With nothing active the lost connection was still authenticating, so it goes to the
			// matching error handler as a failed attempt.
			if (activeConnection == null) {
				logInfo("Disconnected during auth");

				if (isSameConnection(nativeConnection, disconnected)) {
					onNativeError(disconnectDetails.getException());
				} else {
					onCcpError(disconnectDetails.getException());
				}
			} else {
				// A failed native try during the upgrade while ccp stays active is expected and
				// ignored.
				if (this.state == ServiceConnectionState.CCP && isSameConnection(nativeConnection, disconnected)) {
					return;
				}

				if (!(this.state == ServiceConnectionState.NATIVE && disconnected == this.ccpConnection)) {
					logWarn("Error: lost unknown connection " + disconnected.getDescription() + " in state " + state);
				} else {
					logInfo("Old CCP connection " + disconnected + " was disconnected after native upgrade");
				}
			}
		}
	}

	/**
	 * Example: connecting not allowed gives 1000 ms; a configured reconnect pause of 5000 replaces
	 * any computed delay.
	 */
	protected void scheduleNativeRetry() {
		// 1 second while native is not allowed or not yet created, otherwise the connection's own delay
		long pauseInterval = !(isConnectAllowed()) ? RETRY_DELAY_MS
				: ((nativeConnection == null)) ? RETRY_DELAY_MS : nativeConnection.getRetryDelay();
		// A configured pause overrides the default delay
		long pauseOverride = AppContext.getInstance().getSettings().getConnectionSettings().getReconnectPause();
		pauseInterval = pauseOverride > 0 ? pauseOverride : pauseInterval;

		StatusEvent.schedule("nativepause", pauseInterval, new NativePauseTask(this));
	}

	/**
	 * Acts only in DISCONNECTED; when the policy has no next server, nothing further is scheduled.
	 */
	private synchronized void onNativeFuse() {
		if (this.state == ServiceConnectionState.DISCONNECTED) {
			ServerEntry target = this.policy.nextServer();
			if (target != null) {
				connectNative(target);
			}
		} else if (this.state != ServiceConnectionState.UNCONNECTED) {
			logWarn("Warning: native fuse fired from state " + this.state);
		}
	}

	/**
	 * The configured pause is forced to 0 when the server config asks for immediate reconnect or
	 * the app has not started, so the ccp connection's own delay applies.
	 */
	protected void scheduleCcpRetry() {
		// 1 second while connecting is not allowed, otherwise the ccp connection's own delay
		long pauseInterval = !(isConnectAllowed()) ? RETRY_DELAY_MS : ccpConnection.getRetryDelay();
		// A configured pause overrides the default delay
		long pauseOverride = (ServerConfig.getInstance().isImmediateReconnect() || !(AppContext.isStarted())) ? 0
				: AppContext.getInstance().getSettings().getConnectionSettings().getReconnectPause();

		pauseInterval = pauseOverride > 0 ? pauseOverride : pauseInterval;
		StatusEvent.schedule("ccppause", pauseInterval, new CcpPauseTask(this));
	}

	/**
	 * Fires from the scheduled ccp pause task; any state other than DISCONNECTED is ignored
	 * without a log.
	 */
	private synchronized void onCcpFuse() {
		if (this.state == ServiceConnectionState.DISCONNECTED) {
			connectViaCcp();
		}
	}

	/**
	 * With an active connection the message is sent at once; otherwise it is queued, and an
	 * UNCONNECTED service is started.
	 */
	public final synchronized void send(String message) {
		if (activeConnection != null) {
			activeConnection.send(message);
			writeLog(OUT_TAG, outLogSubdir, message);
			return;
		} else {
			// Once the queue holds MAX_QUEUE_SIZE messages, further messages are only logged, not
			// stored.
			if (queue.size() < MAX_QUEUE_SIZE) {
				logInfo("Adding message to queue");
				queue.add(message);
			} else if (queue.size() == MAX_QUEUE_SIZE) {
				logInfo(" Message queue reached maximum " + MAX_QUEUE_SIZE + " for " + this.group.getName());
			}
		}

		if (this.state == ServiceConnectionState.UNCONNECTED) {
			connect();
		}
	}

	private void writeLog(String file, String subdir, String message) {
		writeLog(file, subdir, null, message);
	}

	public void onIncoming(String message) {
		writeLog(IN_TAG, inLogSubdir, message);
	}

	/**
	 * Line layout: group prefix, timestamp, space, optional extra prefix, message, line separator.
	 * The interned subdir is locked so all instances writing the same group's files take turns.
	 */
	private synchronized void writeLog(String file, String subdir, String prefix, String message) {
		if (isLogEnabled()) {
			if (subdir == null) {
				return;
			}

			synchronized (subdir.intern()) {
				try {
					FileOutputStream out = LogFileManager.getInstance().openStream(file, subdir);

					out.write(this.prefix);
					out.write(CalendarDay.timestamp().getBytes());
					out.write(' ');
					if (prefix != null) {
						out.write(prefix.getBytes());
					}
					out.write(message.getBytes());
					out.write(LogFileManager.getInstance().getLineSeparator().getBytes());
					out.flush();
				} catch (IOException e) {
					StringUtils.logError("Error: couldn't write log file - " + e);
					// On a write error the stream for that file name is closed.
					LogFileManager.getInstance().closeStream(file);
				}
			}
		}
	}

	public void dispatchEvent(FuseEvent event) {
		getAppContext().postEvent(event);
	}

	/**
	 * Marks UNCONNECTED first so later callbacks and fuses find no state to act on, then closes
	 * both connections with the given reason.
	 */
	public final synchronized void stop(int reason) {
		logInfo("Stopping connection");
		this.state = ServiceConnectionState.UNCONNECTED;
		stopNativeUpgrade();
		if (nativeConnection != null) {
			nativeConnection.close(reason);
		}
		ccpConnection.close(reason);
	}

	/**
	 * Stops the connection and hands the live socket of the active connection
	 * over to a new SocketSession
	 */
	public final synchronized SocketSession stopKeepingSocket(int reason) {
		// Only the socket of the connection matching the original state is kept: NATIVE keeps
		// native and closes ccp, CCP keeps ccp and closes native, any other state closes both and
		// returns null.
		logInfo("Stopping connection, keeping socket");
		ServiceConnectionState origState = this.state;
		this.state = ServiceConnectionState.UNCONNECTED;

		SocketSession session = null;

		if (nativeConnection != null) {
			if (origState == ServiceConnectionState.NATIVE) {
				Socket oldSocket = nativeConnection.detachSocket(reason);
				session = new SocketSession(oldSocket, nativeConnection.getAddress(), group,
						false, null);
			} else {
				nativeConnection.close(reason);
			}
		}

		if (origState == ServiceConnectionState.CCP) {
			Socket ccpSocket = ccpConnection.detachSocket(reason);
			session = new SocketSession(ccpSocket, ccpConnection.getAddress(), group, true,
					preferredServer);
		} else {
			ccpConnection.close(reason);
		}

		closeSession(session);
		return session;
	}

	/**
	 * Detaches and registers the kept session; a null session is ignored.
	 */
	private void closeSession(SocketSession session) {
		if (session == null) {
			return;
		}

		session.detach();
		session.register();
	}

	/**
	 * Closes with reason 1 but leaves the state as it was.
	 */
	public final synchronized void shutdown() {
		if (nativeConnection != null) {
			nativeConnection.close(1);
		}
		ccpConnection.close(1);
		stopNativeUpgrade();
	}

	/**
	 * At most one upgrade thread at a time; a second call while one runs does nothing.
	 */
	private synchronized void startNativeUpgrade() {
		if (upgradeThread != null) {
			return;
		}

		upgradeThread = new NativeUpgradeThread(this, getGroup().getName() + "NativeUpgrade");
		upgradeThread.start();
	}

	/**
	 * Runs on the upgrade thread without holding the monitor while sleeping; ends when interrupted
	 * or when the sleep reports failure.
	 */
	private void runNativeUpgrade() {
		logInfo("Starting native background upgrade");

		while (!Thread.interrupted()) {
			int delay = this.policy.preferCcp() ? LONG_RETRY_MS : SHORT_RETRY_MS;

			if (!StringUtils.sleep((long) delay)) {
				break;
			}

			tryNativeUpgrade();
		}
		logInfo("Terminating native background upgrade");
	}

	/**
	 * Checks state under the monitor, tries the connect outside it, then checks again, because
	 * stop or a disconnect can change the state during the attempt.
	 */
	private void tryNativeUpgrade() {
		boolean shouldConnectNative = false;

		synchronized (this) {
			if (this.state == ServiceConnectionState.CCP) {
				shouldConnectNative = isConnectAllowed();
			} else {
				logWarn("Warning: should not be trying native connection in state " + state);
			}
		}

		if ((shouldConnectNative) && (!tryNativeAttempt())) {
			shouldConnectNative = false;
		}
		if (shouldConnectNative) {
			synchronized (this) {
				if (this.state == ServiceConnectionState.CCP) {
					try {
						logInfo("Trying native connection");
						openConnection(getNativeConnection(), false);
					} catch (Exception e) {
						logError("Error connecting to native", e);
						if (nativeConnection != null) {
							nativeConnection.disconnect(new DisconnectDetails(nativeConnection.getAddress(), 0, e));
						}
					}
				} else {
					logWarn("Warning: should not be trying native connection in state " + state);
				}
			}
		}
	}

	/**
	 * Returns the existing nativeConnection if exists, or attempts to find a
	 * native server with findNativeServer() and create nativeConnection from
	 * it
	 */
	private synchronized ClientConnection getNativeConnection() {
		// If the policy has no server left, it is reset once and asked again before giving up.
		if (nativeConnection == null) {
			ServerEntry target = findNativeServer();
			if (target == null) {
				policy.reset();
				target = findNativeServer();
			}

			if (target != null) {
				nativeConnection = new ClientConnection(this, target.getAddress(), false);
			}
		}

		return nativeConnection;
	}

	// Keeps asking the policy for the next server while the preferred server resolves to itself
	private ServerEntry findNativeServer() {
		// A null from the policy ends the loop and is returned, so getNativeConnection can reset
		// the policy.
		while (true) {
			ServerEntry server = policy.nextServer();
			if ((server != null) && (StringUtils.isNotEmpty(preferredServer))
					&& preferredServer.equals(policy.resolveServer(new ServiceQuery(preferredServer,
							getConnectionConfig().useServiceTypeRouting() ? serviceType : ServiceType.NONE)))) {
				continue;
			}
			return server;
		}
	}

	/**
	 * Returns true only after connect succeeds and a 200 ms pause passes; tryNativeUpgrade then
	 * opens the session.
	 */
	private boolean tryNativeAttempt() {
		try {
			logInfo("Trying native connection, attempt");
			ClientConnection connection = getNativeConnection();
			if (connection == null) {
				// No native server even after a reset ends the upgrade; from the upgrade thread
				// this interrupts itself, so the loop exits.
				stopNativeUpgrade();
				return false;
			}
			connection.connect();
			Thread.sleep(200L);
			return true;
		} catch (InterruptedException e) {
			// Restores the interrupt flag so runNativeUpgrade sees it and stops.
			Thread.currentThread().interrupt();
			return false;
		} catch (Exception e) {
			synchronized (this) {
				// Reports status 2 to the policy and drops nativeConnection, so the next try
				// builds a new connection from the next server.
				this.policy.reportDisconnect(new DisconnectDetails(this.nativeConnection.getAddress(), 2, e));
				logError("Error connecting attempt to native", e);
				this.nativeConnection = null;
			}
		}

		return false;
	}

	/**
	 * Interrupts and forgets the thread without waiting for it to finish.
	 */
	private synchronized void stopNativeUpgrade() {
		if (upgradeThread == null) {
			return;
		}

		upgradeThread.interrupt();
		upgradeThread = null;
	}

	public void markDestroyed() {
		this.destroyed = true;
	}

	public void logInfo(String message) {
		StringUtils.log("Farm " + getGroup() + '/' + this.state + ": " + message);
	}

	protected void logError(String message, Exception e) {
		// IOExceptions are logged as one line; other exceptions also log their trace.
		if (e instanceof IOException) {
			logInfo(message + " - " + e);
		} else {
			logInfo(message);
			StringUtils.logException(e);
		}
	}

	public void logWarn(String message) {
		StringUtils.logWarning("Farm " + getGroup() + '/' + this.state + ": " + message);
	}

	/**
	 * Reports which connection is active by identity, with "none" when neither matches.
	 */
	@Override
	public String toString() {
		String active = "none";
		if (activeConnection != null && activeConnection == nativeConnection) {
			active = "native";
		}
		if (activeConnection == ccpConnection) {
			active = "ccp";
		}

		return "state=" + this.state + " info=" + getGroup() + " native=" + nativeConnection + " ccp="
				+ ccpConnection + " active=" + active + " laststatus=" + lastStatus;
	}

	/**
	 * Package-level hooks that forward to private steps; they are the only way code outside this
	 * class reaches connectAsync, the two fuse handlers and runNativeUpgrade.
	 */
	static void startConnecting(ServiceConnection connection) {
		connection.connectAsync();
	}

	static void fireNativeFuse(ServiceConnection connection) {
		connection.onNativeFuse();
	}

	static void fireCcpFuse(ServiceConnection connection) {
		connection.onCcpFuse();
	}

	static void runUpgrade(ServiceConnection connection) {
		connection.runNativeUpgrade();
	}

	/**
	 * PRE_NATIVE and PRE_CCP mean a connection is open and waiting for authentication; NATIVE and
	 * CCP mean it is active.
	 */
	public static enum ServiceConnectionState {
		UNCONNECTED, STARTING, PRE_NATIVE, PRE_CCP, DISCONNECTED, NATIVE, CCP
	}
}
