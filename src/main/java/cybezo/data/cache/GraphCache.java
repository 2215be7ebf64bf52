/*
 * Keeps reference-counted graph cache entries keyed by the pb string of their graph settings. put
 * raises the count of an entry already stored under that key, or counts and stores the new one;
 * the remove methods lower the count and drop the entry once it reports itself inactive. Only
 * removal by settings then calls back to the owning CachedQueryManager. When CacheFlags.bypass is
 * set, put and remove(String) leave the map unchanged.
 */
package cybezo.data.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter;
import jutils.DebugLog;

public class GraphCache {

    private final CachedQueryManager owner;

    /**
     * Raw map from pb string to CacheEntry, so every read casts.
     */
    private final Map graphs = new HashMap();

    public GraphCache(CachedQueryManager owner) {
        this.owner = owner;
    }

    public void put(TwsGraphSettings settings, CacheEntry entry) {
        put(settings.pb(), entry);
    }

    /**
     * A repeated pb keeps the entry already stored: that one is incremented and the new entry is
     * neither counted nor stored. E.g. two puts for one pb leave the first entry incremented
     * twice.
     */
    public void put(String pb, CacheEntry entry) {
        boolean bypass = CacheFlags.bypass;
        CacheEntry oldEntry = get(pb);

        if (!bypass) {
            if (oldEntry != null) {
                oldEntry.increment();
                if (!bypass) {
                    return;
                }
            }

            entry.increment();
            graphs.put(pb, entry);
        }
    }

    public CacheEntry get(TwsGraphSettings settings) {
        return get(settings.pb());
    }

    public CacheEntry get(String pb) {
        return (CacheEntry) graphs.get(pb);
    }


    /**
     * Decrements the entry and drops it once isActive is false; an unknown pb is ignored and,
     * unlike removal by settings, the owner is not told.
     */
    public void remove(String pb) {
        boolean bypass = CacheFlags.bypass;
        CacheEntry entry = get(pb);

        if (!bypass) {
            if (entry == null) {
                return;
            }

            entry.decrement();
        }

        if (!bypass && !entry.isActive()) {
            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Removing graph from cache", pb});
            graphs.remove(pb);
        }
    }

    public void remove(TwsGraphSettings settings) {

        CacheEntry entry = get(settings.pb());

        if (!CacheFlags.bypass && entry == null) {
            return;
        }

        entry.decrement();

        removeAndNotify(settings, entry);
    }

    /**
     * Called only after the decrement, so the owner hears of the entry and its settings only when
     * it actually leaves the map.
     */
    private void removeAndNotify(TwsGraphSettings settings, CacheEntry entry) {
        if (!entry.isActive()) {
            String pb = settings.pb();

            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Removing graph from cache + notify", pb});
            graphs.remove(pb);

            owner.onGraphRemoved(entry, settings);
        }
    }

    public void clear() {
        graphs.clear();
    }

    /**
     * Clears the returned and queried flags but keeps each entry cached; with bypass set the loop
     * stops after the first entry.
     */
    public void resetAll() {
        boolean bypass = CacheFlags.bypass;
        for (CacheEntry entry : (Collection<CacheEntry>) graphs.values()) {
            entry.setReturned(false);
            entry.setQueried(false);
            if (bypass) {
                break;
            }
        }
    }

    /**
     * Copies go in through put, so each gets one increment on top of whatever copy() gives it;
     * with bypass set the result stays empty.
     */
    public GraphCache copy() {
        boolean bypass = CacheFlags.bypass;
        GraphCache cache = new GraphCache(owner);
        for (String pb : (Set<String>) graphs.keySet()) {
            CacheEntry entry = (CacheEntry) graphs.get(pb);
            if (bypass) {
                break;
            }

            cache.put(pb, entry.copy());
        }
        return cache;
    }

    @Override
    public String toString() {
        return graphs.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
