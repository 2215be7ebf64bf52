package jutils;

/**
 * A day of a chart's date axis.
 */
public class Gen extends JtsCalendar {
    public Gen(long millis) {
        super(millis);
    }

    public static Gen valueOf(long millis) {
        return new Gen(millis);
    }

    /**
     * The start of the week of the time.
     */
    public static long truncate(long millis) {
        return DateCalendar.truncateToWeek(millis);
    }

    public String toString() {
        return DateCalendar.formatDate(getTimeInMillis());
    }
}
