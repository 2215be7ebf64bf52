/*
 * Holds the combo change listeners of one source and, on each fire, tells every one of them in the
 * order added with one shared ChangeEvent.
 */
package jalrorio.order;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;

/** The listeners of a combo ticket's model, each told once after a value of the model changes. */
public class ComboChangeSupport {
    private final Object source;
    private final List listeners = new ArrayList();

    public ComboChangeSupport(Object source) {
        this.source = source;
    }

    public synchronized void addListener(ComboChangeListener listener) {
        // A listener added twice is kept once, so it is told only once per fire.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ComboChangeListener listener) {
        listeners.remove(listener);
    }

    public void fireStateChanged() {
        List copy;
        // The list is copied under the lock and the listeners are called outside it, so a listener
        // may add or remove listeners mid-fire without changing this round.
        synchronized (this) {
            copy = new ArrayList(listeners);
        }
        ChangeEvent event = new ChangeEvent(source);
        for (int i = 0; i < copy.size(); i++) {
            ((ComboChangeListener) copy.get(i)).stateChanged(event);
        }
    }
}
