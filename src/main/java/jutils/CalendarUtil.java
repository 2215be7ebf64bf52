package jutils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Calendars for dates.
 */
public class CalendarUtil {
    /**
     * A calendar at the date in the zone; the local zone when none is given.
     */
    public static Calendar toCalendar(Date date, TimeZone zone) {
        Calendar c = zone == null ? Calendar.getInstance() : Calendar.getInstance(zone);
        c.setTime(date);
        return c;
    }
}
