package trader.common.data.table;

import java.util.Map;
import java.util.WeakHashMap;

import jclient.DataRow;

/**
 * The underlyings the user typed into a table's underlying column, one per row. Rows that hold a
 * contract (not the empty rows) take one.
 */
public class UnderlyingModel {
    private final Map underlyings = new WeakHashMap();

    public boolean accepts(DataRow row) {
        return row != null && !row.isEmptyRow();
    }

    public synchronized void setUnderlying(String symbol, DataRow row) {
        if (accepts(row)) {
            underlyings.put(row, symbol);
        }
    }

    /** The underlying typed for the row; null when none was. */
    public synchronized String getUnderlying(DataRow row) {
        return (String) underlyings.get(row);
    }
}
