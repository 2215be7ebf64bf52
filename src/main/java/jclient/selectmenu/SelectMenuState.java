package jclient.selectmenu;

import jclient.RequestFactory;

import jsecdef.ContractSelectionHandler;

/**
 * State of one select menu: where its orders go, and whether one of its items was chosen.
 */
public class SelectMenuState
{
	/** The row, exchange, request target and handler the menu's orders are for. */
	public interface Context
	{
		int getIndex();

		String getExchange();

		RequestFactory getTarget();

		ContractSelectionHandler getHandler();
	}

	private final Context context;
	private boolean selected;

	public SelectMenuState( Context context)
	{
		this.context = context;
	}

	public boolean isSelected()
	{
		return selected;
	}

	static Context getContext( SelectMenuState state)
	{
		return state.context;
	}

	static void setSelected( SelectMenuState state, boolean selected)
	{
		state.selected = selected;
	}
}
