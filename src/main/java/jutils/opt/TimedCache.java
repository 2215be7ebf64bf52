/*
 * Keeps each value with the time it was put, in an insertion-ordered LinkedHashMap. put re-inserts
 * a key at the end and trims from the front, so the entries put longest ago leave first; get does
 * not change the order. Every method locks the cache.
 */
package jutils.opt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most maxSize entries, the oldest dropped first; entries older than a given age
 * can be removed.
 */
public class TimedCache {
    private final int maxSize;
    private final LinkedHashMap entries = new LinkedHashMap();

    private static final class Entry {
        final Object value;
        final long time;

        Entry(Object value, long time) {
            this.value = value;
            this.time = time;
        }
    }

    public TimedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        Entry e = (Entry) entries.get(key);
        // A stored null value and a missing key both give null.
        return e == null ? null : e.value;
    }

    public synchronized void put(Object key, Object value) {
        // Removing first moves a key that is put again to the end of the order; a plain put would
        // keep its old place.
        entries.remove(key);
        entries.put(key, new Entry(value, System.currentTimeMillis()));
        // Drops from the front until the size is within maxSize: with maxSize 2 and keys a and b
        // put, putting c drops a. A maxSize of 0 or less empties the cache on each put.
        while (entries.size() > maxSize) {
            Iterator it = entries.keySet().iterator();
            it.next();
            it.remove();
        }
    }

    public synchronized void remove(Object key) {
        entries.remove(key);
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized void clear() {
        entries.clear();
    }

    public synchronized void removeOlderThan(int ageMillis) {
        // An entry put exactly at the limit stays: with ageMillis 1000, an entry put 1001 ms ago
        // goes and one put 1000 ms ago stays.
        long limit = System.currentTimeMillis() - ageMillis;
        for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (((Entry) e.getValue()).time < limit)
                it.remove();
        }
    }
}
