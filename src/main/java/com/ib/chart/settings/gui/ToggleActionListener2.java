/*
 * Passes the controller's toggle box selected state to GraphSettingsController.onToggle each time
 * an action event arrives.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener2 implements ActionListener
{
	final GraphSettingsController owner;

	ToggleActionListener2(GraphSettingsController owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		GraphSettingsController.onToggle(owner, GraphSettingsController.getToggleBox(owner).isSelected());
	}
}
