package feature.configure.data_holders;

/**
 * The time of day the session logs off, as the session settings hold it: "hh:mm AM" or
 * "hh:mm PM".
 */
public class LogoffClock {
    private final String timeText;
    private final boolean am;

    private LogoffClock(String timeText, boolean am) {
        this.timeText = timeText;
        this.am = am;
    }

    /**
     * The suffix may be in any case; without "PM" the time counts as AM, so a 24-hour "23:45"
     * keeps its hour. A one-digit hour gets a leading zero, as readers take the hours from the
     * first two characters.
     */
    public static LogoffClock parse(String text) {
        String trimmed = text.trim();
        boolean am = !trimmed.toUpperCase().endsWith("PM");
        int space = trimmed.indexOf(' ');
        String time = space < 0 ? trimmed : trimmed.substring(0, space);
        if (time.indexOf(':') == 1) {
            time = "0" + time;
        }
        return new LogoffClock(time, am);
    }

    /** The time as "hh:mm". */
    public String getTimeText() {
        return timeText;
    }

    public boolean isAm() {
        return am;
    }
}
