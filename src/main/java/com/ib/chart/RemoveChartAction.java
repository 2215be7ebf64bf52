/*
 * Action that removes a saved chart: the key is dropped from the window settings' saved charts,
 * the window is refreshed, and then the settings file for that key is deleted.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.TwsAction;

class RemoveChartAction extends TwsAction {

    final ChartWindow window;
    final String key;

	RemoveChartAction(ChartWindow window, String name, String key) {
		super(name);
		
		this.window = window;
		this.key = key;
	}

	@Override
	public void onAction(ActionEvent e) {
		
		ChartWindow.getSettings(window).getSavedCharts().remove(key);
		window.refresh();
		obtator.jutils.SettingsFiles.delete(key);
	}
}
