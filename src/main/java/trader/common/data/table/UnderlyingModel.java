package trader.common.data.table;

import java.util.Map;
import java.util.WeakHashMap;

import jclient.AccountInfo;
import jclient.CustomTable;
import jclient.DataRow;

import jcolumn.SelectorLookupChain;

/**
 * The underlyings the user typed into a page's underlying column, one per row. The page is the
 * rows' host: a symbol typed into one of its rows is looked up for that row, as pasted symbols are.
 */
public class UnderlyingModel implements TableHost {
    private final Map underlyings = new WeakHashMap();
    private final AccountInfo page;

    public UnderlyingModel(AccountInfo page) {
        this.page = page;
    }

    public boolean accepts(DataRow row) {
        return canAccept(row);
    }

    /** A page that is not read-only takes a symbol in each of its rows. */
    public boolean canAccept(DataRow row) {
        return row != null && !page.isReadOnly() && page.rowIndexOf(row) >= 0;
    }

    public void setUnderlying(String symbol, DataRow row) {
        if (accepts(row)) {
            synchronized (this) {
                underlyings.put(row, symbol);
            }
            onSymbolEntered(symbol, row);
        }
    }

    /** Starts the lookup of the symbol for the row's request, through the page's table. */
    public void onSymbolEntered(String symbol, DataRow row) {
        CustomTable table = page.getTable();
        if (table != null) {
            new SelectorLookupChain(new String[] { symbol }, table, page.rowIndexOf(row)).start();
        }
    }

    /** The underlying typed for the row; null when none was. */
    public synchronized String getUnderlying(DataRow row) {
        return (String) underlyings.get(row);
    }
}
