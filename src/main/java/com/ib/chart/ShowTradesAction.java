/*
 * Action built from a description tag whose handler only asks the chart window to show its trades
 * through onShowTrades.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.TwsAction;
import trader.common.tag.DescriptionTag;

class ShowTradesAction extends TwsAction {
    
    final ChartWindow chartWindow;

    ShowTradesAction(ChartWindow chartWindow, DescriptionTag d) {
		super(d);
		
		this.chartWindow = chartWindow;
	}

	@Override
	public void onAction(ActionEvent e) {
		
		chartWindow.onShowTrades();
	}
}
