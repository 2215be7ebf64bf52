package com.ib.chart.gui;

import jclient.popup.BaseTablePopup;

import trader.action.TraderAction;

/**
 * Popup with one menu item per action, in array order.
 */
class ActionPopupMenu extends BaseTablePopup {
	public ActionPopupMenu(TraderAction[] actions) {
		for (TraderAction action : actions) {
			this.addItem(action.createMenuItem());
		}
	}
}
