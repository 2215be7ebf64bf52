/*
 * An action that applies its setting option to the chart panel's current settings through
 * setEnabled, then refreshes the window so the change is redrawn.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartSettingOption;

import trader.action.SimpleAction;

class ChartRefreshAction extends SimpleAction {

    final ChartWindow window;
    final ChartSettingOption target;

    ChartRefreshAction(ChartWindow window, String title, ChartSettingOption target) {
        super(title);
        this.window = window;
        this.target = target;
    }

    @Override
    public void perform(ActionEvent e) {
        target.setEnabled(window.getChartPanel().getSettings());
        window.refresh();
    }


}
