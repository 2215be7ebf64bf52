package jconnection.service;

import jutils.BackgroundThread;

/**
 * Connects a service connection in the background: its first server, else through the ccp.
 */
public class ConnectorThread extends BackgroundThread {
    private final ServiceConnection connection;

    public ConnectorThread(ServiceConnection connection, String name) {
        super(name);
        this.connection = connection;
    }

    @Override
    public void run() {
        ServiceConnection.startConnecting(connection);
    }
}
