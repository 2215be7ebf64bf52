package obtator.jutils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/** Opens links in the system's web browser. */
public class BrowserLauncher {
    /** Opens the address; a failure (a malformed address too) goes to the caller. */
    public static void open(String url) throws IOException {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
