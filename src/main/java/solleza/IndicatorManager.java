package solleza;

import java.util.HashMap;
import java.util.Map;

import com.ib.support.indicator.IntCallback;

import jutils.RemainingQuantity;

/**
 * The lookback lengths of a chart's indicators, by indicator key. A callback registered for a
 * key is told the key's length.
 */
public class IndicatorManager {

    private final Map lengths = new HashMap();

    public synchronized void register(String key, IntCallback callback) {
        callback.onValue(lookup(key, null).getValue());
    }

    /** The key's length is the given quantity from now on. */
    public synchronized void register(String key, IntCallback callback, RemainingQuantity data) {
        lengths.put(key, data);
        callback.onValue(data.getValue());
    }

    /** The key's length; 0 until one is registered. */
    public synchronized RemainingQuantity lookup(String key, String owner) {
        RemainingQuantity length = (RemainingQuantity) lengths.get(key);
        if (length == null) {
            length = new RemainingQuantity(0);
            lengths.put(key, length);
        }
        return length;
    }

    public synchronized void clear() {
        lengths.clear();
    }
}
