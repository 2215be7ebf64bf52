package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts for display.
 */
public class DateStrings {
    /**
     * A calendar at the date with the time of day of the time; the start of the day without one.
     */
    public static DateCalendar mergeDateTime(Date date, Date time) {
        DateCalendar result = new DateCalendar(date.getTime());
        if (time != null) {
            Calendar t = Calendar.getInstance();
            t.setTime(time);
            result.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
            result.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
            result.set(Calendar.SECOND, t.get(Calendar.SECOND));
        } else {
            result.set(Calendar.HOUR_OF_DAY, 0);
            result.set(Calendar.MINUTE, 0);
            result.set(Calendar.SECOND, 0);
        }
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * An expiry "yyyyMMdd" as "MMM dd 'yy" and "yyyyMM" as "MMM yy"; other text as it is.
     */
    public static String display(String expiry) {
        if (expiry == null)
            return "";
        try {
            if (expiry.length() == 8)
                return new SimpleDateFormat("MMM dd ''yy").format(parse(expiry, "yyyyMMdd"));
            if (expiry.length() == 6)
                return new SimpleDateFormat("MMM yy").format(parse(expiry, "yyyyMM"));
        } catch (ParseException e) {
        }
        return expiry;
    }

    private static Date parse(String text, String pattern) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        return f.parse(text);
    }

    /** A date "yyyyMMdd" as "MMMM d, yyyy"; other text as it is. */
    public static String displayLong(String date) {
        if (date == null)
            return "";
        try {
            if (date.length() == 8)
                return new SimpleDateFormat("MMMM d, yyyy").format(parse(date, "yyyyMMdd"));
        } catch (ParseException e) {
        }
        return date;
    }
}
