package obtator.trader.common;

import java.awt.Desktop;
import java.net.URI;

import jclient.AppContext;

import obtator.jutils.AppLog;

/**
 * Opens addresses in the web browser the user's settings name, else in the system's browser.
 */
public class BrowserLauncher {
    public static void openUrl(String url) {
        try {
            String browser = browser();
            if (browser.length() > 0) {
                new ProcessBuilder(browser, url).start();
            } else {
                Desktop.getDesktop().browse(new URI(url));
            }
        } catch (Exception e) {
            AppLog.logError("cannot open " + url + " in a browser", e);
        }
    }

    /** The browser the logged-in session's settings name; empty before login or when none is named. */
    private static String browser() {
        AppContext context = AppContext.getInstance();
        String browser = context != null && context.isLoggedIn() ? context.getSettings().getBrowser() : null;
        return browser == null ? "" : browser.trim();
    }
}
