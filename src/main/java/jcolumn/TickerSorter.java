/*
 * Sorts by the price the ticker column reports as a PriceSource, using Double.MAX_VALUE for rows
 * without a snapshot or market data.
 */
package jcolumn;

import jclient.RowContext;

class TickerSorter extends jcolumn.sort.ColumnComparator
{
	final TickerColumn column;

	TickerSorter(final TickerColumn column)
	{
		this.column = column;
	}

	@Override
	public double getSortValue(final RowContext row)
	{
		if(row.getSnapshot()==null) return Double.MAX_VALUE;
		// The column must implement PriceSource, or this cast fails.
		if(row.getSnapshot().getMarketData() != null) return (((PriceSource)column).valueOf(row));
		return (Double.MAX_VALUE);
	}
}
