package optionmodel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import jutils.DateStrings;

/**
 * A calendar day on which an option expires or a dividend goes ex or is paid. Its text form is
 * yyyyMMdd; NONE is the expiry with no day.
 */
public class Expiry implements Comparable
{
    public static final Expiry NONE = new Expiry();

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final GregorianCalendar calendar;

    private Expiry()
    {
        calendar = null;
    }

    /** Reads a yyyyMMdd text. */
    public Expiry(String yyyymmdd) throws ParseException
    {
        if (isUnset(yyyymmdd) || yyyymmdd.trim().length() < 8)
            throw new ParseException(String.valueOf(yyyymmdd), 0);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(f.parse(yyyymmdd.trim().substring(0, 8)));
        calendar = dayOf(c);
    }

    public Expiry(Calendar day)
    {
        calendar = dayOf(day);
    }

    public Expiry(Expiry other)
    {
        calendar = other.calendar == null ? null : (GregorianCalendar) other.calendar.clone();
    }

    private static GregorianCalendar dayOf(Calendar c)
    {
        return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** A copy of the day, at its start. */
    public GregorianCalendar getCalendar()
    {
        return calendar == null ? null : (GregorianCalendar) calendar.clone();
    }

    /** The yyyyMMdd text, which the String constructor reads back. */
    public String getValue()
    {
        return getDateString();
    }

    public String getDateString()
    {
        return calendar == null ? "" : pattern("yyyyMMdd");
    }

    public String toDateString()
    {
        return calendar == null ? "" : pattern("yyyy-MM-dd");
    }

    /** The display text, as "MMM dd 'yy". */
    public String format()
    {
        return display(getDateString());
    }

    private String pattern(String p)
    {
        return new SimpleDateFormat(p).format(calendar.getTime());
    }

    /** Days from today to this day, counting both: today's expiry has 1. */
    public long daysToExpiry()
    {
        return daysBetween(MarketDate.today(), calendar) + 1;
    }

    public boolean isLaterThan(Expiry other)
    {
        return compareTo(other) > 0;
    }

    public boolean isEarlierThan(Expiry other)
    {
        return compareTo(other) < 0;
    }

    public boolean isBefore(Expiry other)
    {
        return isEarlierThan(other);
    }

    /** Whether this day lies after the day of the given time. */
    public boolean isAfter(Calendar time)
    {
        return daysBetween(time, calendar) > 0;
    }

    public int compareTo(Object o)
    {
        long d = daysBetween(((Expiry) o).calendar, calendar);
        return d > 0 ? 1 : d < 0 ? -1 : 0;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof Expiry))
            return false;
        Expiry e = (Expiry) o;
        return calendar == null ? e.calendar == null : e.calendar != null && compareTo(e) == 0;
    }

    public int hashCode()
    {
        return getDateString().hashCode();
    }

    public String toString()
    {
        return getDateString();
    }

    /** Calendar days from one day to another; negative when to lies before from. */
    public static long daysBetween(Calendar from, Calendar to)
    {
        return Math.round((dayNumber(to) - dayNumber(from)) / (double) DAY_MILLIS);
    }

    private static long dayNumber(Calendar c)
    {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /** Years from today to the given day, counted as days over 365; negative when it is past. */
    public static double yearsUntil(Calendar day)
    {
        return daysBetween(MarketDate.today(), day) / 365.0;
    }

    /** Whether an expiry text holds no day: null, blank or zeros. */
    public static boolean isUnset(String text)
    {
        return text == null || text.trim().length() == 0 || text.trim().replace('0', ' ').trim().length() == 0;
    }

    /** An expiry text for display. */
    public static String display(String expiry)
    {
        return DateStrings.display(expiry);
    }
}
