package obtator.trader.common;

import java.awt.Desktop;
import java.net.URI;

import obtator.jutils.AppLog;

/**
 * Opens addresses in the system's web browser.
 */
public class BrowserLauncher {
    public static void openUrl(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            AppLog.logError("cannot open " + url + " in a browser", e);
        }
    }
}
