/*
 * Settings callback that calls onSettingsApplied on the owning ChartPanel4 whenever settings are
 * applied.
 */
package com.ib.chart.gui;

import com.ib.chart.settings.gui.SettingsCallback;

class ChartSettingsListener implements SettingsCallback {
	final ChartPanel4 owner;

	ChartSettingsListener(ChartPanel4 owner) {
		super();
		this.owner = owner;
	}

	public void apply() {
		this.owner.onSettingsApplied();
	}
}
