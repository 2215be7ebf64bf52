/*
 * An action that zooms out the chart panel of the window it reaches through its
 * ChartActionManager.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ChartZoomOutAction extends SimpleAction {

    final ChartActionManager owner;
        
    ChartZoomOutAction(ChartActionManager owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent e) {
        ChartActionManager.getWindow(owner).getChartPanel().zoomOut();
    }
        
}
