package com.ib.chart.integratedticket;

import java.awt.Component;

import com.ib.chart.charting.gui.ChartPopupMenu;

import feature.selector.menu.SelectorMenu;

import jclient.AppContext;

/**
 * The ticket chart's popup menu: the items of the ticket window's chart popup.
 */
public class TicketChartPopupMenu extends ChartPopupMenu implements SelectorMenu
{
	private final IntegratedTicketWindow window;

	public TicketChartPopupMenu(IntegratedTicketWindow window)
	{
		super( window, false);
		this.window = window;
	}

	@Override
	protected void refresh()
	{
		removeAll();
		Component[] items = window.createChartPopup().getMenuComponents();
		for (int i = 0; i < items.length; i++)
			add( items[i]);
	}

	/** Registers the menu and its selector with the session's selectors, as the chart window's tool bar does. */
	public void initSelector()
	{
		AppContext.getInstance().getSelectors().getMenuBuilder().buildElement( this, getSelector());
	}
}
