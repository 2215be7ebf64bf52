package jutils;

/**
 * A calendar for an instant of a chart's time axis.
 */
public class CalendarTime extends JtsCalendar {
    public CalendarTime(long millis) {
        super(millis);
    }

    public static CalendarTime of(long millis) {
        return new CalendarTime(millis);
    }

    public static CalendarTime now() {
        return new CalendarTime(System.currentTimeMillis());
    }

    /**
     * The time as "yyyyMMdd HH:mm:ss", for logs.
     */
    public String format() {
        return DateCalendar.format(getTimeInMillis());
    }
}
