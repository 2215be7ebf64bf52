/*
 * Window listener that queues the positions panel's update task on the event thread once the
 * window has opened.
 */
package jalrotor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class PanelOpenedListener extends WindowAdapter {
    final PositionsPanel panel;

    PanelOpenedListener( PositionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void windowOpened( WindowEvent e) {
        SwingUtilities.invokeLater(
                PositionsPanel.updateTask( panel));
    }
}
