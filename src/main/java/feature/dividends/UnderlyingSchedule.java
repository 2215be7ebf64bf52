package feature.dividends;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jfix.OrderType;

import optionmodel.Expiry;

/**
 * The dividend schedule of an underlying, from which the payments that matter for a given expiry
 * are taken.
 */
public class UnderlyingSchedule extends DividendSchedule
{
    public static final UnderlyingSchedule EMPTY = new UnderlyingSchedule(new ArrayList());

    public UnderlyingSchedule(List payments)
    {
        super(payments);
    }

    /**
     * The payments with a dividend date up to the expiry; with no expiry, all of them. They are copies,
     * so changing them leaves this schedule alone.
     */
    public List selectPayments(Expiry expiry, OrderType secType)
    {
        List result = new ArrayList();
        boolean all = expiry == null || expiry == Expiry.NONE;
        for (int i = 0; i < size(); i++)
        {
            DividendPayment payment = getPayment(i);
            if (all || payment.getDividendExpiry() == null || !payment.getDividendExpiry().isLaterThan(expiry))
                result.add(payment.copy());
        }
        return result;
    }

    /** The payments, for the option models. */
    public Vector getEntries()
    {
        return new Vector(getPayments());
    }

    public String getSummary()
    {
        return size() + " payments: " + toString();
    }
}
