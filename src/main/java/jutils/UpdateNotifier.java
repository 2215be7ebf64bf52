/*
 * One shared notifier keeps ChangeListeners and, on notifyChanged, calls each in the order added
 * with a single ChangeEvent whose source is the notifier.
 */
package jutils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The program's notifier of table updates: its listeners hear of each update. */
public class UpdateNotifier {
    public static final UpdateNotifier INSTANCE = new UpdateNotifier();

    private final List listeners = new CopyOnWriteArrayList();

    /**
     * The same listener added twice is kept twice and called twice; there is no way to remove one.
     */
    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void notifyChanged() {
        ChangeEvent event = new ChangeEvent(this);
        // The loop rereads size() each pass, so a listener added during notification is also
        // called in that pass.
        for (int i = 0; i < listeners.size(); i++) {
            ((ChangeListener) listeners.get(i)).stateChanged(event);
        }
    }
}
