package trader.common.data.table;

import jclient.RowContext;

/** Where a table's rows take a symbol typed in their underlying cell. */
public interface SymbolTable {
	boolean canEdit(RowContext row);

	void setSymbol(String symbol, RowContext row);
}
