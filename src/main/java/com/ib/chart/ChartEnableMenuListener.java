/*
 * When its menu is selected, refreshes the chart window's state and then enables or disables the
 * given menu item from ChartModel.canEnable.
 */
package com.ib.chart;

import javax.swing.event.MenuEvent;

import com.ib.chart.charting.ChartModel;
import veldaren.PopupOwner;
import veldaren.MenuSelectionAdapter;

class ChartEnableMenuListener extends MenuSelectionAdapter {

	ChartEnableMenuListener(ChartWindow chartWindow, PopupOwner menuItem) {
        this.chartWindow = chartWindow;
        this.menuItem = menuItem;
	}

	@Override
	public void menuSelected(MenuEvent e) {
		// Refreshing first lets canEnable judge the window's current state rather than what it was
		// before the menu opened.
		chartWindow.refreshState();
		menuItem.setEnabled(ChartModel.canEnable(chartWindow));
	}
	
	private final ChartWindow chartWindow;
    private final PopupOwner menuItem;

}
