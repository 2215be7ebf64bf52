/*
 * Row filter that accepts non-group rows whose contract snapshot isSameAs the holding row's
 * snapshot.
 */
package jcolumn;

import jclient.GroupRowContext;
import jclient.RowContext;

import trader.common.data.table.RowFilter;

class HoldingFilter implements RowFilter
{
	private final RowContext holding;

	HoldingFilter(final RowContext holding)
	{
		this.holding = holding;
	}

	public boolean accept(final RowContext row)
	{
		if(row instanceof GroupRowContext) return (false);
		// The holding row must have a snapshot, because it is dereferenced for every row tested.
		if(holding.getSnapshot().isSameAs(row.getSnapshot())) return (true);
		return (false);
	}

	HoldingFilter(final RowContext holding, final HoldingFilterAccess access)
	{
		this(holding);
	}
}
