/*
 * Sort value for a row is its snapshot's mark price, or Double.MAX_VALUE when there is no
 * snapshot, which ranks such rows as largest.
 */
package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

class MarkPriceSortKey extends ColumnComparator
{
    @Override
    public double getSortValue(RowContext row)
    {
        Contract2 subject = row.getSnapshot();
        return (subject == null) ? Double.MAX_VALUE : subject.getMarket().getMarkPrice();
    }
}
