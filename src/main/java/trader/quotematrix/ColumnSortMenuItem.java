/*
 * A sort menu item for a column header whose label names the column and the sort direction, and
 * which hides itself when the column cannot be sorted.
 */
package trader.quotematrix;

import jcolumn.Column;
import jcolumn.sort.SortSupport;

import trader.common.tag.TagConstants;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class ColumnSortMenuItem
extends SortMenuItem
{
	public ColumnSortMenuItem(SortType basic, SortType regular)
	{
		super(basic, regular);
	}

	@Override
	protected String buildText()
	{
		// For a column headed "Bid" with an ascending type, the label is SORT_BY text, a space,
		// "Bid", a space, then ASCENDING text; with no column, two spaces remain.
		StringBuilder sb = new StringBuilder(TagConstants.SORT_BY.getText()).append(" ");
		Column column = getColumn();
		SortType sortType = getSortType2();
		String attachedColumn = column == null ? "" : column.getHeaderText();
		sb.append(attachedColumn).append(" ");
		sb.append(sortType == null ?
				"" :
				sortType.ascending() ?
						TagConstants.ASCENDING.getText() :
						TagConstants.DESCENDING.getText());
		return sb.toString();
	}

	@Override
	public void refresh(QuoteMatrixTable table, Column column)
	{
		// The base refresh runs first so that buildText sees the new column.
		super.refresh(table, column);
		boolean isSortable = SortSupport.isSortable(table, column);
		setVisible(isSortable);
		if (isSortable)
		{
			String title = buildText();
			setText(title);
		}
	}
}
