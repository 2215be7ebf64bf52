package optionmodel;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The market's calendar day.
 */
public class MarketDate
{
    /** The start of today. */
    public static GregorianCalendar today()
    {
        GregorianCalendar now = new GregorianCalendar();
        return new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
}
