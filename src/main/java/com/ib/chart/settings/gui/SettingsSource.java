package com.ib.chart.settings.gui;

import belvalio.chart.TwsGraphSettings;

/**
 * The graph settings a bar size combo model reads and applies its bar size to.
 */
public interface SettingsSource {
    TwsGraphSettings getSettings();
}
