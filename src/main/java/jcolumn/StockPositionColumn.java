package jcolumn;

import jclient.RowContext;

public class StockPositionColumn {
    /**
     * The position the row's account holds in the row's contract, from the row table's lending
     * model; Double.MAX_VALUE for a row without a contract.
     */
    static double getStockPosition(RowContext row) {
        return row.getSnapshot() == null ? Double.MAX_VALUE : row.getRowModel().getPosition(row);
    }
}
