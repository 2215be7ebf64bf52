package jcolumn;

import jclient.RowContext;

/**
 * Sorts by the stock position of the row.
 */
class StockPositionSorter extends jcolumn.sort.ColumnComparator
{
	@Override
	public double getSortValue(final RowContext context)
	{
		// Sorts by the value StockPositionColumn reports for the row, unchanged.
		return (StockPositionColumn.getStockPosition(context));
	}
}
