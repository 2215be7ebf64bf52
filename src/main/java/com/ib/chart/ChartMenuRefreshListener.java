/*
 * Calls ChartWindow.refreshMenu for its chart window each time the menu is selected.
 */
package com.ib.chart;

import javax.swing.event.MenuEvent;

import veldaren.MenuSelectionAdapter;

class ChartMenuRefreshListener extends MenuSelectionAdapter {

	ChartMenuRefreshListener(ChartWindow chartWindow) {
        this.chartWindow = chartWindow;
	}

	@Override
	public void menuSelected(MenuEvent e) {
		ChartWindow.refreshMenu(chartWindow);	
	}
    
    private final ChartWindow chartWindow;

}
