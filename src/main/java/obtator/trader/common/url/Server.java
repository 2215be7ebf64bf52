package obtator.trader.common.url;

/**
 * A trading server: host and port.
 */
public class Server {
    /** The server of this machine. */
    public static final Server DEFAULT = new Server("localhost", 4000);

    private final String host;
    private final int port;

    public Server(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
