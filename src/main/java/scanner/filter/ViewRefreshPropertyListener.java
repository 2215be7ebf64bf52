/*
 * Forwards every property change to TripleComboPanel.updateLabelFor with the panel, display
 * control and combo model fixed at construction, whatever property changed, so the control is
 * refreshed each time.
 */
package scanner.filter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import feature.ui.DisplayControl;

class ViewRefreshPropertyListener implements PropertyChangeListener
{
	final DisplayControl target;
	final TripleComboModel context;
	final TripleComboPanel host;
	
	
	ViewRefreshPropertyListener(TripleComboPanel panel, DisplayControl control, TripleComboModel model)
	{
		host = panel;
		target = control;
		context = model;
	}

	
	public void propertyChange(PropertyChangeEvent event) 
	{
		TripleComboPanel.updateLabelFor(host, target, context);
	}
}
