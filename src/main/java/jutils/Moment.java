package jutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A point in time of a trading session.
 */
public class Moment extends DateCalendar {
    public Moment() {
    }

    public Moment(long millis) {
        super(millis);
    }

    public Moment copy() {
        return (Moment) clone();
    }

    /**
     * Minutes since the start of the day.
     */
    public int getTotalMinutes() {
        return get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE);
    }

    public String format(SimpleDateFormat format) {
        return format.format(getTime());
    }
}
