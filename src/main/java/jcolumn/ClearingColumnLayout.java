/*
 * Column set that replaces a column list with a fixed set of twelve ids, and empties the list
 * entirely when asked to clear it.
 */
package jcolumn;

class ClearingColumnLayout extends ColumnSetBase
{
	ClearingColumnLayout(final String name, final int [] defaultColumns, final int[] visibleColumns)
	{
		super(name, defaultColumns, visibleColumns);
	}

	@Override
	public void addExtraColumns(final Columns columns)
	{
		// Clearing first leaves the list holding only the ids added below, in this order.
		columns.clear();
		columns.addColumn(58);
		columns.addColumn(23);
		columns.addColumn(61);
		columns.addColumn(59);
		columns.addColumn(382);
		columns.addColumn(79);
		columns.addColumn(383);
		columns.addColumn(384);
		columns.addColumn(385);
		columns.addColumn(386);
		columns.addColumn(387);
		columns.addColumn(388);
	}

	@Override
	public void clearColumns(final Columns columns)
	{
		columns.clear();
	}
}
