/*
 * Carries a message key and status text from Splash.postMessage to showMessage, so both are shown
 * when the queued task runs.
 */
package obtator.feature.welcome;

class SplashTextTask implements Runnable
{
    public void run()
    {
        Splash.showMessageFromTask( key, text );
    }

    SplashTextTask(final String key, final String text)
    {
        this.key = key;
        this.text = text;
    }

    final String key;
    final String text;
}
