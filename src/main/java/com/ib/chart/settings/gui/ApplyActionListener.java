/*
 * Forwards each button action to ChartSettingsEditor.onApply for the editor given at construction;
 * the event itself is not read.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener implements ActionListener 
{
	final ChartSettingsEditor target;

	ApplyActionListener(ChartSettingsEditor target) {
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		ChartSettingsEditor.onApply(target);
	}
}
