package jutils;

/**
 * What a cached chart query was asked for: the request whose answer a cache entry keeps
 * (cybezo.data.cache.CacheEntry.getSource).
 */
public class DataSource {
}
