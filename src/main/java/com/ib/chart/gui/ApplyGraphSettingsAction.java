/*
 * A menu action for one sub-chart graph. When triggered, it reads that graph's settings from the
 * chart model and adds the settings' indicator again under the same graph key. ModifyRemoveActions
 * creates one of these for each sub-chart key on every rebuild.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

import java.awt.event.ActionEvent;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

class ApplyGraphSettingsAction extends GraphKeyAction {

    final ModifyRemoveActions manager;

    private ApplyGraphSettingsAction(ModifyRemoveActions manager, ChartWindowHost chart, GraphKey graphKey) {
        super(chart, graphKey);

        this.manager = manager;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TwsGraphSettings graphSettings = chart.getChartModel().getSettings().getGraph(graphKey);
        // A key with no stored settings makes the action do nothing.
        if (graphSettings != null) {
            chart.getChartModel().addIndicator(graphKey, graphSettings.getIndicator());
        }
    }

    ApplyGraphSettingsAction(ModifyRemoveActions manager, ChartWindowHost chart, GraphKey graphKey,
            ChartPlaceholder placeholder) {
        this(manager, chart, graphKey);
    }

}
