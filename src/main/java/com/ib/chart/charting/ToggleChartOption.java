/*
 * Chart option backed by the owner's panel visibility rather than by the settings, which are
 * ignored. With flowState 0 it reports enabled while the panel is hidden, and setEnabled toggles
 * the panel.
 */
package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

class ToggleChartOption extends ChartSettingOption {
    final ChartModel owner;

    ToggleChartOption(ChartModel owner, String name, String key) {
        super(name, key);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled(TwsChartSettings settings) {
        boolean z = this.owner.isPanelShown();
        if (ChartModel.flowState == 0) {
            z = !z;
        }
        return z;
    }

    @Override
    public void setEnabled(TwsChartSettings settings) {
        this.owner.togglePanelShown();
    }
}
