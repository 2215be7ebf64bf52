package jcolumn;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by the position value that PositionColumn gives each kind of row; rows without a
 * value come last.
 */
public class PositionComparator extends ColumnComparator {
    private static final PositionColumn COLUMN = new PositionColumn();

    public double getSortValue(RowContext row) {
        return COLUMN.getPositionValue(row);
    }

    protected boolean isNumeric() {
        return true;
    }
}
