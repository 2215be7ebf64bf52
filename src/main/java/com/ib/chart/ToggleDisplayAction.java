/*
 * Action that, when ChartWindow.mode is 0, toggles the window's display state and relays out the
 * chart panel only if toggleDisplay returns true; in any mode it then sets the display button
 * inactive.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.TwsAction;
import trader.common.tag.DescriptionTag;

class ToggleDisplayAction extends TwsAction {

    final ChartWindow chartWindow;

    ToggleDisplayAction(ChartWindow chartWindow, DescriptionTag tag) {
		super(tag);
		
		this.chartWindow = chartWindow;
	}

	@Override
    public void onAction(ActionEvent e) {
        if (ChartWindow.mode == 0) {
            if (ChartWindow.toggleDisplay( chartWindow, ChartWindow.getDisplayState( chartWindow)))
                chartWindow.getChartPanel().relayout();
        }
        chartWindow.getDisplayButton().setActive( false);
    }

}
