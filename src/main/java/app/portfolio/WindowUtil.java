package app.portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The entry ListenerList keeps for a PositionListener: it hands each portfolio event on to that
 * listener. ListenerComparator sorts these entries ahead of the plain change listeners.
 */
public class WindowUtil implements ChangeListener {
    private final PositionListener listener;

    public WindowUtil(PositionListener listener, int index) {
        this.listener = listener;
    }

    public void stateChanged(ChangeEvent e) {
        listener.stateChanged(e);
    }
}
