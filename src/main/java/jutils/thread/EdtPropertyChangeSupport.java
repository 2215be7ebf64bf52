/*
 * Delivers property change events on the event dispatch thread. An event fired on that thread
 * reaches listeners at once; one fired elsewhere is wrapped in a PropertyChangeTask and enqueued
 * on ChangeNotifier.instance().
 */
package jutils.thread;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

class EdtPropertyChangeSupport extends PropertyChangeSupport {

    final ChangeNotifier owner;

    EdtPropertyChangeSupport(ChangeNotifier notifier, Object sourceBean) {
        super(sourceBean);
        owner = notifier;
    }

    @Override
    public void firePropertyChange(PropertyChangeEvent event) {
        if (SwingUtilities.isEventDispatchThread()) {
            super.firePropertyChange(event);
            return;
        }
        ChangeNotifier.instance().enqueue(new Runnable[]{new PropertyChangeTask(this, event)});
    }
}
