/*
 * Forwards each action event to FilterPanel.onClear for the panel given at construction, without
 * reading the event.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener implements ActionListener 
{
	final FilterPanel target;

	ClearActionListener(FilterPanel target) {
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		FilterPanel.onClear(target);
	}
}
