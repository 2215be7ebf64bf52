/*
 * Forwards every action event to TripleComboPanel.updateLabelFor with the panel, display control
 * and combo model fixed at construction, so the control is refreshed whenever its source fires.
 */
package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.ui.DisplayControl;

class ComboRefreshActionListener implements ActionListener
{
	final DisplayControl target;
	final TripleComboModel context;
	final TripleComboPanel host;
	
	
	ComboRefreshActionListener(TripleComboPanel panel, DisplayControl control, TripleComboModel model)
	{
		host = panel;
		target = control;
		context = model;
	}

	
	public void actionPerformed(ActionEvent event) 
	{
		TripleComboPanel.updateLabelFor(host, target, context);
	}
}
