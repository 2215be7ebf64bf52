package talrenex.history;

import jutils.DateCalendar;

/**
 * The session's history of completed orders, kept by day (HistoricalInterval), and its settings.
 */
public class History {
    private final Filter filter = new Filter();
    private final Settings settings = new Settings();

    /** Which found dates belong to a history day. */
    public Filter getFilter() {
        return filter;
    }

    public Settings getSettings() {
        return settings;
    }

    /** A found date belongs to a history day when it falls on that day ("yyyyMMdd" in its zone). */
    public static class Filter {
        public boolean filter(HistoricalInterval interval, DateCalendar found) {
            return found != null && found.getTimeInMillis() != 0 && interval.getDate().equals(found.getDateString());
        }
    }

    /** Whether the history is kept and its completed orders button blinks; on until turned off. */
    public static class Settings {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
