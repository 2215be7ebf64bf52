/*
 * Raw Comparator over RowContext rows that delegates to DividendsColumn.compareDividends; any
 * other argument type makes the cast throw ClassCastException.
 */
package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

class DividendComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        return compareDividends((RowContext) o1, (RowContext) o2);
    }

    public int compareDividends(RowContext c1, RowContext c2)
    {
        return DividendsColumn.compareDividends(c1, c2);
    }
}
