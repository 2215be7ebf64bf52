/*
 * An action menu whose items share one button group, so only one can be selected at a time. It
 * also keeps the items in a list ordered by each IndexedAction's index, so that selectItem can
 * pick an item by that index. rebuild clears the group and the list before the superclass creates
 * the items again through createItem.
 */
package com.ib.chart.settings.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;

import jutils.StringUtils;

import trader.action.ActionGroup;
import trader.action.ActionMenu;
import trader.action.AppAction;

public class SingleSelectionMenu extends ActionMenu
{
	private List items;
	private ButtonGroup buttonGroup;

	private ButtonGroup getButtonGroup()
	{
		if (buttonGroup == null)
			buttonGroup = new ButtonGroup();
		return buttonGroup;
	}

	private List getItems()
	{
		if (items == null)
			items = new ArrayList();
		return this.items;
	}

	public SingleSelectionMenu(String name, ActionGroup actions, boolean withIcons)
	{
		super(name, actions, withIcons);
	}

	public void clearActions()
	{
		if (items == null)
			return;
		for (Iterator i = items.iterator(); i.hasNext();)
		{
			JMenuItem item = (JMenuItem) i.next();
			item.setAction(null);
		}
	}

	@Override
	protected void rebuild()
	{
		// A fresh group means items from the previous build no longer take part in the exclusive
		// selection.
		buttonGroup = new ButtonGroup();
		getItems().clear();
		super.rebuild();
	}

	@Override
	protected JMenuItem createItem(AppAction action)
	{
		JMenuItem item = null;

		if (!(action instanceof IndexedAction))
		{
			// Actions that are not IndexedActions produce a null item and are not added to the
			// group or the list.
			StringUtils.logError("SingleSelectionActionListMenu only works with IndexedActions");
			return item;
		}

		item = action.createPopupItemWithIcon(getWithIcons()); 
		getButtonGroup().add(item);
		IndexedAction indexAction = (IndexedAction) action;
		// ArrayList.add at an index throws when the index is larger than the current size, so
		// indexes must not skip ahead of the items added so far.
		getItems().add(indexAction.getIndex(), item);
		return item;
	}

	public void selectItem(int index)
	{
		JMenuItem item = (JMenuItem) getItems().get(index);
		if (item == null)
			return;
		item.setSelected(true);
	}
}
