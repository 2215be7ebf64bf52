package jconnection.service;

import jutils.BackgroundThread;

/**
 * Tries, while a service runs through the ccp, to reach one of its servers directly.
 */
public class NativeUpgradeThread extends BackgroundThread {
    private final ServiceConnection connection;

    public NativeUpgradeThread(ServiceConnection connection, String name) {
        super(name);
        this.connection = connection;
    }

    @Override
    public void run() {
        ServiceConnection.runUpgrade(connection);
    }
}
