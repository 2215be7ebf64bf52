/*
 * Sorts rows as strings by the order type name OrderTypeColumn gives for each row.
 */
package jcolumn;

import jclient.RowContext;

class OrderTypeSortKey extends jcolumn.sort.SortComparatorBase
{
    @Override
    public String getSortKey(RowContext row)
    {
        return OrderTypeColumn.orderTypeName(row);
    }
}
