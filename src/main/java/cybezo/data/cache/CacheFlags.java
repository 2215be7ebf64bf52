package cybezo.data.cache;

/**
 * Shared flag that changes the behaviour of CachedQueryManager, PreQueryKey, CachedQuery, GraphCache
 * and the cache entries all at once.
 */
public class CacheFlags {
    public static boolean bypass;
}
