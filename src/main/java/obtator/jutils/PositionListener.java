/*
 * Parses the address once, at construction, so a malformed one fails there; each openConnection
 * call opens a new connection, and the cast succeeds only for http or https.
 */
package obtator.jutils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * An http address that the program downloads from.
 */
public class PositionListener {
    private final URL url;

    public PositionListener(String spec) throws MalformedURLException {
        this.url = new URL(spec);
    }

    public HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    public String toString() {
        return url.toString();
    }
}
