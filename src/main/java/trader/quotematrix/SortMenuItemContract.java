package trader.quotematrix;

import jcolumn.Column;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

/**
 * The sort type getter, enable setter and table-column refresh that sort menu items implement.
 */
interface SortMenuItemContract
{
	SortType getSortType();

	void setEnabled(boolean b);

	void refresh(QuoteMatrixTable matrixTable, Column orderColumn);
}
