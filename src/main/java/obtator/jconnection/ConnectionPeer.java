/*
 * Holds a server address parsed from "host:port" text, plus the SSL flag that Connection reads
 * when it opens a socket; isValid tells whether parsing left a usable host and port.
 */
package obtator.jconnection;

/**
 * The server to connect to, "host:port", with its SSL and pacing settings.
 */
public class ConnectionPeer {
    private String host;
    private int port;
    private boolean useSsl;
    private long timeSlice;
    private int msgsPerSlice;

    /**
     * Parses "host:port"; null or text without a numeric port leaves no valid server.
     */
    public void setServer(String server) {
        host = null;
        port = 0;
        if (server == null)
            return;
        // The last colon splits the text, so a host holding colons keeps them; a colon at index 0,
        // as in ":4000", leaves both fields cleared.
        int colon = server.lastIndexOf(':');
        if (colon <= 0)
            return;
        try {
            // The port is parsed before the host is set, so "srv:abc" throws first and leaves host
            // null and port 0.
            port = Integer.parseInt(server.substring(colon + 1).trim());
            host = server.substring(0, colon).trim();
        } catch (NumberFormatException e) {
            port = 0;
        }
    }

    public boolean isValid() {
        // The range is checked only here: "srv:70000" parses but is not valid.
        return host != null && host.length() > 0 && port > 0 && port < 65536;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isUseSsl() {
        return useSsl;
    }

    public void setUseSsl(boolean useSsl) {
        this.useSsl = useSsl;
    }

    public void setTimeSlice(long timeSlice) {
        this.timeSlice = timeSlice;
    }

    public void setMsgsPerSlice(int msgsPerSlice) {
        this.msgsPerSlice = msgsPerSlice;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
