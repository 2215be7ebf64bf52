package jclient;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A panel that shows its source's state anew after each change of it, on the event thread (StateChangeForwarder). */
public class StatePanel extends JPanel {
    private final Runnable update;

    public StatePanel(Runnable update) {
        this.update = update;
    }

    /** The listener to give the source. */
    public ChangeListener getChangeListener() {
        return new StateChangeForwarder(this);
    }

    void onStateChanged(ChangeEvent event) {
        update.run();
    }
}
