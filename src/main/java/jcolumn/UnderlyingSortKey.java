/*
 * Sorts rows by the underlying text OrderUnderlyingColumn builds, called with both flags true.
 */
package jcolumn;

import jclient.RowContext;

class UnderlyingSortKey extends jcolumn.sort.SortComparatorBase
{
    @Override
    public String getSortKey(RowContext row)
    {
        return OrderUnderlyingColumn.underlyingText(row, true, true);
    }
}
