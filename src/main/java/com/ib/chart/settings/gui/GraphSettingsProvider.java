/*
 * Graph-settings source whose getSettings defaults to returning getGraphSettings.
 */
package com.ib.chart.settings.gui;

import belvalio.chart.TwsGraphSettings;

public interface GraphSettingsProvider extends SettingsSource {
	TwsGraphSettings getGraphSettings();

	default TwsGraphSettings getSettings() {
		return getGraphSettings();
	}
}
