package jconnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jconnection.service.ServerEntry;
import jconnection.service.ServiceQuery;
import jconnection.service.ServiceRequest;
import jconnection.service.ServiceType;
import jconnection.service.SessionName;
import jconnection.service.SocketSession;

import obtator.jconnection.HostAddress;

/**
 * Where the session's service connections go: the ccp address is the login server the session
 * logged in through, and sockets handed over by stopped connections wait here, one per group,
 * until a connection of that group takes them.
 */
public class ConnectionConfig {
    private final Map sessions = new HashMap();
    /**
     * The services known to the session; the login server announces none beyond the ccp itself.
     */
    private final List services = new ArrayList();
    private HostAddress ccpAddress;
    private boolean nativeUpgradeEnabled;
    private boolean serviceTypeRouting;

    public ConnectionConfig() {
        services.add(ServiceQuery.ROOT);
    }

    /**
     * Null until a session logged in.
     */
    public HostAddress getCcpAddress() {
        return ccpAddress;
    }

    public void setCcpAddress(HostAddress ccpAddress) {
        this.ccpAddress = ccpAddress;
    }

    /**
     * Every service goes through the ccp, so a service is there once the session has one.
     */
    public boolean supports(ServiceType type) {
        return ccpAddress != null;
    }

    public boolean isConnectAllowed(ServiceType type) {
        return supports(type);
    }

    public boolean isNativeUpgradeEnabled(SessionName group) {
        return nativeUpgradeEnabled;
    }

    public boolean useServiceTypeRouting() {
        return serviceTypeRouting;
    }

    /**
     * A later session of the same group replaces the waiting one, which is closed.
     */
    public synchronized void putSession(SocketSession session) {
        SocketSession old = (SocketSession) sessions.put(session.getOwner(), session);
        if (old != null && old != session)
            old.close();
    }

    /**
     * Removes the group's waiting session; its keep-alive pings stop.
     */
    public synchronized SocketSession takeSession(SessionName group) {
        SocketSession session = (SocketSession) sessions.remove(group);
        if (session != null)
            session.stopPing();
        return session;
    }

    /**
     * The taken session is reused when it goes to the same address by the same route; else null,
     * and the connection opens its own socket.
     */
    public SocketSession openSession(SocketSession session, HostAddress address, boolean useCcp) {
        if (session == null || address == null || session.isPersistent() != useCcp)
            return null;
        HostAddress endpoint = session.getEndpoint();
        if (endpoint == null || !endpoint.getHost().equals(address.getHost()) || endpoint.getPort() != address.getPort())
            return null;
        return session;
    }

    /**
     * The first point that offers the requested service, null when the session knows no service
     * of that name.
     */
    public synchronized ServerEntry find(ServiceRequest request) {
        for (int i = 0; i < services.size(); i++) {
            ServiceQuery service = (ServiceQuery) services.get(i);
            if (service.getName().equals(request.getName()))
                return service.getFirstPoint();
        }
        return null;
    }
}
