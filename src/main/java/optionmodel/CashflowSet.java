/*
 * Holds (days, rate) pairs as LayoutListener objects in a TreeSet and reads them as a rate curve.
 * computeRate averages each point's log yield over time up to a horizon in years. interpolatedRate
 * turns two such averages into the rate between their horizons. merge steps through two sets
 * together, which assumes each iterates in ascending days, and records this set's rate minus the
 * other's. replaceAll and fireStateChanged notify this set's ChangeListeners.
 */
package optionmodel;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class CashflowSet extends TreeSet
{
    public static final double MAX_VALUE = Double.MAX_VALUE;

    /**
     * Listeners are told once, after the whole swap rather than per element.
     */
    public void replaceAll(Collection collection)
    {
        clear();
        addAll(collection);
        fireStateChanged();
    }

    // Time-weighted average of the log yields up to the horizon (given in years).
    public double computeRate(double years)
    {
        // An empty set returns Double.MAX_VALUE instead of a rate.
        if (isEmpty())
            return Double.MAX_VALUE;

        // r is the running average, p the previous point's day, t the horizon in days, rPrev the
        // yield that holds from the previous point on, and t1 the end of the segment being added.
        double r = 0.0D;
        double p = 0.0D;
        double t = years * 365.0D;
        int i = 0;
        double rPrev = 0.0D;
        double t1 = 0.0D;
        boolean pastHorizon = false;
        for (Iterator cursor = iterator(); cursor.hasNext(); )
        {
            LayoutListener pair = (LayoutListener)cursor.next();
            double r1;
            // A point past the horizon only closes the final segment at t, and the loop ends after
            // it.
            if (pair.days > t)
            {
                r1 = t - p;
                t1 = t;
                pastHorizon = true;
            }
            else
            {
                r1 = pair.days - p;
                t1 = pair.days;
            }

            double logYield = DividendSchedule2.toLogYield(pair.rate * 100.0D);
            // The first point's yield also covers the span from day 0 up to that point.
            if (i == 0)
            {
                rPrev = logYield;
            }
            if (t1 > 0.0D)
            {
                // Extends the average from p to t1. With points (100 days, yield a) and (200, b)
                // and a one-year horizon, r is a after 100 days and still a after 200. The tail
                // step then gives (b*165 + a*200)/365, so each yield holds from its own point
                // until the next one.
                r = (rPrev * r1 + r * p) / t1;
            }
            else
            {
                // A zero span, such as a horizon of 0, takes the current yield and so avoids
                // dividing by zero.
                r = logYield;
            }
            if (pastHorizon)
            {
                break;
            }
            rPrev = logYield;
            p = pair.days;
            i++;
            if (Dlg205.flag != 0)
            {
                break;
            }
        }
        // Without passing the horizon, the last yield runs on from the final point to t.
        if (!pastHorizon) {
            r = (rPrev * (t - p) + r * p) / t;
        }
        return r;
    }

    /**
     * Each average is weighted by its span, so 2% to 1 year and 3% to 2 years give (0.06 - 0.02)/1
     * = 4% between them. Equal horizons return the first rate, which avoids dividing by zero.
     */
    public double interpolatedRate(double t1, double t2)
    {
        double r1 = computeRate(t1);
        if (t2 == t1)
        {
            return r1;
        }
        double r2 = computeRate(t2);
        return (r2 * t2 - r1 * t1) / (t2 - t1);
    }

    /**
     * Fills a new set with new pair objects built from each pair's days and rate. The new set
     * starts with no listeners.
     */
    public CashflowSet copy()
    {
        CashflowSet ret = new CashflowSet();
        Iterator i = iterator();
        do
        {
            if ((Dlg205.flag != 0) || (!i.hasNext())) {
                break;
            }
            LayoutListener next = (LayoutListener)i.next();
            ret.add(new LayoutListener(next.days, next.rate));
        }
        while (Dlg205.flag == 0);
        return ret;
    }

    public CashflowSet merge(CashflowSet other)
    {
        Iterator i = iterator();
        Iterator j = other.iterator();

        LayoutListener lhs = null; LayoutListener rhs = null;

        CashflowSet ret = new CashflowSet();

        double eps = 1.0E-006D;
        // Bit 1 reads a new point from this set on the next pass and bit 2 one from other. A side
        // whose bit is clear keeps its last point pending.
        int consumeFlags = 3;
        while ((i.hasNext() || (consumeFlags & 0x1) == 0) && (j.hasNext() || (consumeFlags & 0x2) == 0))
        {
            if ((consumeFlags & 0x1) != 0)
                lhs = (LayoutListener)i.next();
            if ((consumeFlags & 0x2) != 0)
                rhs = (LayoutListener)j.next();
            // Days closer than eps count as the same day. A day found on only one side is paired
            // with the other set's computeRate at that day in years.
            if (Math.abs(lhs.days - rhs.days) < eps)
            {
                ret.add(new LayoutListener(lhs.days, lhs.rate -
                    rhs.rate));
                consumeFlags = 3;
            }
            else if (lhs.days < rhs.days)
            {
                double r = other.computeRate(lhs.days / 365.0D);
                ret.add(new LayoutListener(lhs.days, lhs.rate - r));
                consumeFlags = 1;
            }
            else
            {
                double r = computeRate(rhs.days / 365.0D);
                ret.add(new LayoutListener(rhs.days, r -
                    rhs.rate));
                consumeFlags = 2;
            }
        }
        // A flag of 2 leaves lhs read but unwritten, and 1 leaves rhs. For example, this {30:
        // 0.05, 90: 0.06} and other {30: 0.01, 60: 0.02} write day 30 from the match, then day 60
        // with flag 2, so day 90 is written here.
        if (consumeFlags == 2)
        {
            double rate = other.computeRate(lhs.days / 365.0D);
            ret.add(new LayoutListener(lhs.days, lhs.rate - rate));
        }
        else if (consumeFlags == 1)
        {
            double rate = computeRate(rhs.days / 365.0D);
            ret.add(new LayoutListener(rhs.days, rate - rhs.rate));
        }
        // If either set was empty, only one of these loops runs and it copies the other side
        // against computeRate.
        while (i.hasNext())
        {
            lhs = (LayoutListener)i.next();
            double rate = other.computeRate(lhs.days / 365.0D);
            ret.add(new LayoutListener(lhs.days, lhs.rate - rate));
        }
        while (j.hasNext())
        {
            lhs = (LayoutListener)j.next();
            double rate = computeRate(lhs.days / 365.0D);
            ret.add(new LayoutListener(lhs.days, rate - lhs.rate));
        }

        return ret;
    }

    EventListenerList listeners = new EventListenerList();
    ChangeEvent changeEvent = null;

    public void addChangeListener(ChangeListener l)
    {
        listeners.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        listeners.remove(ChangeListener.class, l);
    }

    /**
     * Walks from the last listener to the first. It reuses one ChangeEvent whose source is this
     * set.
     */
    public void fireStateChanged()
    {
        // Guaranteed to return a non-null array
        Object[] listenerList = listeners.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listenerList.length-2; (Dlg205.flag == 0) && (i>=0); i-=2) {
            if (listenerList[i]==ChangeListener.class) {
                if ((Dlg205.flag != 0) || (changeEvent == null))
                {
                    changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener)listenerList[(i+1)]).stateChanged(changeEvent);
            }
        }
    }
}
