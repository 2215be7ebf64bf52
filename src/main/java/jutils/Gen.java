package jutils;

import java.util.Calendar;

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

    public boolean isWeekday() {
        int day = get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }
}
