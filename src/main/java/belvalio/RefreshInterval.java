/*
 * Each constant keeps minutes; getMillis multiplies them by MINUTE, giving 300000 ms for five
 * minutes.
 */
package belvalio;

/**
 * How often news feeds are refreshed.
 */
public enum RefreshInterval {
    RSS_DEFAULT_INTERVAL(5);

    private static final long MINUTE = 60 * 1000L;

    private final int m_minutes;

    RefreshInterval(int minutes) {
        m_minutes = minutes;
    }

    public long getMillis() {
        return m_minutes * MINUTE;
    }
}
