/*
 * Window listener that closes the session of its RebalanceFrame when a windowClosing event
 * arrives.
 */
package trader.rebalance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RebalanceWindowCloser extends WindowAdapter {
    final RebalanceFrame window;

    RebalanceWindowCloser(RebalanceFrame window) {
        this.window = window;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        RebalanceFrame.getSession(this.window).close();
    }
}
