/*
 * Marks the positions panel as changed on every selection change and, when a selection exists,
 * queues the panel's update task on the event thread.
 */
package jalrotor;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SelectionChangeHandler implements ChangeListener {

    final PositionsPanel panel;

    SelectionChangeHandler( PositionsPanel panel) {
        this.panel = panel;
    }

    public void stateChanged( ChangeEvent e) {
        PositionsPanel.setChanged( panel, true);
        // The changed flag stays set even when nothing is selected.
        if( PositionsPanel.getSelection( panel) == null) return;

        SwingUtilities.invokeLater(
            PositionsPanel.updateTask( panel));
    }
}
