/*
 * Reacts to changes in the chart trader config. With guardCount 0, it rebuilds the toolbar and
 * updates the UI only when the toolbar's expanded state differs from the chart's show-buttons
 * setting. Otherwise it just updates the UI.
 */
package com.ib.chart.trader.gui;

import java.util.Observable;
import java.util.Observer;

class SettingsObserver implements Observer {

    final ChartTraderPanel owner;

    SettingsObserver(ChartTraderPanel panel) { owner = panel; }

    public void update(Observable observable, Object arg) {
		int guard = ChartTraderPanel.guardCount;
		boolean value = ChartTraderPanel.getButtonsPanel(owner).isExpanded();

		if (guard == 0)
			value = (value != ChartTraderPanel.getChartTrader(owner).getCharting().getSettings().isShowButtonsPanel());

		if (guard == 0) {
			if (!value)
				return;
			owner.rebuildButtons();
		}

		owner.updateUI();
	}
}
