package trader.common;

import java.util.HashMap;

/**
 * Models kept for reuse across the application, by key; clear drops them all.
 */
public class ModelCache {
    public static final ModelCache INSTANCE = new ModelCache();

    private final HashMap models = new HashMap();

    public synchronized void clear() {
        models.clear();
    }
}
