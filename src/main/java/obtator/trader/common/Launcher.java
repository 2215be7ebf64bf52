package obtator.trader.common;

/**
 * Opens a launch target, an address, in the system's browser.
 */
public class Launcher
{
    public static void launch(String target)
    {
        BrowserLauncher.openUrl(target);
    }
}
