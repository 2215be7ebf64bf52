/*
 * Holds one property change event and the support object that will fire it; run passes that stored
 * event to the support's firePropertyChange.
 */
package jutils.thread;

import java.beans.PropertyChangeEvent;

/** Fires a queued property change on the event thread. */
public class PropertyChangeTask implements Runnable {
    private final EdtPropertyChangeSupport support;
    private final PropertyChangeEvent event;

    PropertyChangeTask(EdtPropertyChangeSupport support, PropertyChangeEvent event) {
        this.support = support;
        this.event = event;
    }

    public void run() {
        support.firePropertyChange(event);
    }
}
