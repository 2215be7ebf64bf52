package calrelor;

import obtator.jclient.login.Credentials;
import obtator.jconnection.Endpoint;
import obtator.trader.common.url.Server;
import obtator.trader.common.url.ServerRegistry;

/**
 * One connection of the gateway (market data or order routing): the endpoint it goes to, whether
 * it uses SSL, the local port it serves, its verbose log switch and the credentials it logs in with.
 */
public class ConnectionSettings implements Endpoint {
    private String host;
    private int port;
    private boolean ssl;
    private int localPort;
    private boolean verbose;
    private Credentials credentials;

    public ConnectionSettings() {
    }

    public ConnectionSettings(String host, int port) {
        setEndpoint(host, port);
    }

    /**
     * Whether the endpoint is one of the servers the gateway knows: the default endpoint or the
     * server of the registry.
     */
    public static boolean contains(Endpoint endpoint) {
        if (endpoint == null || endpoint.getHost() == null) {
            return false;
        }
        if (endpoint.getHost().equalsIgnoreCase(DefaultEndpoint.getHost()) && endpoint.getPort() == DefaultEndpoint.getPort()) {
            return true;
        }
        Server server = ServerRegistry.getInstance().getServer();
        return endpoint.getHost().equalsIgnoreCase(server.getHost()) && endpoint.getPort() == server.getPort();
    }

    /** The endpoint the connection goes to; these settings hold it. */
    public ConnectionSettings getEndpoint() {
        return this;
    }

    public void setEndpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Whether a host and port are set. */
    public boolean isConfigured() {
        return host != null && host.trim().length() > 0 && port > 0;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public String toString() {
        return host + ":" + port;
    }

    /** The user name and password the connection logs in with; null until the login dialog sets them. */
    public Credentials getCredentials() {
        return credentials;
    }
}
