/*
 * Tag action bound to the SHOW_TRADING_PANEL tag that calls LayoutModeMenu.applyModeFor on its
 * owner with true; HideTradingPanelAction passes false.
 */
package jclient.popup;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.TagConstants;

class ShowTradingPanelAction extends TagAction {
	final LayoutModeMenu owner;
	public ShowTradingPanelAction( LayoutModeMenu owner) {
		super( TagConstants.SHOW_TRADING_PANEL );
		this.owner = owner;
	}
	@Override
	public void onAction(ActionEvent e) {
		LayoutModeMenu.applyModeFor(owner, true);
	}
}
