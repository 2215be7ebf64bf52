package jutils;

import java.util.Date;

/** The current time. */
public class TimeUtils {
    public static Date now() {
        return new Date();
    }
}
