package obtator.jutils;

import java.awt.Desktop;
import java.net.URI;

/** Opens links in the system's web browser. */
public class BrowserLauncher {
    /** Opens the address; a failure is logged. */
    public static void open(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}
