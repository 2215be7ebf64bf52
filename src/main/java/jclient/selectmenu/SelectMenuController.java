package jclient.selectmenu;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import jsecdef.ContractList;

/**
 * The select menu: one check item per contract handed to it, the checked ones kept as its
 * selection.
 */
public class SelectMenuController
{
	private final JPopupMenu popup = new JPopupMenu();
	private final List selection = new ArrayList();
	private final ContractList contracts = new ContractList();

	public void setMenuVisible( boolean visible)
	{
		popup.setVisible( visible);
	}

	/**
	 * Rebuilds the items from the contracts; an item is checked while its contract is selected.
	 */
	public void refresh()
	{
		popup.removeAll();
		for( Iterator it = contracts.iterator(); it.hasNext();)
		{
			final Object contract = it.next();
			JCheckBoxMenuItem item = new JCheckBoxMenuItem( String.valueOf( contract), selection.contains( contract));
			item.addItemListener( new ItemListener()
			{
				public void itemStateChanged( ItemEvent e)
				{
					selection.remove( contract);
					if( e.getStateChange() == ItemEvent.SELECTED)
					{
						selection.add( contract);
					}
				}
			});
			popup.add( item);
		}
		popup.revalidate();
	}

	static List getSelection( SelectMenuController menu)
	{
		return menu.selection;
	}

	/** Replaces the menu's contracts; selected contracts that are gone leave the selection. */
	static void applyContracts( SelectMenuController menu, ContractList orders)
	{
		menu.contracts.clear();
		menu.contracts.addAll( orders);
		menu.selection.retainAll( orders);
		menu.refresh();
	}
}
