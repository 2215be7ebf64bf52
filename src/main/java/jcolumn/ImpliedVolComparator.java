package jcolumn;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by the implied volatility the warrant column reads for them; rows without one come
 * last.
 */
public class ImpliedVolComparator extends ColumnComparator {
    private final IBWarrantImpVolCompeteColumn column;

    public ImpliedVolComparator(IBWarrantImpVolCompeteColumn column) {
        this.column = column;
    }

    public double getSortValue(RowContext row) {
        return IBWarrantImpVolCompeteColumn.impliedVolatilityOf(column, row);
    }

    protected boolean isNumeric() {
        return true;
    }
}
