package cybezo.data.cache;

public class CacheFlags {
    public static boolean bypass;
}
