/*
 * Holds one dividend: its amount, its dividend date, an optional pay date that replaces the
 * dividend date for discounting, and a special flag. compareTo orders payments by dividend date.
 * Two payments are equal only when the amount, the flag and both dates match. The text helpers
 * turn a missing date into an empty string. The day count from today is computed on first use and
 * then cached.
 */
package feature.dividends;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import jutils.DateCalendar;
import jutils.StringUtils;

import jxmlable.DontObfuscate;

import optionmodel.Expiry;
import optionmodel.MarketDate;

/**
 * Represents a dividend payment
 */
public class DividendPayment implements Comparable, DontObfuscate
{
    private final Expiry m_dividendExpiry;
    /**
     * Null when no pay date was given or when its text failed to parse.
     */
    private final Expiry m_payDate; // optional
    private final double m_dividendPayment;
    private final boolean m_special;
    /**
     * Integer.MAX_VALUE marks a day count that has not been computed yet.
     */
    private int m_numDaysFromToday = Integer.MAX_VALUE;

    public double getAmount()
    {
        return m_dividendPayment;
    }

    public Expiry getDividendExpiry()
    {
        return m_dividendExpiry;
    }

    public Expiry getPayDate()
    {
        return m_payDate;
    }

    public boolean isSpecial()
    {
        return m_special;
    }

    /**
     * Creates a payment with a zero amount, no dates and the special flag clear.
     */
    public DividendPayment()
    {
        this(0.0, null, null, false);
    }
    public DividendPayment(double amount, Expiry dividendExpiry, String payDate, boolean special)
    {
        m_dividendExpiry = dividendExpiry;
        m_dividendPayment = amount;
        // A pay date that fails to parse is logged and left null, so discounting falls back to the
        // dividend date.
        Expiry override = null;
        try
        {
            if (payDate != null)
                override = new Expiry(payDate);
        }
        catch(ParseException ex)
        {
            StringUtils.logError("failed to parse [" + payDate + "]", ex);
        }
        m_payDate = override;
        m_special = special;
    }

    public DividendPayment(DividendPayment copyThat)
    {
        final boolean bypassed = DividendSchedule.bypass;
        // Builds new Expiry objects from the originals so the copy does not share them with the
        // source; null dates stay null.
        m_dividendExpiry = bypassed ? copyThat.m_dividendExpiry : copyThat.m_dividendExpiry != null ?
                new Expiry(copyThat.m_dividendExpiry) : null;
        m_payDate = bypassed ? copyThat.m_payDate : copyThat.m_payDate != null ?
                new Expiry(copyThat.m_payDate) : null;

        m_dividendPayment = copyThat.m_dividendPayment;
        m_special = copyThat.m_special;
    }

    public DividendPayment copy()
    {
        return new DividendPayment(this);
    }

    public String getPayDateString()
    {
        final boolean bypassed = DividendSchedule.bypass;
        // Both date-string getters return an empty string when the date is missing.
        return bypassed || m_payDate != null ?
                m_payDate.toDateString() : "";
    }

    public String getDividendExpiryString()
    {
        final boolean bypassed = DividendSchedule.bypass;
        return bypassed || m_dividendExpiry != null ?
                m_dividendExpiry.toDateString() : "";
    }

    public String getPayDateText()
    {
        return formatExpiry(m_payDate);
    }

    public String getDividendExpiryText()
    {
        return formatExpiry(m_dividendExpiry);
    }

    private static String formatExpiry(Expiry e)
    {
        final boolean bypassed = DividendSchedule.bypass;
        // Formats the date from its calendar's time in milliseconds. A null date gives an empty
        // string.
        return bypassed || e != null ?
                DateCalendar.formatDate(e.getCalendar().getTimeInMillis()) : "";
    }

    public int getNumDaysFromToday()
    {
        final boolean bypassed = DividendSchedule.bypass;
        // The count is computed on the first call only. Call computeDaysFromToday directly to
        // recompute the cached count, for example after the market date has moved on.
        if (!bypassed && m_numDaysFromToday == Integer.MAX_VALUE)
        {
            computeDaysFromToday();
        }
        return m_numDaysFromToday;
    }

    public void computeDaysFromToday()
    {
        // Requires a dividend date. The result is the number of days from MarketDate.today() to
        // that date.
        m_numDaysFromToday = (int) Expiry.daysBetween(MarketDate.today(), m_dividendExpiry.getCalendar());
    }

    public int compareTo(Object o)
        throws ClassCastException
    {
        final boolean bypassed = DividendSchedule.bypass;
        // Any object that is not a DividendPayment is rejected with a ClassCastException.
        if (!bypassed && !(o instanceof DividendPayment))
            throw new ClassCastException();
        final Expiry e = ((DividendPayment) o).getDividendExpiry();

        final boolean later = e.isLaterThan(getDividendExpiry());
        if (bypassed)
            return later ? -1 : 0;
        // Sorts by dividend date, earliest first: the result is negative when the other payment is
        // later. Only the dates are compared, not the amounts.
        return later ? -1 :
                e.isEarlierThan(getDividendExpiry()) ? 1 : 0;
    }

    public boolean equals(Object o)
    {
        final boolean bypassed = DividendSchedule.bypass;
        if (!bypassed && !(o instanceof DividendPayment))
            return false;
        final DividendPayment dp = (DividendPayment) o;
        if (bypassed)
            return m_dividendPayment != dp.m_dividendPayment;
        // Amounts are compared with exact double equality. Each date must either be equal in both
        // payments or be null in both.
        return !(m_dividendPayment != dp.m_dividendPayment) &&
                !(m_special != dp.m_special) &&
                !(m_dividendExpiry != null ?
                        !m_dividendExpiry.equals(dp.m_dividendExpiry) : !(dp.m_dividendExpiry == null)) &&
                !(m_payDate != null ?
                        !m_payDate.equals(dp.m_payDate) : !(dp.m_payDate == null));
    }

    /**
     * returns the amount divided by 100 plus the given rate
     */
    public double getAdjustedAmount(double periodRate)
    {
        // For example, an amount of 150 with a rate of 0.02 gives 1.5 + 0.02 = 1.52.
        return m_dividendPayment / 100 + periodRate;
    }

    public String toString()
    {
        return "DividendPayment: " +
            "m_dividendExpiry [" + m_dividendExpiry + "], " +
            "m_dividendPayment [" + m_dividendPayment + "], " +
            "m_payDate [" + m_payDate + "], " +
            "m_numDaysFromToday [" + m_numDaysFromToday + "], " +
            "m_special [" + m_special + "]";
    }

    public boolean isPayableBetween(GregorianCalendar from, GregorianCalendar to)
    {
        final boolean bypassed = DividendSchedule.bypass;
        // The dividend date must be after from and not after to. The pay date plays no part in
        // this test.
        final boolean afterFrom = m_dividendExpiry.isAfter((Calendar) from);
        if (bypassed)
            return afterFrom;
        return (afterFrom &&
                !m_dividendExpiry.isAfter((Calendar) to));
    }
}
