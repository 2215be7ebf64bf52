/*
 * An action that zooms in the chart panel of the window it reaches through its ChartActionManager.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ChartZoomInAction extends SimpleAction {

    final ChartActionManager owner;
        
    ChartZoomInAction(ChartActionManager owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent e) {
        ChartActionManager.getWindow(owner).getChartPanel().zoomIn();
    }
    
}
