/*
 * Forwards each action event to GraphSettingsPanel.onDifferenceToggled for the panel given at
 * construction, without reading the event.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener 
{
	final GraphSettingsPanel target;

	RefreshActionListener(GraphSettingsPanel target) {
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		GraphSettingsPanel.onDifferenceToggled(target);
	}
}
