package jutils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Day arithmetic on calendars.
 */
public class CalendarUtils {
    /**
     * A copy of the calendar at the start of its day.
     */
    public static GregorianCalendar truncate(GregorianCalendar calendar) {
        GregorianCalendar c = (GregorianCalendar) calendar.clone();
        normalize(c);
        return c;
    }

    /**
     * Moves the calendar to the start of its day and returns that time.
     */
    public static long normalize(GregorianCalendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static GregorianCalendar toCalendar(long millis) {
        return new DateCalendar(millis);
    }

    /**
     * Monday to Friday.
     */
    public static boolean isBusinessDay(Calendar day) {
        int d = day.get(Calendar.DAY_OF_WEEK);
        return d != Calendar.SATURDAY && d != Calendar.SUNDAY;
    }

    /**
     * A calendar at the start date; one with no date set when the start is unknown. The end only
     * matters while it is before the start, which cannot be shown, so it is not kept.
     */
    public static DateCalendar create(Date start, Date end) {
        return new DateCalendar(start == null ? 0 : start.getTime());
    }
}
