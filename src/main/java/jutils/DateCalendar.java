package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import obtator.jutils.StringPair;

/**
 * A date and time with the program's text forms: "yyyyMMdd" for dates, "yyyyMMdd HH:mm:ss" for
 * date and time, and the GMT timestamp of the data feeds in the same form. A calendar at time 0 has
 * no date set.
 */
public class DateCalendar extends JtsCalendar {
    private static final String DATE = "yyyyMMdd";
    private static final String DATE_TIME = "yyyyMMdd HH:mm:ss";
    private static final String TIME = "HH:mm:ss";

    public DateCalendar() {
    }

    public DateCalendar(long millis) {
        super(millis);
    }

    private static String format(String pattern, long millis, TimeZone zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        if (zone != null)
            f.setTimeZone(zone);
        return f.format(new Date(millis));
    }

    public static DateCalendar now() {
        return new DateCalendar();
    }

    public static DateCalendar current() {
        return now();
    }

    /**
     * The start of the current day.
     */
    public static DateCalendar today() {
        DateCalendar c = new DateCalendar();
        c.setTimeInMillis(truncateToDay(c.getTimeInMillis(), false));
        return c;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static DateCalendar fromMillis(long millis) {
        return new DateCalendar(millis);
    }

    /**
     * The current local time with milliseconds, for log lines.
     */
    public static String timestamp() {
        return format(DATE_TIME + ".SSS", System.currentTimeMillis(), null);
    }

    public static String format(long millis) {
        return format(DATE_TIME, millis, null);
    }

    public static String formatTime(long millis) {
        return format(TIME, millis, null);
    }

    public static String formatDate(long millis) {
        return format(DATE, millis, null);
    }

    /**
     * A GMT timestamp ("yyyyMMdd HH:mm:ss") as local date and time text; text that is no timestamp
     * is returned as it is.
     */
    public static String formatReadable(String timestamp) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(DATE_TIME);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(f.parse(timestamp));
        } catch (Exception e) {
            return timestamp;
        }
    }

    /**
     * The start of the day of the time, in GMT or in the local zone.
     */
    public static long truncateToDay(long millis, boolean gmt) {
        Calendar c = gmt ? Calendar.getInstance(TimeZone.getTimeZone("GMT")) : Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The start of the week (its first day by the locale) of the time.
     */
    public static long truncateToWeek(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(truncateToDay(millis, false));
        int back = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        c.add(Calendar.DAY_OF_YEAR, -back);
        return c.getTimeInMillis();
    }

    /**
     * "yyyyMMdd", optionally followed by " HH:mm:ss", in the local zone; null when the text is no
     * date.
     */
    public static DateCalendar parse(String text) {
        return parseInZone(text, null);
    }

    public static DateCalendar parseInZone(String text, TimeZone zone) {
        if (text == null)
            return null;
        String t = text.trim();
        SimpleDateFormat f = new SimpleDateFormat(t.length() > DATE.length() ? DATE_TIME : DATE);
        f.setLenient(false);
        if (zone != null)
            f.setTimeZone(zone);
        try {
            DateCalendar c = new DateCalendar(f.parse(t).getTime());
            if (zone != null)
                c.setTimeZone(zone);
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    public DateCalendar plusDays(int days) {
        DateCalendar c = new DateCalendar(getTimeInMillis());
        c.setTimeZone(getTimeZone());
        c.add(Calendar.DAY_OF_YEAR, days);
        return c;
    }

    public boolean isSet() {
        return getTimeInMillis() != 0;
    }

    public boolean isDateUnknown() {
        return !isSet();
    }

    /**
     * Monday to Friday.
     */
    public boolean isTradingDay() {
        int day = get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    public long getEpochSeconds() {
        return getTimeInMillis() / 1000;
    }

    public String getTimeZoneName() {
        TimeZone zone = getTimeZone();
        return zone.getDisplayName(zone.inDaylightTime(getTime()), TimeZone.SHORT);
    }

    public String getDateString() {
        return format(DATE, getTimeInMillis(), getTimeZone());
    }

    public String toDateString() {
        return format("yyyy-MM-dd", getTimeInMillis(), getTimeZone());
    }

    public String formatDateTime() {
        return format(DATE_TIME, getTimeInMillis(), getTimeZone());
    }

    public String getTimestamp() {
        return format(DATE_TIME + ".SSS", getTimeInMillis(), getTimeZone());
    }

    /**
     * The GMT timestamp form of the data feeds.
     */
    public String toTimestamp() {
        return format(DATE_TIME, getTimeInMillis(), TimeZone.getTimeZone("GMT"));
    }

    public String toString() {
        return formatDateTime();
    }

    /**
     * The time of a report's date and time pair ("yyyyMMdd" and "HH:mm:ss", the UTC transaction
     * time); a missing time gives the start of the day, text that is no date gives null.
     */
    public static DateCalendar toCalendar(StringPair dateAndTime) {
        String time = dateAndTime.getSecond() == null ? "" : dateAndTime.getSecond().trim();
        int fraction = time.indexOf('.');
        if (fraction >= 0)
            time = time.substring(0, fraction);
        String text = time.length() == 0 ? dateAndTime.getFirst() : dateAndTime.getFirst() + " " + time;
        return parseInZone(text, TimeZone.getTimeZone("UTC"));
    }
}
