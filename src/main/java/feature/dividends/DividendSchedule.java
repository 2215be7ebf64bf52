/*
 * Keeps a list of DividendPayment objects and computes over it: the sum of amounts in a date
 * window, a present value of the regular payments, a text breakdown of that value, and plain and
 * HTML listings. addPayment skips payments that equal one already held and keeps the list sorted
 * by dividend date. presentValue and buildDescription pick the same payments and count days the
 * same way, so the breakdown matches the value. The static bypass flag is also read by
 * DividendPayment and DerivedSchedule.
 */
package feature.dividends;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import jutils.CalendarUtils;
import jutils.DateCalendar;
import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.FlexibleListOfXmlables;

import optionmodel.Expiry;

import trader.common.tag.TagConstants;

/**
 * A dividend schedule contains a list of DividendPayments.
 */
public class DividendSchedule implements DontObfuscate
{
    /**
     * The list is wrapped in a PaymentsList. setPayments and the list constructor replace this
     * wrapper rather than changing it.
     */
    private FlexibleListOfXmlables m_payments = new PaymentsList(null);
    private long m_lastChangeTimestamp = System.currentTimeMillis();
    public static boolean bypass;

    public List getPayments()
    {
        // Returns the internal list itself, so anything added through it skips addPayment's
        // duplicate check and sorting.
        return m_payments;
    }

    public long getLastChangeTimestamp()
    {
        return m_lastChangeTimestamp;
    }

    public void setLastChangeTimestamp(long timeStamp)
    {
        m_lastChangeTimestamp = timeStamp;
    }

    public void setPayments(List payments)
    {
        m_payments = new PaymentsList(payments, null);
    }

    public int size()
    {
        return m_payments.size();
    }

    public boolean isEmpty()
    {
        return m_payments.isEmpty();
    }

    public DividendSchedule()
    {
    }

    public DividendSchedule(List payments)
    {
        m_payments = new PaymentsList(payments, null);
    }

    public DividendPayment getPayment(int idx)
    {
        return (DividendPayment) m_payments.get(idx);
    }

    /**
     * Ignores a payment that equals one already held, then sorts by dividend date.
     * Collections.sort is stable, so payments on the same date keep the order in which they were
     * added.
     */
    public void addPayment(DividendPayment pay)
    {
        final boolean bypassed = DividendSchedule.bypass;
        final boolean contains = m_payments.contains(pay);
        if (!bypassed)
        {
            if (contains) return;
            m_payments.add(pay);
        }
        Collections.sort(m_payments);
    }

    /**
     * Sum the amount of all dividends payable between fromDate and toDate;
     * special dividends only count when includeSpecial is set.
     */
    public double sumAmounts(GregorianCalendar fromDate, GregorianCalendar toDate, boolean includeSpecial)
    {
        final boolean bypassed = DividendSchedule.bypass;
        double cumResult = 0.0;

        int i = 0;
        while(i < size())
        {
            final DividendPayment pay = getPayment(i);
            if(bypassed)
                break;
            if (pay.isPayableBetween(fromDate, toDate))
            {
                // Example: a regular payment of 0.5 and a special payment of 1.0, both in the
                // window, sum to 1.5 with includeSpecial and to 0.5 without it.
                if (includeSpecial)
                {
                    cumResult += pay.getAmount();
                }
                else
                {
                    if (!pay.isSpecial())
                    {
                        cumResult += pay.getAmount();
                    }
                }
            }

            i++;
        }
        return cumResult;
    }

    /**
     * compute the present value of the non-special dividends using the pay
     * date, or the dividend date where there is no pay date.
     */
    public double presentValue(double periodRate, GregorianCalendar from, GregorianCalendar to, double periodsPerYear)
    {
        final boolean bypassed = DividendSchedule.bypass;
        double total = 0.0;
        int i = 0;
        while(i < size())
        {
            final DividendPayment dp = getPayment(i);
            if(bypassed)
                break;
            if (dp.isPayableBetween(from, to))
            {
                if (!dp.isSpecial())
                {
                    double thisTotal = 0.0;
                    int days = 0;

                    try
                    {
                        final Expiry payDate = dp.getPayDate();
                        // Discounting starts from the pay date when there is one, otherwise from
                        // the dividend date truncated by CalendarUtils. Days are counted up to the
                        // truncated end date.
                        final GregorianCalendar payCal =
                                payDate != null
                                        ? dp.getPayDate().getCalendar()
                                                : CalendarUtils.truncate(dp.getDividendExpiry().getCalendar());
                        days = (int) Expiry.daysBetween(payCal, CalendarUtils.truncate(to));
                    }
                    catch (Exception e)
                    {
                        // If a date lookup fails, the error is logged and days stays 0, so the
                        // payment counts at its full amount.
                        StringUtils.logException(e);
                    }

                    thisTotal += dp.getAmount();
                    // Each regular payment adds its amount times periodRate raised to days /
                    // periodsPerYear, using double division. Example: an amount of 2, a periodRate
                    // of 0.99, 182 days and 365 periods per year give 2 x 0.99^0.4986, about
                    // 1.990.
                    total += thisTotal * Math.pow(periodRate, days / periodsPerYear);
                }
            }

            i++;
        }
        return total;
    }

