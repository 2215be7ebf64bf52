package jcolumn;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Sorts rows by the position value that the given {@link AbstractPositionColumn} reports.
 */
class PositionValueSortKey extends ColumnComparator
{
    /**
     * Rows sort on the value this column reports. Ordering is always ascending.
     */
    final AbstractPositionColumn positionColumn;

    PositionValueSortKey(AbstractPositionColumn column)
    {
        this.positionColumn = column;
    }

    @Override
    public double getSortValue(RowContext row)
    {
        return positionColumn.getPositionValue(row);
    }
    
    @Override
    protected boolean isAscending()
    {
        return true;
    }
}
