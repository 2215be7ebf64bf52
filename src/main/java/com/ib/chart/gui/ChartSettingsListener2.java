/*
 * When the settings callback is applied, it rebuilds the chart view of the ChartPanel3 it was
 * built with.
 */
package com.ib.chart.gui;

class ChartSettingsListener2 implements com.ib.chart.settings.gui.SettingsCallback {
	
	final ChartPanel3 owner;
	ChartSettingsListener2(ChartPanel3 owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see com.ib.chart.settings.gui.SettingsCallback#apply()
	 */
	public void apply() {
		owner.rebuildChartView();
	}
}
