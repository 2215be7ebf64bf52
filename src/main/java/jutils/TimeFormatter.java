package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A point in time for the log: formatted only when it is shown, as yyyyMMdd HH:mm:ss.SSS.
 */
public class TimeFormatter {
    private final long millis;

    public TimeFormatter(long millis) {
        this.millis = millis;
    }

    public static TimeFormatter forMillis(long millis) {
        return new TimeFormatter(millis);
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date(millis));
    }

    public String toString() {
        return format(millis);
    }
}
