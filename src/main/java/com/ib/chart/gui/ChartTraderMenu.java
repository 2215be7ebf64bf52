package com.ib.chart.gui;

import com.ib.chart.ChartActionManager;
import com.ib.chart.ChartWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pelbetec.CancelAllOrdersAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyManagerProvider;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import veldaren.ActionSubMenu;

import jutils.ActionCheckBoxMenuItem;

import trader.action.SelectableAction;
import trader.action.TradeAction;
import trader.common.hotkey.HotkeyManager;
import trader.common.tag.TagConstants;

/**
 * Chart Trader submenu, rebuilt for the active chart whenever refreshMenu runs.
 */
public class ChartTraderMenu extends ActionSubMenu 
	implements HotkeyManagerProvider, SelectionProvider2 {
		
	/** Subset of actions that are not controlled by {@link #orderAction} */
	private final List subscribedActions = new ArrayList();
	
	private final ChartWindow chartWindow;
	
	/**
	 * Constructor
	 * @param chartWindow
	 */
	public ChartTraderMenu(ChartWindow chartWindow) {
		super("Chart_Trader");
		this.chartWindow = chartWindow;
	}
	
	/**
	 * Rebuild the menu for the active chart
	 */
	public void refreshMenu() {
		// rebuild this sub-menu based on the current chart type
		ChartModel model = chartWindow.getActiveChart();
		
		// Without an active chart the menu is left as it was.
		if ( model == null)
			return;
		// Cleared before rebuilding so actions from the previous build are no longer enabled or
		// disabled.
		subscribedActions.clear();
		buildMenu( chartWindow.getChart());
		
		// also update the orders action
		setActionsEnabled( model.isTradingEnabled() );
	}
	
	/**
	 * Enable/disable the subscribed actions of the menu.
	 * @param b
	 */
	public void setActionsEnabled(boolean b) {		
		// Only buy and sell are registered here; the other actions are not touched by
		// setActionsEnabled.
		for ( Iterator iter = subscribedActions.iterator(); iter.hasNext(); ) {
			TradeAction action = (TradeAction)iter.next();
			action.setEnabled( b);
		}
	}	
		
	/**
	 * Build the sub-menu based on a model.
	 * @param chart
	 */
	private void buildMenu( ChartActionManager chart) {
		// Every build starts from an empty menu so items are not duplicated.
		removeAll();
		add( chart.getTimeAxisAction());
		addSeparator();
		addSubscribedAction( ChartActionManager.createBuyAction());
		addSubscribedAction( ChartActionManager.createSellAction());
		addAction( new CancelAllOrdersAction());
		addAction( ChartActionManager.createClosePositionAction());
		ActionCheckBoxMenuItem rbMenuItem = new ActionCheckBoxMenuItem(orderAction);
		
		// The checkbox reflects the active chart's trader panel visibility; refreshMenu makes sure
		// an active chart exists first.
		rbMenuItem.setSelected(chartWindow.getActiveChart().getConfig().isTraderPanelVisible() );
		this.add(rbMenuItem);
	}
	
	/** An action for order types */
	private final SelectableAction orderAction = new ChartTraderToggleAction( this, TagConstants.ORDER_TOGGLE);
	

	/**
	 * Single convenience method to add action to menu and return the
	 * converted TradeAction.
	 * @param ha
	 * @return TradeAction
	 */
	private TradeAction addAction(HotkeyAction ha) {
		TradeAction ta = toTradeAction (ha);
		addMenuItem( ta);
		return ta;
	}
		
	/**
	 * Single convenience method to add action to menu and register it
	 * as a subscribed action.
	 * @param ha
	 */
	private void addSubscribedAction(HotkeyAction ha) {
		TradeAction ta = addAction( ha);
		subscribedActions.add( ta);
	}
	
	/**
	 * Add a TradeAction to the menu.
	 * @param ta TradeAction
	 */
	private void addMenuItem(TradeAction ta) {
		add( ta.getMenuItem());
	}
	
	/**
	 * Convert a {@link HotkeyAction} to a {@link TradeAction}
	 * @param ha
	 * @return the converted action
	 */
	private TradeAction toTradeAction(HotkeyAction ha) {
		// Each build makes new TradeAction wrappers bound to the current order handler.
		TradeAction tradeAction = new TradeAction(
						chartWindow.getTraderContext().getOrderHandler(), ha, ha.getLabel());
		return tradeAction;
	}
	
	/**
	 * @return the hotkey manager that associates actions to keys
	 */
	public HotkeyManager getHotkeyManager() {
		return chartWindow.getHotkeyManager();
	}
	
	/**
	 * @return an action selection provider
	 */
	public SelectionProvider getSelectionProvider() {
		return chartWindow.getSelectionSupport().getProvider();
	}

	static ChartWindow getChartWindow(ChartTraderMenu menu) {
		return menu.chartWindow;
	}
}
