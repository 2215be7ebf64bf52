/*
 * Holds market data entries in a list split into an active part, the first max entries, and a
 * waiting part, plus a separate set of observer entries. Callers add entries, call sort to order
 * the list by priority, then read getActive and getWaiting. Those two return subList views of the
 * list, so a later add or clear makes them unusable. isOverflowing checks the priority level of
 * the first waiting entry, and dump logs the list entries, then the observers.
 */
package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jccp.MarketDataType;
import obtator.jutils.Logger;

public class PriorityVector {
    private final String name;
    private Set observers = new HashSet();
    private ArrayList items = new ArrayList();
    /**
     * Defaults to 0, so until setMax is called every list item counts as waiting.
     */
    private int max;
    private final PriorityComparator comparator = new PriorityComparator(this, null);
    /**
     * Not consulted inside this class; other code reads it through getDedupe.
     */
    private final boolean dedupe;

    public void setMax(int max) {
        this.max = max;
    }

    public PriorityVector(String name, boolean dedupe) {
        this.name = name;
        this.dedupe = dedupe;
    }

    public void reserve(int size) {
        items.ensureCapacity(size);
    }

    public List getActive() {
        // Clamped to the list size so subList stays in range; e.g. max 5 with 3 items gives all 3,
        // and with 8 items gives items 0 to 4.
        int lastActive = Math.min(max, items.size());
        return items.subList(0, lastActive);
    }

    public Set getObservers() {
        return observers;
    }

    public List getWaiting() {
        // E.g. max 5 with 8 items leaves items 5 to 7 waiting; with 3 items the waiting view is
        // empty.
        int firstInactive = Math.min(max, items.size());
        return items.subList(firstInactive, items.size());
    }

    public void clear() {
        observers.clear();
        items.clear();
    }

    public void add(MarketData ad, boolean isObserver) {
        // Observers go only into the set, where equal entries collapse; other entries are appended
        // to the list, which stays unsorted until sort is called and may hold repeats.
        if (isObserver) {
            observers.add(ad);
            return;
        }
        items.add(ad);
    }

    public void sort() {
        Collections.sort(items, comparator);
    }

    void dump(Logger logger) {
        logger.log("----------PriorityVector(" + name + ")------------");
        logger.log("max=" + max);
        int i = 0;
        while (i < size()) {
            MarketData ad = (MarketData) items.get(i);
            dumpEntry(ad, i, logger);
            i++;
        }
        // Observers are numbered from zero again.
        i = 0;
        for (Iterator it = observers.iterator(); it.hasNext(); ) {
            MarketData ad = (MarketData) it.next();
            dumpEntry(ad, i, logger);
            i++;
        }
    }

    private void dumpEntry(jclient.MarketData ad, int i, Logger logger) {
        logger.log("" + i + "   und=" + ad.getDescriptor().getUnderlying()
                + " exch=" + ad.getDescriptor().getExchange() + " type="
                + ad.getDescriptor().getType() + " priority=" + ad.getPriority() +
                " subscribed=" + ad.isSubscribed() + " mktDataTag="
                + ad.getDescriptor().getTag(MarketDataType.TOP) + " "
                + "rejected=" + ad.isRejected() + " constopSubscribed=" +
                ad.isConstopSubscribed() + " constopTag="
                + ad.getDescriptor()
                .getTag(MarketDataType.CONSOLIDATED_TOP) + " hasObservers=" + ad.hasObservers() +
                " " + "hasFrozenObservers=" + ad.hasFrozenObservers() +
                " " + "delayed=" + ad.isDelayed() + " subscribedToDelayed=" + ad
                .isSubscribedToDelayed() + " " +
                "delayedRejected=" + ad.isDelayedRejected());
        ad.dump(logger);
    }

    int size() {
        return items.size();
    }

    public boolean isOverflowing() {
        // The first item beyond the limit decides, by its priority level.
        return items.size() > max
                && ((MarketData) items.get(max)).getPriority().getLevel() > 3;
    }

    static boolean getDedupe(PriorityVector vector) {
        return vector.dedupe;
    }
}
