package belvalio;

import java.util.TimeZone;

import jutils.JtsCalendar;

import jxmlable.DontObfuscate;

/**
 * Stored form of a calendar: its time and the id of its time zone.
 */
public class JtsCalendarWrapper implements DontObfuscate {

    private long m_millis;
    private String m_timeZone;

    public JtsCalendarWrapper() {
    }

    /**
     * Stores the calendar in the given wrapper, or in a new one when none is given. A null calendar
     * gives null.
     */
    public static JtsCalendarWrapper wrap(JtsCalendarWrapper wrapper, JtsCalendar calendar) {
        if (calendar == null) {
            return null;
        }
        JtsCalendarWrapper target = wrapper != null ? wrapper : new JtsCalendarWrapper();
        target.m_millis = calendar.getTimeInMillis();
        target.m_timeZone = calendar.getTimeZone().getID();
        return target;
    }

    /**
     * A new calendar at the stored time and zone, or null for a null wrapper.
     */
    public static JtsCalendar unwrap(JtsCalendarWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        JtsCalendar calendar = wrapper.m_timeZone == null
            ? new JtsCalendar()
            : new JtsCalendar(TimeZone.getTimeZone(wrapper.m_timeZone));
        calendar.setTimeInMillis(wrapper.m_millis);
        return calendar;
    }
}
