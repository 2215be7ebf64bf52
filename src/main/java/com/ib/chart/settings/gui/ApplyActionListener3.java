/*
 * Forwards every action event to GraphSettingsPanel.onContractModeToggled for the panel it was
 * built with, ignoring the event itself.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener3 implements ActionListener
{
	final GraphSettingsPanel owner;

	ApplyActionListener3(GraphSettingsPanel owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		GraphSettingsPanel.onContractModeToggled(owner);
	}
}
