/*
 * Map from keys to TimestampedKey values, trimmed by age in compress. The first put that takes the
 * map above 100 entries schedules compressTask on a shared daemon timer, after 100 ms and then
 * every five minutes. compress sorts the entries oldest first and removes them while more than 100
 * remain. It stops at the first entry younger than one minute, unless more than 200 remain. Every
 * map access except size is synchronized on this.
 */
package jutils.thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jutils.StringUtils;

public class TimedMapCache {

    private static final int MAX_ENTRIES = 100;

    private static final int HARD_LIMIT = 200;

    private static final long PERIOD_MS = 5L * 60L * 1000L;

    private static final long MIN_AGE_MS = 1L * 60L * 1000L;

    private final HashMap entries;

    /**
     * The daemon thread means pending compression never keeps the JVM alive. The timer is shared
     * by every cache instance.
     */
    private static final Timer COMPRESSOR_TIMER = new Timer("JTS-TimedMapCompressorLib", true);

    private static final Comparator AGE_ORDER = new TimestampComparator();

    private final TimerTask compressTask;

    private boolean compressScheduled;

    /**
     * Calling this initializes the class and with it the shared timer and comparator.
     */
    public static void initialize() {
    }

    public int size() {
        return entries.size();
    }

    protected synchronized void compress() {
        if (entries.size() > MAX_ENTRIES) {
            ArrayList list = new ArrayList();
            list.addAll(entries.values());
            Collections.sort(list, AGE_ORDER);

            // e.g. with 250 entries all under a minute old, the 50 oldest go, then at 200 the age
            // test fails and the loop stops. Entries older than a minute would go on being removed
            // down to 100.
            do {
                if (list.size() <= MAX_ENTRIES) {
                    return;
                }
                TimestampedKey lastOne = (TimestampedKey)list.get(0);
                if ((HARD_LIMIT < list.size()) || (System.currentTimeMillis() - lastOne.getTimestamp()
                        > MIN_AGE_MS)) {
                    // Removal uses the value's own key, so an entry is dropped only when put was
                    // called with a key equal to l.getKey().
                    entries.remove(lastOne.getKey());
                    list.remove(0);
                    StringUtils.logMessage("Dropping from cache");
                } else {
                    break;
                }
            } while (true);
        } else {
            return;
        }
    }

    public synchronized void put(Object key, TimestampedKey l) {
        entries.put(key, l);
        // compressScheduled is never cleared, so the task is scheduled at most once per cache;
        // scheduling the same TimerTask twice would throw.
        if (!compressScheduled && (entries.size() > MAX_ENTRIES)) {
            COMPRESSOR_TIMER.schedule(compressTask, 100, PERIOD_MS);
            compressScheduled = true;
        }
    }

    public synchronized TimestampedKey get(Object key) {
        return (TimestampedKey)entries.get(key);
    }

    {
        entries = new HashMap();
        compressScheduled = false;
        compressTask = new MenuItemAction(this);
    }
}
