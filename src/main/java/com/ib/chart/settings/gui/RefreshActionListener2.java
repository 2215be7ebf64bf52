/*
 * Runs SettingsRefreshPanel.refresh on its owning panel whenever an action event arrives; the
 * event itself is ignored.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener2 implements ActionListener
{
	final SettingsRefreshPanel owner;

	RefreshActionListener2(SettingsRefreshPanel owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		SettingsRefreshPanel.refresh(owner);
	}
}
