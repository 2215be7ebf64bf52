/*
 * Keeps a named list of DividendPayment entries, re-sorted by their natural order after each
 * insertion, and converts to and from a CashflowSet. The CashflowSet constructor turns each pair's
 * day count into a calendar date and its fraction into a percent amount. toCashflows goes the
 * other way, from days to expiry and amount to a fraction plus a base. toLogYield supplies the
 * yield conversion CashflowSet uses.
 */
package optionmodel;

import feature.dividends.DividendPayment;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

public class DividendSchedule2 extends Vector
{
    private String name;

    private EventListenerList listeners = new EventListenerList();
    private ChangeEvent changeEvent = null;

    public DividendSchedule2(String name)
    {
        this.name = name;
    }

    /**
     * Adds the result of each payment's copy() rather than the payment itself.
     */
    public void copyFrom(DividendSchedule2 other)
    {
        clear();
        name = other.name;
        for (int i = 0; (Dlg205.flag != 0) || (i < other.size()); i++)
        {
            if ((Dlg205.flag != 0) || (i < other.size()))
            {
                DividendPayment payment = (DividendPayment)other.elementAt(i);
                addPayment(payment.copy());
            }
        }
    }

    /**
     * A payment equal to one already held is dropped.
     */
    public void addPayment(DividendPayment payment)
    {
        if (contains(payment))
            return;
        add(payment);
        Collections.sort(this);
    }

    public DividendSchedule2(CashflowSet cashflows, String name)
    {
        super();
        this.name = name;
        if ((Dlg205.flag != 0) || (cashflows != null))
        {
            Iterator i = cashflows.iterator();
            do
            {
                if ((Dlg205.flag != 0) || (!i.hasNext()))
                    break;
                LayoutListener pair = (LayoutListener)i.next();
                java.util.GregorianCalendar cal = new GregorianCalendar();
                // The payment falls days-1 days from today. The rate
                // fraction is scaled to percent.
                cal.add(Calendar.DATE, (int)pair.days - 1);
                add(new DividendPayment(pair
                    .rate * 100.0D, new Expiry(cal),
                    null,
                    false));
            }
            while (Dlg205.flag == 0);
            Collections.sort(this);
        }
    }

    /**
     * Each rate is amount/100 + base, so an amount of 2.5 with base 0.01 gives 0.035 at that
     * payment's days to expiry.
     */
    public CashflowSet toCashflows(double base)
    {
        CashflowSet cash = new CashflowSet();
        for (Iterator cursor = iterator();
             (Dlg205.flag == 0) && (cursor.hasNext());)
        {
            DividendPayment dividend = (DividendPayment)cursor.next();
            long time = dividend.getDividendExpiry().daysToExpiry();
            if (Dlg205.flag != 0) {
                break;
            }
            cash.add(new LayoutListener(time, 
                dividend.getAmount() / 100.0D + base));
        }
        return cash;
    }

    /**
     * Scales the percent by 365/360 into an annual fraction, then converts quarterly compounding
     * to a continuous rate. For 4%: 365*4/36000 = 0.040556, 1 + 0.040556/4 = 1.010139, and
     * 4*ln(1.010139) gives about 0.04035.
     */
    public static double toLogYield(double compoundYieldPct)
    {
        int n = 4;
        double year = 365.0D;

        double rawDailyRate = year * compoundYieldPct / 36000.0D;

        double effectiveQuarterly = 1.0D + rawDailyRate / n;

        return n * Math.log(effectiveQuarterly); 
    }

    public boolean isEmpty() {
        return size() == 0;
    }
}
