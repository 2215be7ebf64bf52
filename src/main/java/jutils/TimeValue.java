package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A time in milliseconds, shown as its date and time. */
public class TimeValue {
    private final long time;

    public TimeValue(long time) {
        this.time = time;
    }

    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(time));
    }
}
