/*
 * Passes each action event on to GraphSettingsPanel.onContractModeToggled for its owning panel,
 * without reading the event's details.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener2 implements ActionListener
{
	final GraphSettingsPanel owner;

	ClearActionListener2(GraphSettingsPanel owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		GraphSettingsPanel.onContractModeToggled(owner);
	}
}
