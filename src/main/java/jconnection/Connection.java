package jconnection;

import obtator.jconnection.Session;

/**
 * The program's line to the server once the session is ready: messages go out as FIX fields over
 * the login's session.
 */
public class Connection {
    private final Session session;

    public Connection(Session session) {
        this.session = session;
    }

    /**
     * The fields begin with the message type (35). False when the session is gone.
     */
    public boolean send(String fields) {
        return session != null && session.sendMessage(fields);
    }

    /** Sends the request as a user message (35=U), its fields following the type; false when not sent. */
    public boolean send(jfix.FixRequest request) {
        StringBuffer buf = new StringBuffer();
        jfix.FixBase.appendField(buf, 35, "U");
        request.write(buf);
        return send(buf.toString());
    }

    /** The line under the session; null when there is no session. */
    public obtator.jconnection.ConnectionEndpoint getEndpoint() {
        return session == null ? null : session.getEndpoint();
    }

    /** Messages go out as they are sent: there is nothing queued to flush. */
    public void flush() {
    }

    /** The service connections beside the session (market data, news): the session's market-data route's. */
    public ServiceManager getServices() {
        return jclient.AppContext.getInstance().getServiceManager();
    }

    private int nextRequestId = 1;

    /** A new id for a request sent over this connection. */
    public synchronized String getNextRequestId() {
        return String.valueOf(nextRequestId++);
    }
}
