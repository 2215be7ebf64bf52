/*
 * An action that, when performed, switches its chart window to the chart held under the given
 * name.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ChartSwitchAction extends SimpleAction {

    final ChartWindow window;
    final String name;

    ChartSwitchAction(ChartWindow window, String title, String name) {
        super(title);
        this.window = window;
        this.name = name;
    }

    @Override
    public void perform(ActionEvent e) {
        window.switchChart(name);
    }

}
