/*
 * On each action, reads the owning BaseColumnDefinition's current selection and hands it to the
 * selection target that the definition supplies.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener implements ActionListener
{
	final BaseColumnDefinition owner;

	SelectionActionListener(BaseColumnDefinition owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		BaseColumnDefinition.getSelectionTarget(owner)
				.select(owner.getSelection());
	}
}
