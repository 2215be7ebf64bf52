/*
 * An Observer that ignores every update, for use wherever an Observer or ModelObserver is
 * required.
 */
package jclient;

import java.util.Observable;
import java.util.Observer;

public class NoOpObserver implements Observer, ModelObserver {
	public void update(
			final Observable o,
			final Object arg) { }
}
