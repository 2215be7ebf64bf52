/*
 * Ends the session at once from the warning window: it closes the frame through onSessionExit,
 * then logs off the client that SessionLogOffTimer.getClient returns.
 */
package feature.configure.data_holders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ends the session now, without waiting for the log-off time.
 */
class ExitListener implements ActionListener {
    final SessionWarningFrame frame;
    final SessionLogOffTimer timer;

    ExitListener (final SessionWarningFrame frame, final SessionLogOffTimer timer) {
        this.frame = frame;
        this.timer = timer;
    }

    public void actionPerformed (final ActionEvent e) {
        // Unlike CloseListener, it does not remove the frame from the timer's listeners.
        frame.onSessionExit ();
        SessionLogOffTimer.getClient ().logOff ();
    }
}
