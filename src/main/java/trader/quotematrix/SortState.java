/*
 * Holds a column with a current and an original sort type. Resetting restores the original, and
 * hasChanged compares the two. Every accessor is private, so only the constructor is reachable
 * from outside.
 */
package trader.quotematrix;

import jcolumn.Column;

class SortState
{
	private QuoteMatrixSorterAlgo.SortType sortType;
	private QuoteMatrixSorterAlgo.SortType originalSortType;
	private final Column column;

	public SortState(QuoteMatrixSorterAlgo.SortType sortType, Column column)
	{
		this.sortType = sortType;
		this.column = column;
		originalSortType = this.sortType;
	}

	private QuoteMatrixSorterAlgo.SortType getSortType()
	{
		return sortType;
	}

	private QuoteMatrixSorterAlgo.SortType getOriginalSortType()
	{
		return originalSortType;
	}

	private void setSortType(QuoteMatrixSorterAlgo.SortType sortType)
	{
		this.sortType = sortType;
	}

	private void resetSortType()
	{
		sortType = originalSortType;
	}

	private boolean hasChanged()
	{
		// Throws NullPointerException when the current sort type is null.
		return !sortType.equals(originalSortType);
	}

	private Column getColumn()
	{
		return column;
	}


}
