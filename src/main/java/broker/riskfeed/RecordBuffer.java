package broker.riskfeed;

import java.util.HashMap;

/**
 * Feed records waiting to be stored, the latest per key.
 */
public class RecordBuffer {
    private HashMap records = new HashMap();

    public synchronized void put(Object key, Object record) {
        records.put(key, record);
    }

    /**
     * The records buffered so far, or null when there are none; the buffer starts empty again.
     */
    public synchronized HashMap takeRecords() {
        if (records.isEmpty()) {
            return null;
        }
        HashMap taken = records;
        records = new HashMap();
        return taken;
    }

    public synchronized void clear() {
        records.clear();
    }
}
