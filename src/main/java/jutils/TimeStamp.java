/*
 * Wraps an epoch-millisecond instant and derives new instants from it through a Calendar in the
 * default time zone; startOfDay and addDays return new objects and leave this one unchanged.
 */
package jutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** A point in time that can be moved to the start of its day and by whole days. */
public class TimeStamp {
    private final long millis;

    public TimeStamp(long millis) {
        this.millis = millis;
    }

    public long getTimeInMillis() {
        return millis;
    }

    /**
     * Zeroes the hour, minute, second and millisecond in the local zone, so 14:35:07.250 becomes
     * 00:00:00.000 of the same local date.
     */
    public TimeStamp startOfDay() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new TimeStamp(c.getTimeInMillis());
    }

    /**
     * Calendar.add moves by calendar days and keeps the local time of day, and a negative count
     * moves backward.
     */
    public TimeStamp addDays(int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new TimeStamp(c.getTimeInMillis());
    }

    /**
     * Compares the local midnights of both instants, so any two times on the same local date
     * match.
     */
    public boolean isToday() {
        return startOfDay().millis == new TimeStamp(System.currentTimeMillis()).startOfDay().millis;
    }

    public String formatDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public String formatTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(millis));
    }
}
