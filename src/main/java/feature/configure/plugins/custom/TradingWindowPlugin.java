/*
 * Root settings node for the trading window, bound to the trader window configuration. The
 * constructor appends a general page, a layout manager page and seven layout pages as its
 * children; a private helper builds each layout page from a layout type and a tag string. The
 * comparable bonds layout page is built too, but it is never added with addChild. Instead it is
 * parented to the layout manager and hidden there. The tree icon switches with the session's
 * alternate layout setting.
 */
package feature.configure.plugins.custom;

import javax.swing.JTree;

import jcolumn.TradingLayoutType;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

import feature.configure.plugins.generic.ConfigRootNode;
import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Settings page for "Trading Window"
 */
public class TradingWindowPlugin extends ConfigRootNode {

	public TradingWindowPlugin(GenericConfigNode parent) {
		super(parent, getClientSession().getSettings().getTraderSettings().getTraderWindowConfig(), false);
		
		// Children are appended in the order of these calls.
		addChild(new TradingWindowGeneralPlugin(this));

		//Layouts
		ConfigLayoutManagerPlugin layoutsConfigPlugin=new ConfigLayoutManagerPlugin(this);
		addChild(layoutsConfigPlugin);
		addChild(defaultLayout());
		addChild(scaleTraderLayout());
		addChild(volatilityLayout());
		addChild(renreTecLayout());
		addChild(orderTicketLayout());
		addChild(orderConfirmLayout());
		addChild(tradeSummaryLayout());
		// This page is parented to the layout manager rather than to this node and is marked not
		// visible there, so the manager knows it without showing it.
		CustomFieldNode layoutField = comparableBondsLayout();
		layoutField.setParentNode(layoutsConfigPlugin);
		layoutsConfigPlugin.setLayoutVisible(layoutField, false);
	}

	@Override
	public TitleButtonIcon icon(JTree tree, boolean leaf) {
		// The icon is chosen on each call, so it follows the session's current alternate layout
		// setting.
		return getClientSession().isAlternateLayout()?IconRegistry.TRADING_WINDOW_ALT:IconRegistry.TRADING_WINDOW;
	}

	@Override
	public String tagName() {
		return "TradingWindow";
	}

	@Override
	public String description() {
		return tradingWindowDesc;
	}

	@Override
	protected boolean isPrimary() {
		return false;
	}

	private CustomFieldNode defaultLayout(){
		return new OtherLayoutsPlugin(this, TradingLayoutType.DEFAULT_LAYOUT, "DefaultLayout");
	}

	private CustomFieldNode volatilityLayout() {
		return new OtherLayoutsPlugin(this,TradingLayoutType.VOLATILITY_LAYOUT, "VolatilityLayout");
	}

	private CustomFieldNode scaleTraderLayout() {
		return new OtherLayoutsPlugin(this,TradingLayoutType.SCALE_TRADER_LAYOUT, "ScaleTrader_Layout");
	}
	
	private CustomFieldNode tradeSummaryLayout() {
		return new OtherLayoutsPlugin(
					this, 
					TradingLayoutType.EXECUTION_SUMMARY_LAYOUT,
					"TradeSummaryLayout");
	}

	/**
	 * Builds the page for the penny option layout type under the tag "Penny_Option_Layout".
	 */
	private CustomFieldNode renreTecLayout() {
		return new OtherLayoutsPlugin(
					this, 
					TradingLayoutType.PENNY_OPTION_LAYOUT,
					"Penny_Option_Layout");
	}

	private CustomFieldNode orderTicketLayout(){
		return new OtherLayoutsPlugin(
					this, 
					TradingLayoutType.ORDER_TICKET_LAYOUT, 
					"Order_Ticket_Layout");
	}

	private CustomFieldNode orderConfirmLayout(){
		return new OtherLayoutsPlugin(
					this, 
					TradingLayoutType.ORDER_CONFIRM_LAYOUT,
					"Order_Confirm_Layout");
	}

	/**
	 * Unlike the other helpers, this one returns a plain CustomFieldNode rather than an
	 * OtherLayoutsPlugin.
	 */
	private CustomFieldNode comparableBondsLayout() {
		return new CustomFieldNode(
					this, 
					TradingLayoutType.COMPARABLE_BONDS_ALL_LAYOUT,
					"Comparable_Bonds_Layout");
	}

}
