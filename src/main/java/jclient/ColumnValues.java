package jclient;

import java.util.HashMap;
import java.util.Map;

/** Values a contract keeps for table columns, by column id. */
public class ColumnValues {
    private final Map values = new HashMap();

    public synchronized void put(Object columnId, Object value) {
        values.put(columnId, value);
    }

    /** The value kept for the column; null when none is. */
    public synchronized Object get(Object columnId, boolean flag) {
        return values.get(columnId);
    }
}
