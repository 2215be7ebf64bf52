/*
 * Re-runs RowColumnFlags.refresh on every notification, ignoring the source and the argument.
 */
package jtable.row;

import java.util.Observable;
import java.util.Observer;

class ColumnsObserver implements Observer {

	final RowColumnFlags flags;

	ColumnsObserver(RowColumnFlags flags) {
		this.flags = flags;
	}

	public void update(Observable o, Object arg) {
		flags.refresh();
	}
}
