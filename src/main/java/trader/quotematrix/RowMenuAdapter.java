package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.RowActionsMenu;

import pelbetec.SetAlarmAction;

/**
 * Row actions menu whose items come from the owning listener; custom and alarm items are left out
 * by returning null.
 */
class RowMenuAdapter
extends RowActionsMenu
{
	final LogicChangeListener owner;

	RowMenuAdapter(final LogicChangeListener owner)
	{
		this.owner = owner;
	}

	@Override
	protected JMenuItem createHeaderItem()
	{
		return LogicChangeListener.getHeaderItem(owner);
	}

	@Override
	protected JMenuItem createConditionalItem()
	{
		return LogicChangeListener.getConditionalItem(owner);
	}

	@Override
	protected JMenuItem createSortItem()
	{
		return LogicChangeListener.getSortItem(owner);
	}

	@Override
	protected JMenuItem createHideItem()
	{
		return LogicChangeListener.getHideItem(owner);
	}

	@Override
	protected JMenuItem createShowItem()
	{
		return LogicChangeListener.getShowItem(owner);
	}

	@Override
	public JMenuItem createCustomItem()
	{
		return null;
	}

	@Override
	public SetAlarmAction getAlarmAction()
	{
		return null;
	}
}
