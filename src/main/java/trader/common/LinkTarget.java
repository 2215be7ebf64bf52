package trader.common;

import java.net.URI;
import java.net.URISyntaxException;

import obtator.trader.common.BrowserLauncher;

/**
 * A web link to open in the browser; a text that is not an http, https, file or mailto address
 * is not valid.
 */
public class LinkTarget {
    private final URI uri;

    private LinkTarget(URI uri) {
        this.uri = uri;
    }

    public static LinkTarget resolve(String link) {
        try {
            return new LinkTarget(link == null ? null : new URI(link.trim()));
        } catch (URISyntaxException e) {
            return new LinkTarget(null);
        }
    }

    public boolean isValid() {
        if (uri == null || uri.getScheme() == null)
            return false;
        String scheme = uri.getScheme().toLowerCase();
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("mailto");
    }

    public void open() {
        if (isValid())
            BrowserLauncher.openUrl(uri.toString());
    }
}
