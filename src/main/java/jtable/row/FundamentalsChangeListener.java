/*
 * Settings listener that refreshes RowColumnFlags when the changed property matches the
 * fundamentals key below; every other settings change is ignored.
 */
package jtable.row;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FundamentalsChangeListener implements PropertyChangeListener {

	final RowColumnFlags flags;

	FundamentalsChangeListener(RowColumnFlags flags) {
		this.flags = flags;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if("REUTERS_FUNDAMENTALS" == evt.getPropertyName())
			flags.refresh();
	}
}
