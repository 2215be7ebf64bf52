package iserver;

import obtator.torviria.BackgroundMode;

/**
 * The one description of the server this client runs against: whether a session is connected,
 * whether the process runs without a display, and the server's options. The desktop client has
 * none of the options (real-time only, simulated, restricted, ...) set.
 */
public class ServerConfig {
    private static final ServerConfig instance = new ServerConfig();
    private volatile boolean connected;
    private boolean standalone;
    private boolean realtimeOnly;
    private boolean simulated;
    private boolean diffDisabled;
    private boolean currencySupported;
    private boolean immediateReconnect;
    private boolean restricted;
    private String scannerXmlTweak;

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return instance;
    }

    public static ServerConfig current() {
        return instance;
    }

    public static ServerConfig get() {
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isHeadless() {
        return BackgroundMode.isEnabled();
    }

    public boolean isStandalone() {
        return standalone;
    }

    public boolean isRealtimeOnly() {
        return realtimeOnly;
    }

    public boolean isSimulated() {
        return simulated;
    }

    public boolean isDiffDisabled() {
        return diffDisabled;
    }

    public boolean supportsCurrency() {
        return currencySupported;
    }

    public boolean isImmediateReconnect() {
        return immediateReconnect;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public String getScannerXmlTweak() {
        return scannerXmlTweak;
    }
}
