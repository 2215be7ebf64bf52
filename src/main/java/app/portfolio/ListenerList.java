/*
 * Keeps a synchronized set of change listeners, including the WindowUtil wrappers created for
 * registered position listeners. It hands out a sorted view that puts those wrappers first. The
 * view is cached and discarded whenever the set actually changes.
 */
package app.portfolio;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.event.ChangeListener;

import jutils.SortedCollection;

class ListenerList {
	private static final Comparator COMPARATOR = new ListenerComparator(); 

	final private Set listeners = new HashSet();
	private SortedCollection cachedSet = null;
	/**
	 * Maps each position listener to its wrapper, so unregister removes the same object that
	 * register added.
	 */
	private Map entries = new HashMap();

	synchronized void addListener(ChangeListener l) {
		if (listeners.add(l)) {
			cachedSet = null;
		}
	}

	synchronized void removeListener(ChangeListener l) {
		if (listeners.remove(l)) {
			cachedSet = null;
		}
	}

	/**
	 * A position listener that is already registered is ignored, so it never gets a second
	 * wrapper.
	 */
	synchronized void register (PositionListener positionListener, int symbolType) {
		if (!entries.containsKey(positionListener)) {
			WindowUtil listener = new WindowUtil(positionListener, symbolType);
			entries.put(positionListener, listener);
			addListener(listener);
		}
	}

	synchronized void unregister (PositionListener positionListener) {
		ChangeListener listener = (ChangeListener) entries.remove(positionListener);
		if (listener != null)
			removeListener(listener);
	}

	/**
	 * Rebuilt lazily on the first call after a change; callers share the cached instance.
	 */
	synchronized SortedCollection getListenerSet() {
		boolean b = ContractParameter.skipChecks;
		if (b || cachedSet == null) {
			cachedSet = new SortedCollection(COMPARATOR, listeners);
		}
		return cachedSet;
	}



}
