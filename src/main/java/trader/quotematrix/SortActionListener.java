/*
 * Handles clicks on a sort menu item. It reads the item's table, column and both sort types
 * through SortMenuItem's static accessors, applies them to the page sorter's algorithm, and, for
 * group-type second sorts, also sorts the table by the column.
 */
package trader.quotematrix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.sort.Sortable;
import jcolumn.sort.SortSupport;

class SortActionListener
implements ActionListener
{
	final SortMenuItem owner;

	SortActionListener(SortMenuItem sortMenuItem)
	{
		owner = sortMenuItem;
	}

	public void actionPerformed(ActionEvent event)
	{
		if (SortMenuItem.tableOf(owner) == null)
		{
			// Nothing happens until refresh has given the item a table.
			return;
		}
		QuoteMatrixSorter sorter = SortMenuItem.tableOf(owner).pageSorter();
		BaseAlgorithm algorithm = sorter.getAlgorithm();
		boolean ok = algorithm.applySort(SortMenuItem.sortTypeOf(owner), SortMenuItem.secondSortTypeOf(owner),
				SortMenuItem.tableOf(owner).page().getSortScope(), SortMenuItem.columnOf(owner));
		if (ok)
		{
			boolean isEditing;
			boolean ascending = SortMenuItem.sortTypeOf(owner) == QuoteMatrixSorterAlgo.SortType.ASCENDING;
			// The second pass runs only when applySort returned true and the second type is a
			// this-group or all-group type; any open cell editor is stopped first so no edit stays
			// open while rows move.
			if (SortMenuItem.secondSortTypeOf(owner) != null && SortMenuItem.secondSortTypeOf(owner).thisGroup() ||
					(SortMenuItem.secondSortTypeOf(owner) != null && SortMenuItem.secondSortTypeOf(owner).allGroup()))
			{
				if (isEditing = SortMenuItem.tableOf(owner).isEditing())
				{
					SortMenuItem.tableOf(owner).getCellEditor().stopCellEditing();
				}
				// The column is cast to Sortable, so a non-sortable column throws
				// ClassCastException here.
				SortSupport.sort((Sortable) SortMenuItem.columnOf(owner), SortMenuItem.tableOf(owner), false, !ascending, false);
			}
		}
	}
}
