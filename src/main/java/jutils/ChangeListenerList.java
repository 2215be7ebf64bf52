package jutils;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/** A list of change listeners that are told of each change event. */
public class ChangeListenerList extends EventListenerList {
    public void addChangeListener(ChangeListener listener) {
        add(ChangeListener.class, listener);
    }

    /** Adds the listener unless it is already in the list. */
    public void addUniqueChangeListener(ChangeListener listener) {
        ChangeListener[] listeners = getListeners(ChangeListener.class);
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener)
                return;
        }
        addChangeListener(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        remove(ChangeListener.class, listener);
    }

    public void fireStateChanged(ChangeEvent event) {
        ChangeListener[] listeners = getListeners(ChangeListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].stateChanged(event);
        }
    }
}
