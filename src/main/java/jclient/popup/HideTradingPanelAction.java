/*
 * Tag action bound to the HIDE_TRADING_PANEL tag that calls LayoutModeMenu.applyModeFor on its
 * owner with false; ShowTradingPanelAction passes true.
 */
package jclient.popup;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.TagConstants;

class HideTradingPanelAction extends TagAction {
	final LayoutModeMenu owner;
	public HideTradingPanelAction( LayoutModeMenu owner) {
		super( TagConstants.HIDE_TRADING_PANEL);
		this.owner = owner;
	}
	@Override
	public void onAction(ActionEvent e) {
		LayoutModeMenu.applyModeFor(owner, false);
	}
}
