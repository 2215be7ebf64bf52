/*
 * Fills a row actions menu with header, conditional, sort, hide and show items taken from a
 * QuoteMatrixMenu2 through its static getters. It leaves out the custom item and the alarm action.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.RowActionsMenu;

import pelbetec.SetAlarmAction;

class RowMenuAdapter
extends RowActionsMenu
{
	final QuoteMatrixMenu2 owner;

	RowMenuAdapter(final QuoteMatrixMenu2 owner)
	{
		this.owner = owner;
	}

	@Override
	protected JMenuItem createHeaderItem()
	{
		return QuoteMatrixMenu2.getHeaderItem(owner);
	}

	@Override
	protected JMenuItem createConditionalItem()
	{
		return QuoteMatrixMenu2.getConditionalItem(owner);
	}

	@Override
	protected JMenuItem createSortItem()
	{
		return QuoteMatrixMenu2.getSortItem(owner);
	}

	@Override
	protected JMenuItem createHideItem()
	{
		return QuoteMatrixMenu2.getHideItem(owner);
	}

	@Override
	protected JMenuItem createShowItem()
	{
		return QuoteMatrixMenu2.getShowItem(owner);
	}

	@Override
	public JMenuItem createCustomItem()
	{
		return null;
	}

	@Override
	public SetAlarmAction getAlarmAction()
	{
		// No alarm action is offered, just as createCustomItem offers no item.
		return null;
	}
}
