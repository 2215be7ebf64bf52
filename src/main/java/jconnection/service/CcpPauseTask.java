package jconnection.service;

/**
 * Connects a service connection through the ccp again once its pause after a failure is over.
 */
public class CcpPauseTask implements Runnable {
    private final ServiceConnection connection;

    public CcpPauseTask(ServiceConnection connection) {
        this.connection = connection;
    }

    public void run() {
        ServiceConnection.fireCcpFuse(connection);
    }
}
