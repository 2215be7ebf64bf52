package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A point in time of a request, in milliseconds. */
public class Timestamp {
    private final long time;

    public Timestamp(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public String toString() {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(time));
    }
}
