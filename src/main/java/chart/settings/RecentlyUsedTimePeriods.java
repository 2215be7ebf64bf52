/*
 * Keeps the time periods as strings of a count and a unit name, with the latest first. The list
 * starts as the seven standard periods and never grows past MAX_SIZE. add moves a period to the
 * front, trims the tail and notifies the change listeners, and reset restores the standard list.
 * The period list and the transient listener list are each rebuilt when found null. iterator
 * parses each string back and skips any that do not parse.
 */
package chart.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solleza.data.TickUnitType;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;
import jxmlable.Xmlable;

/**
 * The time periods a chart window's period box offers: the standard ones, and the ones used
 * since, the latest first. Each period is kept as "count unit". Listeners are told of each
 * change.
 */
public class RecentlyUsedTimePeriods implements Xmlable, DontObfuscate {

    /** How many periods the list keeps */
    public static final int MAX_SIZE = 10;

    private static final TimePeriod[] STANDARD = {TimePeriods.ONE_DAY, TimePeriods.TWO_DAYS, TimePeriods.ONE_WEEK,
        TimePeriods.ONE_MONTH, TimePeriods.THREE_MONTHS, TimePeriods.SIX_MONTHS, TimePeriods.ONE_YEAR};

    private ListOfStrings m_periods;
    private transient List listeners = new ArrayList();

    public RecentlyUsedTimePeriods() {
        m_periods = standardPeriods();
    }

    /**
     * Puts the period first.
     *
     * @return true if the list changed
     */
    public boolean add(TimePeriod period) {
        String text = toText(period);
        // If the period is already first, the method returns false and no listener is called, so
        // picking the current period again causes no event.
        if (!getPeriods().isEmpty() && text.equals(getPeriods().get(0))) {
            return false;
        }
        // Removing an earlier copy keeps each text at most once: adding B to [A, B, C] gives [B,
        // A, C] rather than a duplicate.
        getPeriods().remove(text);
        getPeriods().add(0, text);
        // A new period added to a list of ten makes eleven, and this loop drops the oldest one
        // from the end.
        while (getPeriods().size() > MAX_SIZE) {
            getPeriods().remove(getPeriods().size() - 1);
        }
        fireChanged();
        return true;
    }

    /**
     * Goes back to the standard periods.
     */
    public void reset() {
        m_periods = standardPeriods();
        fireChanged();
    }

    /**
     * @return the periods, the latest first
     */
    public Iterator iterator() {
        // The iterator runs over a fresh list, so removing through it leaves the stored periods
        // unchanged.
        List result = new ArrayList();
        for (Iterator it = getPeriods().iterator(); it.hasNext();) {
            TimePeriod period = fromText((String) it.next());
            if (period != null) {
                result.add(period);
            }
        }
        return result.iterator();
    }

    public void addChangeListener(ChangeListener listener) {
        getListeners().add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        getListeners().remove(listener);
    }

    private ListOfStrings getPeriods() {
        if (m_periods == null) {
            m_periods = standardPeriods();
        }
        return m_periods;
    }

    private List getListeners() {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        return listeners;
    }

    private void fireChanged() {
        ChangeEvent event = new ChangeEvent(this);
        // Copying the listeners to an array lets a listener add or remove listeners inside
        // stateChanged without breaking the loop.
        Object[] targets = getListeners().toArray();
        for (int i = 0; i < targets.length; i++) {
            ((ChangeListener) targets[i]).stateChanged(event);
        }
    }

    private static ListOfStrings standardPeriods() {
        ListOfStrings result = new ListOfStrings();
        for (int i = 0; i < STANDARD.length; i++) {
            result.add(toText(STANDARD[i]));
        }
        return result;
    }

    static String toText(TimePeriod period) {
        // For example, a count of 3 with unit name X gives "3 X", which fromText splits again at
        // the first space.
        return period.getCount() + " " + period.getUnit().getName();
    }

    static TimePeriod fromText(String text) {
        int space = text.indexOf(' ');
        // No space, or a space at index 0 with nothing before it for the count, gives null.
        if (space <= 0) {
            return null;
        }
        TickUnitType unit = TickUnitType.fromName(text.substring(space + 1));
        if (unit == null) {
            return null;
        }
        try {
            return TimePeriod.of(Integer.parseInt(text.substring(0, space)), unit);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
