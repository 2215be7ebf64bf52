package scanner;

import javax.swing.SwingUtilities;

import jclient.ClientApp;

/**
 * Continues the scanner start on the event thread once the service is connected.
 */
class ScannerReconnectListener implements ServiceListener
{
    final ClientApp app;

    ScannerReconnectListener(ClientApp app)
    {
        this.app = app;
    }

    public void onConnected()
    {
        // The check runs later on the event thread, not in this callback.
        SwingUtilities.invokeLater(new ScannerInitRunnable(this));
    }
}
