package veldaren.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Hands the node chosen in a tree menu popup to the popup's owner. */
class SelectedNodeListener implements PropertyChangeListener {
	final LogicChangeListener owner;

	SelectedNodeListener(LogicChangeListener owner) {
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (e.getNewValue() instanceof MenuContext) {
			owner.select((MenuContext) e.getNewValue());
		}
	}
}
