/*
 * Window listener that queues an OpenWindowTask on the event thread when the window opens, so the
 * task runs after the open event has been handled.
 */
package jalrotor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class MainWindowOpenListener extends WindowAdapter {
    final AccountFrame controller;

    MainWindowOpenListener( AccountFrame controller) {
        this.controller = controller;
    }

    @Override
    public void windowOpened( WindowEvent e) {
        SwingUtilities.invokeLater( new OpenWindowTask( this));
    }
}
