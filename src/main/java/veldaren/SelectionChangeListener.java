/*
 * On any property change it passes the toggle box's current selection to its handler, whichever
 * property fired.
 */
package veldaren;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionChangeListener implements PropertyChangeListener
{
	final ToggleBox owner;

	SelectionChangeListener(ToggleBox owner) {
		this.owner = owner;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		ToggleBox.handlerOf(owner).onChange(owner.isSelected());
	}
}
