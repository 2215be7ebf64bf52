package trader.common.data.table;

import jclient.DataRow;

/** What takes the symbols typed into a table's rows: whether a row takes one, and the symbol entered for it. */
public interface TableHost {
    boolean canAccept(DataRow row);

    void onSymbolEntered(String symbol, DataRow row);
}
