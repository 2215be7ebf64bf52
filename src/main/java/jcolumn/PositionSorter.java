package jcolumn;

import jclient.Order;
import jclient.RowContext;

/**
 * Sorts by the position value of the row's order.
 */
class PositionSorter extends jcolumn.sort.ColumnComparator
{
	@Override
	public double getSortValue(final RowContext context)
	{
		final Order order = context.getOrder();
		// Rows without an order sort as Double.MAX_VALUE.
		if(order == null) return Double.MAX_VALUE;
		return (order.getPositionValue());
	}
}
