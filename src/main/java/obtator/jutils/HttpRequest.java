/*
 * Holds an address as text and opens an HTTP connection to it on request; the text is parsed only
 * when a connection is opened.
 */
package obtator.jutils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** An HTTP request to an address. */
public class HttpRequest {
    private final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
