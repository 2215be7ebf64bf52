package jconnection.service;

import obtator.jconnection.DisconnectDetails;

import jutils.StringUtils;

/**
 * Which servers a service connection tries, in the order its service lists them, and whether it
 * goes through the ccp first.
 */
public class ConnectionPolicy {
    private final ServiceQuery service;
    private final boolean preferCcp;
    private int next;

    public ConnectionPolicy(ServiceQuery service, boolean preferCcp) {
        this.service = service;
        this.preferCcp = preferCcp;
    }

    public boolean preferCcp() {
        return preferCcp;
    }

    /**
     * Starts the list again; null when the service lists no server.
     */
    public synchronized ServerEntry firstServer() {
        next = 0;
        return nextServer();
    }

    /**
     * Null once every server was tried, until reset.
     */
    public synchronized ServerEntry nextServer() {
        if (next >= service.getPointCount())
            return null;
        return service.getPoint(next++);
    }

    public synchronized void reset() {
        next = 0;
    }

    public void reportDisconnect(DisconnectDetails details) {
        StringUtils.log("Service " + service.getName() + " disconnected: " + details);
    }

    /**
     * The name of the service the query names when this policy serves it, else null.
     */
    public String resolveServer(ServiceQuery query) {
        return service.equals(query) ? service.getName() : null;
    }
}
