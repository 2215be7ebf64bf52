package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.record.CheckedFilter;

/**
 * The observers of a feed record, each with the priority it was added with, in the order they came.
 */
public class ObserverRegistry {

    private final Map observers = new LinkedHashMap();
    private int countedSize;
    private boolean hasChecked;
    private boolean hasDirty;
    private boolean hasFlagged;
    private boolean hasInitial;
    private boolean hasOther;
    private boolean hasPending;
    private boolean hasPriority;
    private boolean hasVisible;

    /** Adds the observer, or gives one already there the new priority. */
    public synchronized void put(QuoteListener observer, Integer priority) {
        observers.put(observer, priority);
    }

    public synchronized void remove(QuoteListener observer) {
        observers.remove(observer);
    }

    public synchronized void clear() {
        observers.clear();
    }

    /** The priority the observer was added with; null when it is not registered. */
    public synchronized Integer getPriority(QuoteListener observer) {
        return (Integer) observers.get(observer);
    }

    /** A copy of the registry's observers, so the caller may notify them while they come and go. */
    public static List getList(ObserverRegistry registry) {
        synchronized (registry) {
            return new ArrayList(registry.observers.keySet());
        }
    }

    /** Records whether the last action on the record changed it. */
    public void notifyChanged(boolean changed) {
        hasDirty = changed;
    }

    public synchronized double getCount() {
        return observers.size();
    }

    public int getCountedSize() {
        return countedSize;
    }

    /** The observers that take live data: all but the frozen ones. */
    public synchronized double getFilteredCount() {
        return observers.size() - getFrozenCount();
    }

    /** The observers that take frozen data: enabled checked filters. */
    public synchronized int getFrozenCount() {
        int n = 0;
        for (Iterator it = observers.keySet().iterator(); it.hasNext();) {
            Object observer = it.next();
            if (observer instanceof CheckedFilter && ((CheckedFilter) observer).isEnabled())
                n++;
        }
        return n;
    }

    /** The highest priority among the observers; 0 without any. */
    public synchronized int getLevel() {
        return levels()[0];
    }

    /** The next priority below the highest; 0 when the observers have only one. */
    public synchronized int getSecondaryLevel() {
        return levels()[1];
    }

    private int[] levels() {
        int first = 0;
        int second = 0;
        boolean any = false;
        boolean two = false;
        for (Iterator it = observers.values().iterator(); it.hasNext();) {
            Integer value = (Integer) it.next();
            int priority = value == null ? 0 : value.intValue();
            if (!any || priority > first) {
                if (any) {
                    second = first;
                    two = true;
                }
                first = priority;
                any = true;
            } else if (priority < first && (!two || priority > second)) {
                second = priority;
                two = true;
            }
        }
        return new int[] { first, second, two ? 1 : 0 };
    }

    public boolean hasChecked() {
        return hasChecked;
    }

    public boolean hasDirty() {
        return hasDirty;
    }

    public boolean hasFlagged() {
        return hasFlagged;
    }

    public boolean hasFrozen() {
        return getFrozenCount() > 0;
    }

    public boolean hasInitial() {
        return hasInitial;
    }

    public boolean hasOther() {
        return hasOther;
    }

    public boolean hasPending() {
        return hasPending;
    }

    public boolean hasPriority() {
        return hasPriority;
    }

    public synchronized boolean hasSecondaryLevel() {
        return levels()[2] != 0;
    }

    public boolean hasVisible() {
        return hasVisible;
    }

    private RecObservable.FrozenRejectType rejectType = RecObservable.FrozenRejectType.NOT_REJECTED;

    /** Takes the reject of the record's subscription that its observers are to see. */
    public synchronized void applyRejectType(RecObservable.FrozenRejectType type) {
        rejectType = type;
    }
}
