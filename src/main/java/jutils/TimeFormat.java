package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Times of day for display, as HH:mm:ss. */
public class TimeFormat {
    public static String nowString() {
        return format(System.currentTimeMillis());
    }

    public static String format(long millis) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(millis));
    }
}
