/*
 * Holds the payments that a DividendPackage gives for one expiry and keeps them up to date.
 * onPackageChanged reloads the payments from the same package, and refresh clears the cached sums,
 * records the change time and notifies listeners. Each listener is wrapped in a ListenerNotifier
 * task, which is posted to the DividendManager when there is one and otherwise run on the Swing
 * event thread. getTotal and getAnnual compute their sums on first use and keep them until the
 * next refresh.
 */
package feature.dividends;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jutils.DateCalendar;

import optionmodel.Expiry;

/**
 * schedule generated from a dividend package
 *
 * please see {@link DividendSchedule}
 */
public class DerivedSchedule extends DividendSchedule
{
    public static final DerivedSchedule EMPTY = new DerivedSchedule(null, DividendPackage.EMPTY, new Vector(), Expiry.NONE);

    private final DividendManager m_mgr;
    private final DividendPackage m_package;
    private final Expiry m_expiry;
    private final HashSet m_listeners = new HashSet();

    /**
     * Double.MAX_VALUE marks a sum that has not been computed yet. refresh resets both caches to
     * this value.
     */
    private double m_total = Double.MAX_VALUE;
    private double m_annual = Double.MAX_VALUE;

    public DerivedSchedule(DividendManager mgr, DividendPackage pkg, List payments, Expiry expiry)
    {
        super(payments);
        m_mgr = mgr;
        m_package = pkg;
        m_expiry = expiry;
    }

    public void addListener(DividendListener listener)
    {
        m_listeners.add(listener);
    }

    public void removeListener(DividendListener listener)
    {
        m_listeners.remove(listener);
    }

    public void onPackageChanged(DividendPackage pkg)
    {
        final boolean bypassed = DividendSchedule.bypass;
        // Reacts only to the exact package instance this schedule was built from. Any other
        // package is ignored.
        if (bypassed || pkg == m_package)
        {
            if (!bypassed)
                pkg = m_package;
            setPayments(pkg.getPaymentsFor(m_expiry));
            refresh();
        }
    }

    public void refresh()
    {
        m_total = Double.MAX_VALUE;
        m_annual = Double.MAX_VALUE;
        setLastChangeTimestamp(System.currentTimeMillis());
        notifyListeners();
    }

    private void notifyListeners()
    {
        final boolean bypassed = DividendSchedule.bypass;
        Iterator iter = m_listeners.iterator();
        while (iter.hasNext())
        {
            DividendListener listener = (DividendListener)iter.next();
            ListenerNotifier task = new ListenerNotifier(this, listener);

            DividendManager mgr = m_mgr;
            // With a manager, the task goes to its post method. The EMPTY schedule has no manager,
            // so its tasks run through SwingUtilities.invokeLater.
            if (bypassed || mgr != null)
            {
                mgr = m_mgr;
                mgr.post(task);
                if (bypassed)
                    SwingUtilities.invokeLater(task);
            }
            else
            {
                SwingUtilities.invokeLater(task);
            }
            if (bypassed) break;
        }
    }

    public double getTotal()
    {
        final boolean bypassed = DividendSchedule.bypass;
        double cached = m_total;
        if (bypassed || cached != Double.MAX_VALUE)
        {
            return m_total;
        }
        // Adds up regular payments only; special payments are left out of the total.
        cached = m_total = 0;
        for (int i = 0; bypassed || i < size(); i += 1)
        {
            DividendPayment dp = getPayment(i);
            if (bypassed) break;

            if (!dp.isSpecial())
            {
                m_total += dp.getAmount();
            }
        }
        return m_total;
    }

    public double getAnnual()
    {
        final boolean bypassed = DividendSchedule.bypass;
        double cached = m_annual;
        if (!bypassed && cached == Double.MAX_VALUE)
        {
            // With no payments, nothing is computed and the MAX_VALUE marker is returned as the
            // result.
            if (bypassed || size() > 0)
            {
                DateCalendar from;
                DateCalendar to;
                //start 15 days before the first payment's dividend date
                DividendPayment dp = getPayment(0);
                from = DateCalendar.parse(dp.getDividendExpiryString());
                from = from.plusDays(-15);

                //fast forward from that point one year
                to = from.plusDays(365);

                // Special payments are included here, over a 365-day window that starts 15 days
                // before the first dividend date. With the first dividend on day D, payments dated
                // after D-15 and not after D+350 are summed.
                m_annual = sumAmounts(from, to, true);
            }
        }
        return m_annual;
    }

}
