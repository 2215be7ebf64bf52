package broker.riskfeed;

import java.util.HashMap;
import java.util.Map;

/**
 * The latest feed record of each key; a newer batch replaces the records of its keys.
 */
public class RecordStore {
    private final Map records = new HashMap();

    public synchronized void store(Map batch) {
        records.putAll(batch);
    }

    public synchronized Object get(Object key) {
        return records.get(key);
    }
}
