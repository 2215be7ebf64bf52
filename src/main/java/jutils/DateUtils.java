package jutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date keys of requests.
 */
public class DateUtils {
    /**
     * Today as "yyyyMMdd".
     */
    public static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * The month of the calendar as "yyyyMM".
     */
    public static String toMonthKey(Calendar calendar) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
        f.setTimeZone(calendar.getTimeZone());
        return f.format(calendar.getTime());
    }

    /** The date of a "yyyyMMdd" text; null when the text is no such date. */
    public static Date toDate(String yyyymmdd) {
        if (yyyymmdd == null || yyyymmdd.length() < 8)
            return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            return f.parse(yyyymmdd.substring(0, 8));
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
