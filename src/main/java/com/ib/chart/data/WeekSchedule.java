package com.ib.chart.data;

import feature.timerange.SessionList;
import feature.timerange.TimeRange;

import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;

import jutils.CalendarUtils;
import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

import obtator.jutils.AppFlags;

/**
 * Models a week's worth of trading time intervals as SessionList entries.
 */
public class WeekSchedule
{
    /**
     * Indexed using day-of-week: Sun=0, Mon=1, ... Sat=6.
     */
    private static final String[] DAY_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * Slots are created lazily by getDay, so an entry stays null until that weekday is first used.
     */
    private final SessionList[] days = new SessionList[7];
    private static final long WEEK_MILLIS = 604800000L;

    public void addSession(int dayOfWeek, TimeRange session)
    {
        final boolean flag = Easing.flag;

        // Offset back to the start of the UTC week
        long offset = -(session.getStartMillis() - session.getStartMillis() % WEEK_MILLIS);
        /* Rotate the session to the prototype week, which is treated as 
         * starting at UTC time 0, and correct the offset by the DST savings
         * when the session lies in daylight time.
         */
         
        TimeRange shifted = session.shift(adjustForDst(session, offset));
        getDay(dayOfWeek).add(shifted);

        DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, Integer.valueOf(hashCode()),
                new Object[] {"Added", dayName(dayOfWeek), CalendarUtils.toCalendar(session.getStartMillis()),
                   CalendarUtils.toCalendar(session.getEndMillis()),
                   CalendarUtils.toCalendar(shifted.getStartMillis()),
                   CalendarUtils.toCalendar(shifted.getEndMillis())});
        // This flips the shared Easing flag only when AppFlags.flag is set, affecting every later
        // call that reads it.
        if (AppFlags.flag) Easing.flag = !flag;
    }
    
    public void setDaySessions(int day, SessionList entries)
    {
        final boolean flag = Easing.flag;

        SessionList toSet = getDay(day);
        if (!flag)
        {
            // The new list replaces the stored one only when it has more entries; otherwise the
            // existing sessions are kept and nothing is added.
            if (entries.size() > toSet.size())
            {
                toSet.clear();
            }
            else
            {
                return;
            }
        }
        for (TimeRange tr : (Iterable<TimeRange>) entries)
        {
            // Zero-length sessions are skipped.
            if (flag || !tr.isInstant())
            {
                addSession(day, tr);
            }
            if (flag) break;
        }
    }
    
    /**
     * Lookup the session list corresponding to a weekday
     * 
     * @param dayOfWeek day-of-week index in range 1..7
     * @return session list corresponding to the indexed day
     */
    public SessionList getDay(int dayOfWeek)
    {
        final boolean flag = Easing.flag;

        // Indices are 1-based like Calendar.DAY_OF_WEEK; 0 or 8 throws IllegalArgumentException.
        if (flag || dayOfWeek - 1 >= 0)
        {
            if (flag || dayOfWeek - 1 < days.length)
            {
                SessionList list = days[dayOfWeek - 1];
                if (Easing.flag || list == null)
                {
                    list = days[dayOfWeek - 1] = new SessionList();
                }
                return list;
            }
        }
        throw new IllegalArgumentException("Invalid 'dayOfWeek': " + dayOfWeek);
    }
    
    /**
     * Computes the offset, as whole days in milliseconds, from the
     * requested day-of-week to the weekday of the day's first session.
     * 
     * @param dayOfWeek day to use in milliseconds count
     * @return millisecond offset, or 0 if the day has no sessions
     */
    public long dayOffsetMillis(int dayOfWeek)
    {
        final boolean flag = Easing.flag;

        SessionList list = getDay(dayOfWeek);
        long offset = 0;
        if (flag || !list.isEmpty())
        {
            Calendar cal = CalendarUtils.toCalendar(list.getStartMillis());
            // Calendar days run Sunday=1..Saturday=7, so a first session on Tuesday (3) asked for
            // as Sunday (1) gives 2 * 86400000 ms.
            offset = 86400000L * (cal.get(Calendar.DAY_OF_WEEK) - dayOfWeek);
        }
        return offset;
    }
    
    /**
     * The time between two instants that lies outside the sessions, with the prototype week
     * repeated over the span (sessions are kept as offsets from the start of a UTC week).
     *
     * @param from earlier instant in milliseconds
     * @param to later instant in milliseconds
     * @return closed milliseconds between the two
     */
    public long getClosedTime(long from, long to)
    {
        long open = 0;
        // One week earlier, so a session running over the week's end into the span counts too.
        for (long week = from - from % WEEK_MILLIS - WEEK_MILLIS; week < to; week += WEEK_MILLIS)
        {
            for (int i = 0; i < days.length; ++i)
            {
                if (days[i] == null) continue;
                for (TimeRange tr : (Iterable<TimeRange>) days[i])
                {
                    open += Math.max(0L, Math.min(to, week + tr.getEndMillis()) - Math.max(from, week + tr.getStartMillis()));
                }
            }
        }
        return (to - from) - open;
    }

    public String toString()
    {
        final boolean flag = Easing.flag;

        StringBuilder sb = new StringBuilder();
        // Sunday is printed with the list's own toString, so an empty slot shows as null, while
        // later days go through describe and show as empty.
        sb.append(DAY_NAMES[0] + ": " + days[0]);
        for (int i = 1; flag || i < days.length; ++i)
        {
            sb.append("; " + DAY_NAMES[i] + ": " + describe(days[i]));
            if (flag) break;
        }
        return sb.toString();
    }

    /**
     * Compute the potential time shift due to DST Savings.
     * 
     * @param session session in question
     * @param millis size of time offset 
     * @return base time offset plus the DST offset, if in DST
     */
    private static long adjustForDst(TimeRange session, long millis)
    {
        final boolean flag = Easing.flag;

        // The offset grows by the DST savings only for zones using daylight time when the
        // session's start falls in it.
        if (flag || session.getZone().useDaylightTime())
        {
            if (flag || session.getZone().inDaylightTime(new Date(session.getStartMillis())))
            {
                millis += session.getZone().getDSTSavings();
            }
        }
        return millis;
    }
    
    /**
     * Translate a day-of-week index to a human-readable name.
     * 
     * @param dayOfWeek weekday index to look up (1=Sunday)
     * @return three-character abbreviation for the weekday
     */
    private static String dayName(int dayOfWeek)
    {
        // Expects 1..7; any other value throws ArrayIndexOutOfBoundsException.
        return DAY_NAMES[dayOfWeek - 1];
    }
    
    /**
     * Construct human-friendly list of comma-separated intervals.
     * 
     * @param entries days entries
     * @return delimited representation of time intervals
     */
    private static String describe(SessionList entries)
    {
        final boolean flag = Easing.flag;

        if (flag || entries == null)
        {
            return "";
        }
        if (!flag && entries.isEmpty())
        {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (TimeRange tr : (Iterable<TimeRange>) entries)
        {
            if (flag || sb.length() > 0)
            {
                sb.append(", ");
            }
            sb.append(tr.formatWithDay());
            if (flag) break;
        }
        return sb.toString();
    }
}
