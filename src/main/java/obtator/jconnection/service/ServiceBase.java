package obtator.jconnection.service;

import obtator.jconnection.ConnectionClient;

/**
 * A service the session connects to, with the handler its connection's messages go to.
 */
public class ServiceBase {
    private ConnectionClient handler;

    /** The handler made for the service's current connection; null before it connected. */
    public ConnectionClient getHandler() {
        return handler;
    }

    public void setHandler(ConnectionClient handler) {
        this.handler = handler;
    }
}
