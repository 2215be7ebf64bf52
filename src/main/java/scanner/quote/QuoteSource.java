package scanner.quote;

import java.util.HashMap;
import java.util.Map;

import jclient.Order;

import jutils.DateCalendar;

/**
 * A quote store that also keeps, per row key, the time the quote was received.
 */
public class QuoteSource extends QuoteStore
{
    private final Map calendars = new HashMap();

    public synchronized DateCalendar getCalendar(Object key)
    {
        return (DateCalendar) calendars.get(key);
    }

    public synchronized void put(Object key, Order order, DateCalendar calendar)
    {
        putOrder(key, order);
        if (calendar == null)
        {
            calendars.remove(key);
        }
        else
        {
            calendars.put(key, calendar);
        }
    }
}
