/*
 * An action that removes a named sub-chart from the window's settings, then rebuilds the window so
 * it is laid out again without that sub-chart.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ChartRemoveAction extends SimpleAction {

    final ChartWindow window;
    final String name;

    ChartRemoveAction(ChartWindow window, String title, String name) {
        super(title);
        this.window = window;
        this.name = name;
    }
    
    @Override
    public void perform(ActionEvent e) {
        ChartWindow.getWindowSetting(window).getSubCharts().remove(name);
        window.rebuild();
    }
            
}
