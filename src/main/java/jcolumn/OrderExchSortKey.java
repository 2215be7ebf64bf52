/*
 * Sorts rows by the exchange text from OrderExchColumn, called with its flag set to true.
 */
package jcolumn;

import jclient.RowContext;

class OrderExchSortKey extends jcolumn.sort.SortComparatorBase
{
    @Override
    public String getSortKey(RowContext row)
    {
        return OrderExchColumn.exchangeText(row, true);
    }
}
