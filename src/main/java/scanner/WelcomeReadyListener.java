/*
 * When the welcome view reports that it is ready, resumes startup through the application held by
 * the ScannerInitRunnable's reconnect listener.
 */
package scanner;

import feature.welcome.WelcomeView;

class WelcomeReadyListener implements WelcomeView
{
    final ScannerInitRunnable owner;

    WelcomeReadyListener(ScannerInitRunnable scannerInitRunnable)
    {
        this.owner = scannerInitRunnable;
    }

    public void onReady()
    {
        owner.owner.app.getStartup()
            .proceed();
    }
}
