/*
 * Adapts java.util.Observer to the status view: any change notification, whatever its argument,
 * calls StatusView.onChange.
 */
package jclient;

import java.util.Observable;
import java.util.Observer;

class ObserverAdapter implements Observer {
	final StatusView view;

	ObserverAdapter(StatusView view) {
		this.view = view;
	}

	public void update(Observable observable, Object arg) {
		StatusView.onChange(this.view);
	}
}
