/*
 * Calls refresh on its GraphSettingsController for each action event it receives, without looking
 * at the event.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener3 implements ActionListener
{
	final GraphSettingsController owner;

	ResetActionListener3(GraphSettingsController owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		owner.refresh();
	}
}
