/*
 * getServer reads jts.server on every call, so a change to the property takes effect on the next
 * call. The single shared instance holds no state of its own.
 */
package obtator.trader.common.url;

/**
 * The trading server in use: the system property jts.server=host:port names another than the
 * default one.
 */
public class ServerRegistry {
    private static final ServerRegistry INSTANCE = new ServerRegistry();

    public static ServerRegistry getInstance() {
        return INSTANCE;
    }

    public Server getServer() {
        String spec = System.getProperty("jts.server");
        if (spec == null || spec.trim().length() == 0)
            return Server.DEFAULT;
        String value = spec.trim();
        // The last colon splits host from port, so "myhost:4100" gives port 4100. Text without a
        // colon becomes the host and keeps the default port 4000.
        int colon = value.lastIndexOf(':');
        if (colon < 0)
            return new Server(value, Server.DEFAULT.getPort());
        try {
            return new Server(value.substring(0, colon), Integer.parseInt(value.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return new Server(value.substring(0, colon), Server.DEFAULT.getPort());
        }
    }
}
