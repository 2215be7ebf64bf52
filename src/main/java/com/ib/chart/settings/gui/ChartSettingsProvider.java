/*
 * Contract for any object that can hand out its chart settings.
 */
package com.ib.chart.settings.gui;

import belvalio.chart.TwsChartSettings;

public interface ChartSettingsProvider {
   TwsChartSettings getChartSettings();
}
