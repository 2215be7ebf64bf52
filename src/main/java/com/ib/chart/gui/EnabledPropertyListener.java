/*
 * Keeps one control's enabled state in step with another: on each "enabled" property change, the
 * chart's mirror control takes the source control's current state.
 */
package com.ib.chart.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EnabledPropertyListener implements PropertyChangeListener {
	final ChartPanel2 chart;

	EnabledPropertyListener(ChartPanel2 chart) {
		super();
		this.chart = chart;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if ("enabled".equals(e.getPropertyName())) {
			ChartPanel2.getMirrorControl(this.chart).setEnabled(ChartPanel2.getSourceControl(this.chart)
					.isEnabled());
		}
	}
}
