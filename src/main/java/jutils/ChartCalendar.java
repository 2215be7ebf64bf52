package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The calendar of charts, with the date and time texts of chart logs and history requests.
 */
public class ChartCalendar extends JtsCalendar {
    public ChartCalendar() {
    }

    public ChartCalendar(long millis) {
        super(millis);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date(millis));
    }

    public static String getZoneName(TimeZone zone) {
        return zone.getDisplayName(zone.inDaylightTime(new Date()), TimeZone.SHORT);
    }

    public boolean isDaylightTime() {
        return getTimeZone().inDaylightTime(getTime());
    }

    /**
     * The day as "yyyyMMdd".
     */
    public String formatDate() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(getTimeZone());
        return f.format(getTime());
    }

    /**
     * The start of the day given as "yyyyMMdd" (as formatDate writes it), in the charts' time zone.
     */
    public static ChartCalendar parse(String date) {
        ChartCalendar calendar = new ChartCalendar();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(calendar.getTimeZone());
        try {
            calendar.setTimeInMillis(f.parse(date).getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("Not a yyyyMMdd date: " + date);
        }
        return calendar;
    }
}
