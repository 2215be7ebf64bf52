package com.ib.chart.settings.gui;

import solleza.settings.SettingsSnapshot;

/**
 * Receives a SettingsSnapshot when the settings change.
 */
public interface SettingsChangeListener {
    void onSettingsChanged(SettingsSnapshot result);
}
