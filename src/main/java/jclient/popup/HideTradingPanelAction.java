package jclient.popup;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.TagConstants;

/**
 * Menu action that hides the trading panel of the given menu.
 */
class HideTradingPanelAction extends TagAction {
	final TradingPanelMenu owner;
	public HideTradingPanelAction( TradingPanelMenu owner) {
		super( TagConstants.HIDE_TRADING_PANEL);
		this.owner = owner;
	}
	@Override
	public void onAction(ActionEvent e) {
		TradingPanelMenu.setPanelShown(owner, false);
	}
}
