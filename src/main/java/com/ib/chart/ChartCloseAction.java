/*
 * Menu action with a title and icon that hides the chart window's popup dialog, only making it
 * invisible without disposing it.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.AppAction;
import trader.common.TitleButtonIcon;

class ChartCloseAction extends AppAction {

	ChartCloseAction(ChartWindow chartWindow, String menuTitle, TitleButtonIcon icon) {
		super(menuTitle, icon);
        this.chartWindow = chartWindow;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ChartWindow.getPopupDialog(chartWindow).setVisible(false);
	}
	
	private final ChartWindow chartWindow;

}
