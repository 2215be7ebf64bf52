package cybezo.data.cache;

public class CacheFlags {
}
