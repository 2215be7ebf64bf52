/*
 * An unchanging host and port; copy builds an equal new instance, and toString gives the same
 * "host:port" text as describe.
 */
package obtator.jconnection;

/**
 * A host and port to connect to.
 */
public class HostAddress implements Endpoint {
    private final String host;
    private final int port;

    public HostAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public HostAddress copy() {
        return new HostAddress(host, port);
    }

    /**
     * "host:port", for the log.
     */
    public String describe() {
        // A null host prints as "null", for example "null:0".
        return host + ":" + port;
    }

    @Override
    public String toString() {
        return describe();
    }
}
