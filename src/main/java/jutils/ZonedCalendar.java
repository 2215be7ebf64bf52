package jutils;

/** A moment that is shown in a time zone of its own (setTimeZone). */
public class ZonedCalendar extends Moment {
    public ZonedCalendar() {
    }

    /** The same instant as the given moment. */
    public ZonedCalendar(Moment moment) {
        super(moment.getTimeInMillis());
    }
}
