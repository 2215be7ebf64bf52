/*
 * Fills a column actions menu by overriding each slot factory so the slot takes a prebuilt item
 * from a QuoteMatrixActions instance through its static getters. Slot names and getter names do
 * not line up: the insert slot gets the report item, remove gets export, hide gets print, show-all
 * gets copy, and so on down to reset, which gets the layout item.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.ColumnActionsMenu;

/**
 * Column actions menu whose items all come from the owning QuoteMatrixActions; the custom item is left
 * out by returning null.
 */
class ColumnMenuAdapter
extends ColumnActionsMenu
{
	/**
	 * The source of every item; the static getters take this instance as an argument.
	 */
	final QuoteMatrixActions owner;

	ColumnMenuAdapter(QuoteMatrixActions menuItemAction)
	{
		owner = menuItemAction;
	}

	@Override
	protected JMenuItem createInsertItem()
	{
		return QuoteMatrixActions.getReportItem(owner);
	}

	@Override
	protected JMenuItem createRemoveItem()
	{
		return QuoteMatrixActions.getExportItem(owner);
	}

	@Override
	protected JMenuItem createHideItem()
	{
		return QuoteMatrixActions.getPrintItem(owner);
	}

	@Override
	protected JMenuItem createShowAllItem()
	{
		return QuoteMatrixActions.getCopyItem(owner);
	}

	@Override
	protected JMenuItem createMoveLeftItem()
	{
		return QuoteMatrixActions.getPasteItem(owner);
	}

	@Override
	protected JMenuItem createMoveRightItem()
	{
		return QuoteMatrixActions.getPageItem(owner);
	}

	@Override
	protected JMenuItem createSortAscendingItem()
	{
		return QuoteMatrixActions.getGridItem(owner);
	}

	@Override
	protected JMenuItem createSortDescendingItem()
	{
		return QuoteMatrixActions.getListItem(owner);
	}

	@Override
	protected JMenuItem createFormatItem()
	{
		return QuoteMatrixActions.getFilterItem(owner);
	}

	@Override
	protected JMenuItem createResetItem()
	{
		return QuoteMatrixActions.getLayoutItem(owner);
	}

	@Override
	protected JMenuItem createCustomItem()
	{
		return null;
	}
}
