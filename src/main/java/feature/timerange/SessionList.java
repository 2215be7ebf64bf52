package feature.timerange;

import java.util.ArrayList;
import java.util.Iterator;

import ji18n.Language;

import jutils.DateCalendar;

/**
 * a list of <code>TimeRange</code>s
 *
 */
public class SessionList implements Cloneable, Iterable
{
    private static final String closedMessage = Language.a("Market_Closed"),
            separator = ", ",
            closedLabel = "CLOSED",
            commaSeparator = ",";

    private final ArrayList sessions = new ArrayList();

    public int size()
    {
        return sessions.size();
    }

    public TimeRange get(int index)
    {
        return (TimeRange) sessions.get(index);
    }

    public void clear()
    {
        sessions.clear();
    }

    public boolean isClosed() {
        // An empty list, or one holding a single instant range, counts as closed.
        return size() == 0 || (size() == 1 && get(0).isInstant());
    }

    public Iterator iterator() {
        return sessions.iterator();
    }

    public long getStartMillis() {
        return getStartDate().getTimeInMillis();
    }

    /**
     * @return the DateCalendar for the start of the 1st <code>TimeRange</code>
     */
    public DateCalendar getStartDate() {
        // Throws IndexOutOfBoundsException on an empty list; check isClosed or size first.
        return get(0).getStartDate();
    }

    /**
     * get the end of the last <code>TimeRange</code> in milliseconds
     */
    public long getEndMillis() {
        return getEndDate().getTimeInMillis();
    }

    /**
     * @return the DateCalendar for the end of the last <code>TimeRange</code>
     */
    public DateCalendar getEndDate() {
        // Throws IndexOutOfBoundsException on an empty list, like getStartDate.
        return get(size() - 1).getEndDate();
    }

    /**
     * get the summed duration of all <code>TimeRange</code>s in milliseconds
     */
    public long getTotalMillis() {
        long total = 0;
        for (Object series : sessions) {
            total += ((TimeRange) series).getDurationMillis();
        }

        return total;
    }

    public void add(TimeRange series) {
        sessions.add(series);
    }

    public SessionList() {
    }

    private SessionList(SessionList copy) {
        for (int i = 0; i < copy.size(); ++i) {
            // Each range is cloned rather than shared with the source list.
            add((TimeRange) copy.get(i).clone());
        }
    }

    @Override
    public String toString() {
        return format(separator, false);
    }

    /**
     * join the labels of all sessions with the given separator
     */
    public String format(String separator, boolean zoned) {
        // A closed list gives the localized closed message rather than an empty join.
        if (isClosed()) {
            return closedMessage;
        }

        StringBuffer b = new StringBuffer();
        for (Iterator iSeries = sessions.iterator(); iSeries.hasNext();) {
            if (b.length() > 0) {
                b.append(separator);
            }
            TimeRange series = (TimeRange) iSeries.next();
            b.append(series.getLabel(zoned));
        }
        return b.toString();
    }

    /**
     * return a compact label for this session list
     *
     */
    public String toLabelString() {
        if (isClosed()) {
            return closedLabel;
        }

        StringBuffer b = new StringBuffer();
        for (Iterator iSeries = sessions.iterator(); iSeries.hasNext();) {
            if (b.length() > 0) {
                b.append(commaSeparator);
            }
            TimeRange series = (TimeRange) iSeries.next();
            b.append(series.getCompactLabel());
        }
        return b.toString();
    }

    /** 'and' <code>this</code> <code>SessionList</code> with another */
    public void intersect(SessionList rhs) {
        // Each range of rhs restricts the running result in turn; with an empty rhs this list is
        // left unchanged.
        SessionList newList = this;
        for (int i = 0; i < rhs.size(); ++i) {
            TimeRange series = rhs.get(i);
            newList = series.restrict(newList);
        }

        // Copy back only when restrict produced a new list, so this ends up holding the result.
        if (newList != this) {
            sessions.clear();
            sessions.addAll(newList.sessions);
        }
    }

    @Override
    public Object clone() {
        return new SessionList(this);
    }

    /** 'or' this with another {@link SessionList}.  */
    public SessionList union(SessionList other) {
        // A range of this is added only when it neither overlaps nor equals any range of other;
        // this loop never adds ranges of other directly.
        SessionList newList = new SessionList();

        for (int iThis = 0; iThis < this.size(); ++iThis) {
            // get a thisSeries from this
            TimeRange thisSeries = get(iThis);

            // we will want to add thisSeries to newList unless
            // its part of some intersection
            boolean partOfSomeInterSection = false;
            for (int iOther = 0; iOther < other.size(); ++iOther) {
                // get an otherSeries from other
                TimeRange otherSeries = other.get(iOther);

                // get the intersection
                SessionList currentIntersection = thisSeries.intersection(otherSeries);

                // intersect the new SessionList with it
                newList.intersect(currentIntersection);

                // Once set, the flag stays true; later ranges of other cannot reset it.
                if (!partOfSomeInterSection) {
                    partOfSomeInterSection = (currentIntersection.size() > 0);
                    partOfSomeInterSection |= thisSeries.equals(otherSeries);
                }
            }

            if (!partOfSomeInterSection) {
                newList.add(thisSeries);
            }
        }

        return newList;
    }

    public static SessionList merge(SessionList a, SessionList b) {
        // Every pair (i, j) is merged by TimeRange.combine and then restricts c; if either list is
        // empty, c stays empty.
        SessionList c = new SessionList();
        for (int i = 0; i < a.size(); ++i) {
            for (int j = 0; j < b.size(); ++j) {
                TimeRange ca = a.get(i);
                TimeRange cb = b.get(j);

                TimeRange cc = TimeRange.combine(ca, cb);
                c.restrictTo(cc);
            }
        }

        return c;
    }

    /**
     * replace this list with the result of restricting it by the given range.
     */
    public void restrictTo(TimeRange sequence) {
        SessionList restricted = sequence.restrict(this);
        sessions.clear();
        sessions.addAll(restricted.sessions);
    }

    public boolean isEmpty() {
        return sessions.isEmpty();
    }

    /**
     * Replaces the ranges of this list with copies of the other's.
     */
    public void copyFrom(SessionList other) {
        sessions.clear();
        for (int i = 0; i < other.size(); ++i) {
            add((TimeRange) other.get(i).clone());
        }
    }

    /**
     * Joins the labels of the ranges with the separator; with the day, each range shows its
     * weekday too.
     */
    public String join(String separator, boolean withDay) {
        if (isClosed()) {
            return closedMessage;
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < size(); ++i) {
            if (i > 0) {
                b.append(separator);
            }
            b.append(withDay ? get(i).formatWithDay() : get(i).getLabel(false));
        }
        return b.toString();
    }

    /**
     * the <code>TimeRange</code>s of this list, in order
     */
    public TimeRange[] getSessionTimes() {
        return (TimeRange[]) sessions.toArray(new TimeRange[sessions.size()]);
    }
}
