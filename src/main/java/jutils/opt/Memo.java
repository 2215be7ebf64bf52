package jutils.opt;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Values computed once per key and kept until cleared. */
public class Memo {
    private final Map<Long, Object> values = new HashMap<Long, Object>();

    /** The value kept for the key, computed by the supplier when there is none yet. */
    public synchronized Object compute(long key, Supplier<Object> supplier) {
        Object value = values.get(key);
        if (value == null) {
            value = supplier.get();
            values.put(key, value);
        }
        return value;
    }

    public synchronized void clear() {
        values.clear();
    }
}
