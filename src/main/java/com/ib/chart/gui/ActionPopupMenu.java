/*
 * Builds a table popup menu holding one item per given action, in array order.
 */
package com.ib.chart.gui;

import jclient.popup.BaseTablePopup;

import trader.action.AppAction;

class ActionPopupMenu extends BaseTablePopup {
	public ActionPopupMenu(AppAction[] actions) {
		for (AppAction action : actions) {
			this.addItem(action.createMenuItem());
		}
	}
}
