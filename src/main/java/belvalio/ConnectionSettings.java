package belvalio;

/**
 * The saved connection choices: the pause, in milliseconds, before a lost server connection is
 * tried again. 0 keeps each connection's own retry delay.
 */
public class ConnectionSettings {
    private long m_reconnectPause;

    public long getReconnectPause() {
        return m_reconnectPause;
    }
}
