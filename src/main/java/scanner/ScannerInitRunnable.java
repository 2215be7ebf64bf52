/*
 * Runs on the event thread after the service connects and decides whether startup may go on. It
 * looks up a scanner service by a wildcard contract key and publishes the result to the scanner
 * status. Without a scanner it disables the market scanner feature. Startup proceeds at once when
 * a scanner exists or the welcome screen is ready; otherwise a WelcomeReadyListener is registered
 * to proceed later.
 */
package scanner;

import feature.selector.FeatureCatalog;

import jconnection.service.ContractKey;
import jconnection.service.DataMode;

import jfix.OrderType;

class ScannerInitRunnable implements Runnable
{
    final ScannerReconnectListener owner;

    ScannerInitRunnable(ScannerReconnectListener scannerReconnectListener)
    {
        this.owner = scannerReconnectListener;
    }

    public void run()
    {
        // the scanner is available when its service can be found
        boolean hasScanner = owner.app.getServices()
                .find(
                    new ContractKey("ANYEXCH",
                        OrderType.ANY, "*", DataMode.DEFAULT)) != null;

        owner.app.getScannerStatus()
                .setAvailable(hasScanner);

        // ready is true whenever a scanner was found, so the welcome-screen check only applies
        // when there is none.
        boolean ready = hasScanner;
        if (!ScannerListItem.bypassChecks)
        {
            if (!hasScanner)
            {
                // without a scanner the market scanner feature is turned off
                owner.app.getMenus()
                        .getFeatures()
                    .disable(FeatureCatalog.MarketScanner);

                ready = owner.app.isWelcomeReady();
            }
        }

        if (!ready)
        {
            // continue once the welcome screen is ready
            owner.app.getWelcome()
                .addReadyListener(new WelcomeReadyListener(this));
            // Normally the method returns here, leaving the proceed call to the listener's
            // onReady.
            if (!ScannerListItem.bypassChecks)
            {
                return;
            }
        }

        owner.app.getStartup()
                .proceed();
    }
}
