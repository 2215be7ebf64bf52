/*
 * A menu item bound to a primary and a secondary sort type. Its label is built once at
 * construction from those types. Each refresh stores the target table and column and sets the
 * enabled state from the selection and the sorter's state. Clicks go to SortActionListener, which
 * reads the stored fields through the static accessors at the end.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.RowContext;

import jcolumn.Column;

import trader.common.tag.TagConstants;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class SortMenuItem
extends JMenuItem
implements SortMenuItemContract
{
	private final SortType sortType;
	private final SortType secondSortType;
	private Column column;
	private QuoteMatrixTable table;

	public SortMenuItem(SortType sortType)
	{
		// The one-type form uses the same type for both.
		this(sortType, sortType);
	}

	public SortMenuItem(SortType sortType, SortType secondSortType)
	{
		this.sortType = sortType;
		this.secondSortType = secondSortType;
		// buildText is called from the constructor, so a subclass override runs while column and
		// table are still null.
		String title = buildText();
		setText(title);
		addActionListener(new SortActionListener(this));
	}

	protected String buildText()
	{
		String text;
		// A deactivate primary type wins; otherwise the label is SORT_GROUP only for a this-group
		// second type and SORT in every other case, including null.
		if (sortType != null && sortType.deactivate())
		{
			text = new StringBuilder(TagConstants.DEACTIVATE.getText()).append(" ").append(TagConstants.SORTING.getText()).toString();
		}
		else if (secondSortType == null)
		{
			text = TagConstants.SORT.getText();
		}
		else
		{
			text = (secondSortType.thisGroup()) ?
					TagConstants.SORT_GROUP.getText() :
					TagConstants.SORT.getText();
		}
		return text;
	}

	protected SortType getSortType2()
	{
		return sortType;
	}

	protected Column getColumn()
	{
		return column;
	}

	/**
	 * This returns the second sort type, while getSortType2 returns the first.
	 */
	public SortType getSortType()
	{
		return secondSortType;
	}

	/**
	 * Table must not be null. A this-group item is disabled without a non-empty selected row, or
	 * when the algorithm has no groups. A deactivate second type is disabled while sorting when
	 * the current type is null or deactivate.
	 */
	public void refresh(QuoteMatrixTable table, Column column)
	{
		this.table = table;
		this.column = column;

		RowContext selectedRow = table.getSelectdRow();
		boolean thisGroup = secondSortType != null && getSortType().thisGroup();
		boolean disable = thisGroup && (selectedRow == null || RowContext.isEmptyRow(selectedRow));
		if (!disable)
		{
			QuoteMatrixSorter sorter = this.table.pageSorter();
			if (!thisGroup)
			{
				disable = false;
			}

			else
			{
				boolean grouped = sorter.getAlgorithm().hasGroups();
				disable = !grouped;
			}
		}

		if (!disable)
		{
			QuoteMatrixSorter sorter = this.table.pageSorter();
			BaseAlgorithm algorithm = sorter.getAlgorithm();
			SortType sortType = algorithm.getCurrentSortType();
			boolean isSort = secondSortType != null && getSortType().deactivate();
			if (!isSort)
			{
				disable = false;
			}
			else
			{
				isSort = sorter.isSorting();
				if (!isSort)
				{
					disable = false;
				}
				else
				{
					disable = sortType == null || sortType.deactivate();
				}
			}
		}
		setEnabled(!disable);
	}

	static QuoteMatrixTable tableOf(SortMenuItem item)
	{
		return item.table;
	}

	static SortType sortTypeOf(SortMenuItem item)
	{
		return item.sortType;
	}

	static SortType secondSortTypeOf(SortMenuItem item)
	{
		return item.secondSortType;
	}

	static Column columnOf(SortMenuItem item)
	{
		return item.column;
	}
}
