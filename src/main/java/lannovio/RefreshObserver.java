/*
 * Refreshes the given depth window on each notification, ignoring the observable and its argument.
 */
package lannovio;

import java.util.Observable;
import java.util.Observer;

class RefreshObserver implements Observer {

	final DeepBookWindow2 window;

	RefreshObserver(DeepBookWindow2 window) {
		this.window = window;

	}

	public void update(Observable observable, Object arg) {
		window.refresh();
	}
}
