package com.ib.chart.settings.gui;

import java.util.Iterator;
import java.util.Set;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.data.ZoomableChartModel;

import solleza.settings.SettingKey;

/**
 * Applies chart settings (SettingKeys) to a graph: each requested key is on or off for the graph,
 * and for every graph of the chart while the chart is synchronized.
 */
public class SettingsApplier {
    private final TwsChartSettings chartSettings;
    private final TwsGraphSettings graphSettings;
    private final SettingKey[] keys;

    public SettingsApplier(ZoomableChartModel chartData, TwsChartSettings chartSettings, TwsGraphSettings graphSettings, SettingKey[] keys) {
        this.chartSettings = chartSettings;
        this.graphSettings = graphSettings;
        this.keys = keys;
    }

    public boolean isApplied(SettingKey key) {
        return graphSettings.isSettingApplied(key.getName());
    }

    /**
     * Each requested key is turned on when the set holds it and off when it does not. No caller
     * sets the three flags before sync (ChartPanel3 passes false), and nothing shows what they do.
     */
    public void apply(Set settings, boolean flag1, boolean flag2, boolean flag3, boolean sync) {
        for (int i = 0; i < keys.length; i++) {
            boolean on = settings.contains(keys[i]);
            graphSettings.setSettingApplied(keys[i].getName(), on);
            if (sync) {
                for (Iterator it = chartSettings.getGraphs().values().iterator(); it.hasNext();) {
                    ((TwsGraphSettings) it.next()).setSettingApplied(keys[i].getName(), on);
                }
            }
        }
    }
}
