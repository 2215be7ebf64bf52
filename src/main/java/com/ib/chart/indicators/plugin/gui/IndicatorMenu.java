/*
 * Builds one IndicatorAction for each registered indicator descriptor, after sorting them, and
 * binds them all to the same chart as the items of an indicators menu. The toolbar button is
 * created lazily and takes the last enabled state. setEnabled pushes that state to every action
 * and, once it exists, to the button. clearItems detaches each action from the chart before
 * emptying the list.
 */
package com.ib.chart.indicators.plugin.gui;

import com.ib.chart.ChartWindowHost;

import solleza.indicator.ArIndicatorDescriptor;
import solleza.indicator.IndicatorDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

import trader.action.ButtonFactory;
import trader.action.MenuElement;
import trader.action.MenuOwner;
import trader.action.MenuSelectionHandler;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class IndicatorMenu implements MenuOwner 
{
	/**
	 * Raw list that holds only IndicatorAction instances; getItemArray and the casts in setEnabled
	 * and clearItems depend on that.
	 */
	private final List	items = new ArrayList();
	private final ChartWindowHost 			chart;
	private ToolBar	menu;
	private boolean							enabled;
	public static final TitleButtonIcon	icon = IconRegistry.INDICATORS;
	
	
	@Override
	public List	getItems()			{ return items; }

	public ChartWindowHost getChart()	{ return chart; }
	
	
	// implements MenuOwner
	public MenuElement[] 	getItemArray()			{ return (MenuElement[])items.toArray( new IndicatorAction[ items.size() ]); }	
	public boolean 			isItemEnabled( int id ) { return false; }			

	public IndicatorMenu(ChartWindowHost chart)		
	{
		this.chart = chart;
		loadIndicators();
	}
	
	public PopupOwner createButton()
	{
		MenuSelectionHandler b = new IndicatorMenuButton( this, TagConstants.INDICATORS.getText(), this);
		b.setIcon( icon.getIcon() );
		return b;
	}
	
	public ToolBar getMenu()
	{
		// Built on the first request; the stored flag copied here carries over any setEnabled call
		// made before the button existed.
		if (menu == null) 
		{
			menu = ButtonFactory.createMenuButton( icon, TagConstants.INDICATORS.getTooltip(), this);
			menu.setEnabled( enabled);
		}
		return menu;
	}
	
	private void loadIndicators()
	{
		items.clear();

		ArIndicatorDescriptor ext = jplugin.registry.PluginRegistry.getInstance().getIndicatorDescriptors();

		// Sorted in the descriptors' natural order before the actions are built, so the menu
		// follows that order.
		Collections.sort( ext);

		for (int i = 0; i < ext.size(); i++) 
		{
			IndicatorDescriptor d = ext.getDescriptor(i);
			IndicatorAction aIndicator = new IndicatorAction( chart, d);
			items.add( aIndicator);
		}
	}

	public void setEnabled( boolean o)	
	{ 
		enabled = o;
		for (Iterator it = items.iterator(); it.hasNext();) 
			((IndicatorAction) it.next()).setEnabled(o);

		if (menu != null) menu.setEnabled( o);
	}

	public void clearItems()
	{
		for (Iterator it = items.iterator(); it.hasNext();) 
			((IndicatorAction) it.next()).clearChart();
		
		items.clear();
	}
}
