package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.ColumnActionsMenu;

/**
 * Column actions menu whose items all come from the owning MenuItemAction; the custom item is left
 * out by returning null.
 */
class ColumnMenuAdapter
extends ColumnActionsMenu
{
	final MenuItemAction owner;

	ColumnMenuAdapter(MenuItemAction menuItemAction)
	{
		owner = menuItemAction;
	}

	@Override
	protected JMenuItem createInsertItem()
	{
		return MenuItemAction.getInsertItem(owner);
	}

	@Override
	protected JMenuItem createRemoveItem()
	{
		return MenuItemAction.getRemoveItem(owner);
	}

	@Override
	protected JMenuItem createHideItem()
	{
		return MenuItemAction.getHideItem(owner);
	}

	@Override
	protected JMenuItem createShowAllItem()
	{
		return MenuItemAction.getShowAllItem(owner);
	}

	@Override
	protected JMenuItem createMoveLeftItem()
	{
		return MenuItemAction.getMoveLeftItem(owner);
	}

	@Override
	protected JMenuItem createMoveRightItem()
	{
		return MenuItemAction.getMoveRightItem(owner);
	}

	@Override
	protected JMenuItem createSortAscendingItem()
	{
		return MenuItemAction.getSortAscendingItem(owner);
	}

	@Override
	protected JMenuItem createSortDescendingItem()
	{
		return MenuItemAction.getSortDescendingItem(owner);
	}

	@Override
	protected JMenuItem createFormatItem()
	{
		return MenuItemAction.getFormatItem(owner);
	}

	@Override
	protected JMenuItem createResetItem()
	{
		return MenuItemAction.getResetItem(owner);
	}

	@Override
	protected JMenuItem createCustomItem()
	{
		return null;
	}
}
