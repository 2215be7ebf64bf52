package belvalio;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

import jxmlable.DontObfuscate;

/**
 * Background colors of news rows by age: fresh, recent and old.
 */
public class RSSFreshnessColors implements DontObfuscate {

    private static final Color DEFAULT_FRESH = new Color(255, 255, 204);
    private static final Color DEFAULT_RECENT = new Color(255, 255, 232);
    private static final Color DEFAULT_OLD = Color.white;

    private Color m_fresh;
    private Color m_recent;
    private Color m_old;

    public RSSFreshnessColors() {
    }

    /**
     * Gives every color the settings file lacks its default.
     */
    public void e() {
        if (m_fresh == null) {
            m_fresh = DEFAULT_FRESH;
        }
        if (m_recent == null) {
            m_recent = DEFAULT_RECENT;
        }
        if (m_old == null) {
            m_old = DEFAULT_OLD;
        }
    }

    /**
     * The background of a news item of that date: fresh within the RSS refresh interval (the one
     * interval there is), recent later the same day, old before.
     */
    public Color colorFor(Date date) {
        long now = System.currentTimeMillis();
        if (now - date.getTime() <= RefreshInterval.RSS_DEFAULT_INTERVAL.getMillis()) {
            return m_fresh;
        }
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return m_recent;
        }
        return m_old;
    }
}
