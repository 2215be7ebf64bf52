package obtator.jutils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/** Opens links in the web browser the settings name (obtator.trader.common.BrowserLauncher). */
public class BrowserLauncher {
    /** Opens the address; a malformed address goes to the caller. */
    public static void open(String url) throws IOException {
        try {
            obtator.trader.common.BrowserLauncher.openUrl(new URI(url).toString());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
