package jcolumn.summary;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/** Orders execution rows by the column's numeric value; rows without one come last. */
public class ExecValueComparator extends ColumnComparator {
    private final AbstractExecValueColumn column;

    public ExecValueComparator(AbstractExecValueColumn column) {
        this.column = column;
    }

    public double getSortValue(RowContext row) {
        return column.getNumericValue(row);
    }

    protected boolean isNumeric() {
        return true;
    }
}
