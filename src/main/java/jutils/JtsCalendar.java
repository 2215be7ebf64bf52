package jutils;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The program's calendar: a GregorianCalendar in the local zone unless told otherwise.
 */
public class JtsCalendar extends GregorianCalendar {
    public JtsCalendar() {
    }

    public JtsCalendar(long millis) {
        setTimeInMillis(millis);
    }

    public JtsCalendar(TimeZone zone) {
        super(zone);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Factor between the time unit of stored annotations and milliseconds; both are milliseconds.
     */
    public static int getScaleFactor() {
        return 1;
    }

    public JtsCalendar copy() {
        return (JtsCalendar) clone();
    }
}
