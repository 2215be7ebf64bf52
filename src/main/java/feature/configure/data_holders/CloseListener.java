package feature.configure.data_holders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the warning; the timer stops showing it, and the session still ends at the log-off time.
 */
class CloseListener implements ActionListener {
    final SessionWarningFrame frame;
    final SessionLogOffTimer timer;

    CloseListener (final SessionWarningFrame frame, final SessionLogOffTimer timer) {
        this.frame = frame;
        this.timer = timer;
    }

    public void actionPerformed (final ActionEvent e) {
        timer.removeListener (frame);
        frame.onSessionExit ();
    }
}
