/*
 * Named, keyed chart option whose state is kept in the settings' hidden-subplot names, not in the
 * option itself.
 */
package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

public class ChartSettingOption {
    private final String name;
    private final String key;

    public String getName() {
        return this.name;
    }

    public String getKey() {
        return this.key;
    }

    public ChartSettingOption(String name, String key) {
        this.name = name;
        this.key = key;
    }

    /**
     * True when the name is in the hidden list, so enabled here means hidden.
     */
    public boolean isEnabled(TwsChartSettings settings) {
        return settings.getHiddenSubplotNames().contains(this.name);
    }

    /**
     * Toggles rather than sets: each call flips the name's hidden state.
     */
    public void setEnabled(TwsChartSettings settings) {
        settings.toggleHiddenSubplot(this.name);
    }
}
