/*
 * Runnable that TraderToolBar.requestRefresh queues through StringUtils.invokeLater. It walks the
 * toolbar's buttons and enables the add-alert TradeAction exactly when the chart supports alerts.
 */
package com.ib.chart.trader.gui;

import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;

import cybezo.hotkey.AddAlertAction;

import trader.action.TradeAction;

class ButtonEnabler implements Runnable {

    final TraderToolBar owner;

    ButtonEnabler(TraderToolBar toolBar) { 
    	owner = toolBar; 
    }

    // Updates the enabled state of the first add-alert button from the chart
    public void run() {
		int guard = ChartTraderPanel.guardCount;
		for (JButton button : (List<JButton>) TraderToolBar.getButtons(owner)) {
			Action action = button.getAction();
			// With guardCount 0, a button matches only if its action is a TradeAction of class
			// AddAlertAction. Example: for buttons Buy, AddAlert, AddAlert, only the second is
			// updated before the method returns.
			if (guard != 0 || (action instanceof TradeAction
					&& ((TradeAction) action).getActionClass() == AddAlertAction.class)) {
				((TradeAction) action).setEnabled(TraderToolBar.getChart(owner).supportsAlerts());
				if (guard == 0)
					return;
				break;
			}
		}
	}
}
