/*
 * Column set whose layouts come out locked and without the columns with ids 3000, 3020 and 3004;
 * clearing a column list removes the same three ids.
 */
package jcolumn;

class AlternateThreeColumnLayout extends ColumnSetBase
{
	AlternateThreeColumnLayout(final String name, final int [] defaultColumns, final int[] visibleColumns)
	{
		super(name, defaultColumns, visibleColumns);
	}

	@Override
	public Layout createLayout()
	{
		final Layout r = super.createLayout();
		r.setLocked(true);
		// createLayout and clearColumns drop the same three ids, so a change to one list belongs
		// in the other.
		r.getColumns().removeColumn(3000);
		r.getColumns().removeColumn(3020);
		r.getColumns().removeColumn(3004);
		return r;
	}

	@Override
	public void clearColumns(final Columns columns)
	{
		columns.removeColumn(3000);
		columns.removeColumn(3020);
		columns.removeColumn(3004);
	}
}
