package cybezo.data.cache;

import solleza.xml.Query;

/**
 * The longest pre-query sent for a graph and date: the pre-query itself, the cached query it was
 * made for, and how many days back it reaches.
 */
public class PreQuery {
    private final Object cachedQuery;
    private final Query query;
    private final long daysBack;

    public PreQuery(Object cachedQuery, Query query, long daysBack) {
        this.cachedQuery = cachedQuery;
        this.query = query;
        this.daysBack = daysBack;
    }

    /** The cached query the pre-query was made for. */
    public Object getCachedQuery() {
        return cachedQuery;
    }

    public Query getQuery() {
        return query;
    }

    public long getDaysBack() {
        return daysBack;
    }
}
