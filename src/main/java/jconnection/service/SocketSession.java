/*
 * Wraps a socket handed between connections, together with its endpoint, owning session name,
 * persistence flag and label. While pinging, a daemon Timer schedules a PingTask for this session
 * every ten seconds, and sendPing writes an encoded FIX test request to the socket. stopPing
 * cancels that timer, and close stops pinging before closing the socket. register stores the
 * session in the AppContext's connection configuration.
 */
package jconnection.service;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Timer;

import jclient.AppContext;

import jfix.FixBase;

import jfix.Portfolio;

import jutils.StringUtils;

/** Transferable socket with an optional periodic FIX test-request ping. */
public class SocketSession {
    public static final int DEFAULT_TIMEOUT_MS = 60000;
    /**
     * Serves as both the first delay and the period of the ping timer, in milliseconds.
     */
    private static final int DEFAULT_PING_DELAY_MS = 10000;
    private final Socket socket;
    private final obtator.jconnection.HostAddress endpoint;
    private final SessionName owner;
    private final boolean persistent;
    private final String label;
    /**
     * Null until startPing runs; with DataMode.mode 0, stopPing returns early while it is still
     * null.
     */
    private Timer pingTimer;

    public Socket getSocket() {
        return socket;
    }

    public obtator.jconnection.HostAddress getEndpoint() {
        return endpoint;
    }

    public SessionName getOwner() {
        return owner;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public String getLabel() {
        return label;
    }

    public SocketSession( Socket socket, obtator.jconnection.HostAddress endpoint, SessionName owner, boolean persistent, String label) {
        this.socket = socket;
        this.endpoint = endpoint;
        this.owner = owner;
        this.persistent = persistent;
        this.label = label;
    }

    public void startPing() {
        // A daemon timer thread, so a pending ping does not keep the JVM running; the thread name
        // carries the owner's name.
        pingTimer = new Timer("JTS-TransferPing-" + owner.getName(), true);
        // The first run comes after 10 s and then repeats every 10 s at a fixed rate.
        pingTimer.scheduleAtFixedRate(new PingTask(this), DEFAULT_PING_DELAY_MS, DEFAULT_PING_DELAY_MS);
    }

    /**
     * The socket no longer belongs to a connection: pings keep it open while it waits.
     */
    public void detach() {
        startPing();
    }

    /**
     * Leaves the session with the running application, where a connection of its group takes it.
     */
    public void register() {
        AppContext.getInstance().getConnectionConfig().putSession(this);
    }

    public void stopPing() {
        boolean r = pingTimer == null;
        if (DataMode.mode == 0) {
            if (r) return;
        }
        pingTimer.cancel();
    }

    /**
     * Any Exception from cancelling or closing is swallowed, so close does not throw one. With
     * DataMode.mode 0, a null socket makes it return right after stopping the ping.
     */
    public void close() {
        try {
            stopPing();
            boolean r = socket == null;
            if (DataMode.mode == 0) {
                if (r) return;
                StringUtils.logDetail("Reset transferrable socket:" + owner + " " + endpoint.describe());
            }
            socket.close();
        } catch (Exception ex) {
        }
    }

    public void sendPing() {
        boolean r;
        // With DataMode.mode 0, the ping is written only when the socket is non-null and
        // connected, is not closed, and has neither output nor input shut down. Any failure is
        // logged rather than thrown.
        boolean normalMode = DataMode.mode == 0;
        try {
            r = socket == null;
            if (normalMode) {
                if (r) return;
            }
            r = socket.isConnected();
            if (normalMode) {
                if (!r) return;
            }
            r = socket.isClosed() ? true : false;
            if (normalMode) {
                if (r) return;
            }
            r = socket.isOutputShutdown() ? true : false;
            if (normalMode) {
                if (r) return;
                r = socket.isInputShutdown() ? true : false;
            }
            if (!r) {
                StringUtils.log("Send ping for transfer socket:" + owner + " at " + System.currentTimeMillis());
                // Builds a FIX test request, takes its FIX string with argument 0 as bytes in the
                // platform default charset, and encodes them with MessageEncoder before writing
                // them whole and flushing.
                Portfolio p = new Portfolio(FixBase.lookup("FixTestRequest"));
                byte[] data = p.toFixString(0).getBytes();
                byte[] trRawData = new obtator.jconnection.MessageEncoder().encode(data);
                OutputStream out = socket.getOutputStream();
                out.write(trRawData, 0, trRawData.length);
                out.flush();
            }
        } catch (Exception e) {
            StringUtils.logException(e);
        }
    }
}