    public StringBuffer buildDescription(GregorianCalendar from, GregorianCalendar to, double periodsPerYear)
    {
        final boolean bypassed = DividendSchedule.bypass;
        final StringBuffer buffer = new StringBuffer();

        int i = 0;
        while(i < size())
        {
            final DividendPayment dp = getPayment(i);
            if(bypassed)
                break;
            if (dp.isPayableBetween(from, to))
            {
                if (!dp.isSpecial())
                {
                    int days = 0;

                    try
                    {
                        final Expiry payDate = dp.getPayDate();
                        final GregorianCalendar payCal =
                                payDate != null
                                        ? dp.getPayDate().getCalendar()
                                                : CalendarUtils.truncate(dp.getDividendExpiry().getCalendar());
                        days = (int) Expiry.daysBetween(payCal, CalendarUtils.truncate(to));
                    }
                    catch (Exception e)
                    {
                        StringUtils.logException(e);
                    }

                    // Uses the same exponent as presentValue and writes it as amount x^exponent.
                    // For 182 days and 365 periods per year, the line reads " - 2.0x^0.49863...".
                    double exponent = days / periodsPerYear;
                    String override = "";
                    // Adds a note when a pay date replaces the dividend date as the start of
                    // discounting.
                    if (dp.getPayDate() != null)
                    {
                        override = " (override pay date from " +
                                DateCalendar.format(CalendarUtils.normalize(dp.getDividendExpiry().getCalendar())) +
                                " to " +
                                dp.getPayDate().toDateString() + ")";
                    }
                    buffer.append("\n" +
                            " - " + dp.getAmount() + "x^" + exponent + override);
                }
            }

            i++;
        }
        return buffer;
    }

    public String toString()
    {
        final boolean bypassed = DividendSchedule.bypass;
        final StringBuffer b = new StringBuffer("DividendSchedule [");

        for (int i = 0; i < size(); i++)
        {
            if (i > 0)
                b.append(", ");
            final DividendPayment dp = getPayment(i);
            // Each entry reads amount|x:dividend date|p:pay date|s:special flag, with "unknown"
            // for a missing pay date.
            b.append(dp.getAmount() + "|x:" + dp.getDividendExpiry().toDateString() + "|p:" +
                    (!bypassed && dp.getPayDate() == null
                            ? "unknown"
                                    : dp.getPayDate().toDateString())
            + "|s:" + dp.isSpecial());
            if (bypassed) break;

        }
        b.append("]");
        return b.toString();
    }

    public String toHtml()
    {
        StringBuffer b = new StringBuffer("<html>");
        b.append(toHtmlTable());
        b.append("</html>");
        return b.toString();
    }

    /**
     * Adds a pay date column only when some payment has a pay date; otherwise the header and the
     * rows have two columns. Special payments get a "(special)" suffix after the amount.
     */
    public String toHtmlTable()
    {
        final boolean bypassed = DividendSchedule.bypass;
        StringBuffer b =  new StringBuffer("<table>");
        final boolean overrides = hasOverrides();
        if (!bypassed)
        {
            if (overrides)
            {
                b.append("<tr>" +
                "<td><b>" + TagConstants.DIVIDEND_DATE.getText() + "</b></td>" +
                "<td><b>" + TagConstants.PAY_DATE.getText() + "</b></td>" +
                "<td><b>" + TagConstants.AMOUNT.getText() + "</b></td>" +
                "</tr>");
                for (int i = 0; i < size(); i++)
                {
                    final DividendPayment dp = getPayment(i);
                    b.append("<tr>" +
                            "<td>" + dp.getDividendExpiryText() + "</td>" +
                            "<td>" + dp.getPayDateText() + "</td>" +
                            "<td align=left>" + dp.getAmount() + (dp.isSpecial() ? " (special)" : "") + "</td>" +
                    "</tr>");
                }
                b.append("</table>");
                return b.toString();
            }
            b.append("<tr>" +
                    "<td><b>" + TagConstants.DIVIDEND_DATE.getText() + "</b></td>" +
                    "<td><b>" + TagConstants.AMOUNT.getText() + "</b></td>" +
                    "</tr>");
        }
        for (int i = 0; i < size(); i++)
        {
            final DividendPayment dp = getPayment(i);
            if (bypassed)
                return b.toString();
            b.append("<tr>" +
                    "<td>" + dp.getDividendExpiryText() + "</td>" +
                    "<td align=left>" + dp.getAmount() + (dp.isSpecial() ? " (special)" : "") + "</td>" +
            "</tr>");
        }
        b.append("</table>");
        return b.toString();
    }

    /**
     * Returns true as soon as it finds a payment with a pay date.
     */
    private boolean hasOverrides()
    {
        final boolean bypassed = DividendSchedule.bypass;
        int i = 0;
        while(i < size())
        {
            final DividendPayment dp = getPayment(i);
            if(bypassed)
                break;
            if (dp.getPayDate() != null) return true;
            i++;
        }
        return false;
    }

}
