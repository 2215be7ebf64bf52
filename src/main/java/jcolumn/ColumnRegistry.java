package jcolumn;

import java.util.HashMap;
import java.util.Map;

/**
 * The prototypes of all columns by id; a layout gets its own copy of a column from here.
 */
public class ColumnRegistry {
    /**
     * The extra columns that full column setup adds to the ticker and the order columns.
     */
    public static final int[] TICKER_EXTRA_COLUMN = new int[] {99};
    public static final int[] ORDER_EXTRA_COLUMN = new int[] {3004};

    private static final Map s_byId = new HashMap();

    private ColumnRegistry() {
    }

    public static synchronized void register(Column prototype) {
        // a separator's own id is allocated; layouts name it by its default id
        int id = prototype instanceof DummyColumn ? ((DummyColumn) prototype).getDefaultId() : prototype.getId();
        s_byId.put(Integer.valueOf(id), prototype);
    }

    public static Column getPrototype(int id) {
        TickerColumns.ensureInitialized();
        synchronized (ColumnRegistry.class) {
            return (Column) s_byId.get(Integer.valueOf(id));
        }
    }

    /**
     * A copy of the column registered under the id; null for an unknown id.
     */
    public static Column create(int id) {
        return copy(getPrototype(id));
    }

    public static Column createByKey(int key) {
        TickerColumns.ensureInitialized();
        synchronized (ColumnRegistry.class) {
            for (Object prototype : s_byId.values()) {
                if (((Column) prototype).getKey() == key) {
                    return copy((Column) prototype);
                }
            }
        }
        return null;
    }

    private static Column copy(Column prototype) {
        if (prototype == null) {
            return null;
        }
        try {
            return (Column) prototype.clone();
        } catch (CloneNotSupportedException e) {
            return prototype;
        }
    }
}
