package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date and time of an event.
 */
public class DateTime extends JtsCalendar {
    public DateTime(Date date) {
        super(date.getTime());
    }

    public DateTime(long millis) {
        super(millis);
    }

    /**
     * The day as "yyyyMMdd".
     */
    public String toDateKey() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(getTimeZone());
        return f.format(getTime());
    }
}
