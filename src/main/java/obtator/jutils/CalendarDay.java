package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * A calendar in the default time zone whose date key is "yyyyMMdd", so keys order by date.
 */
public class CalendarDay extends GregorianCalendar {
    public CalendarDay() {
    }

    public CalendarDay(long millis) {
        setTimeInMillis(millis);
    }

    public String getDateKey() {
        return new SimpleDateFormat("yyyyMMdd").format(getTime());
    }

    /**
     * The time of day, e.g. "14:05:30".
     */
    public String toDisplayString() {
        return new SimpleDateFormat("HH:mm:ss").format(getTime());
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(getTime());
    }

    /** The present moment as the logs write it, yyyyMMdd HH:mm:ss. */
    public static String timestamp() {
        return new CalendarDay().toString();
    }
}
