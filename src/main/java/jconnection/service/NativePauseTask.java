package jconnection.service;

/**
 * Tries the next native server of a service connection once its pause after a failure is over.
 */
public class NativePauseTask implements Runnable {
    private final ServiceConnection connection;

    public NativePauseTask(ServiceConnection connection) {
        this.connection = connection;
    }

    public void run() {
        ServiceConnection.fireNativeFuse(connection);
    }
}
