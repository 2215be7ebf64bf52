/*
 * When the service connects, subscribes the manager's subscriber on the manager's service, passing
 * null and the code 10001.
 */
package scanner;

import jconnection.service.ServiceListener;

class ScannerConnectionListener implements ServiceListener
{
    final ScannerManager connectionOwner;

    ScannerConnectionListener(ScannerManager manager)
    {
        connectionOwner = manager;
    }

    public void onConnected()
    {
        ScannerManager.getService(connectionOwner).subscribe(null,
            10001, ScannerManager.getSubscriber(connectionOwner));
    }
}
