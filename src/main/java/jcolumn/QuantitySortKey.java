/*
 * Sorts rows by order quantity, using Double.MAX_VALUE for rows without a contract so that they
 * rank as largest.
 */
package jcolumn;

import jclient.Order;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

class QuantitySortKey extends ColumnComparator
{
    @Override
    public double getSortValue(RowContext row)
    {
        Order source = row.getContract();
        return (source == null) ? Double.MAX_VALUE : source.getQuantity();
    }
}
