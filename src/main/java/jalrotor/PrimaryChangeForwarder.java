/*
 * Change listener that passes each event to the panel's current change listener, which it looks up
 * again on every event.
 */
package jalrotor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PrimaryChangeForwarder implements ChangeListener {
    final PositionsPanel panel;
    PrimaryChangeForwarder( PositionsPanel panel) {
        this.panel = panel;
    }

    public void stateChanged( ChangeEvent e) {
        PositionsPanel.getChangeListener( panel).stateChanged( e);
    }
}
