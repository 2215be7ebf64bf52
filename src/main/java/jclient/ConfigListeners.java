/*
 * Calls configChanged on each added listener, in order of addition; a listener added twice is
 * called twice, and removal drops one occurrence.
 */
package jclient;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.configuration.ConfigListener;

/** The listeners told when the session's configuration has been committed. */
public class ConfigListeners {
    /**
     * Copy-on-write: firing iterates a snapshot, so listeners added or removed during a call take
     * effect from the next fire.
     */
    private final List listeners = new CopyOnWriteArrayList();

    public void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    public void fireConfigChanged() {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            ((ConfigListener) it.next()).configChanged();
        }
    }
}
