package feature.configure.data_holders;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ji18n.Language;

/**
 * Shows when the session ends; with the log-off time shown, the text follows the timer's messages.
 */
public class StatusPanel extends JPanel implements SessionListener {
    final SessionLogOffTimer timer;
    private final boolean showLogoffTime;
    private final JLabel label = new JLabel ("", SwingConstants.CENTER);

    StatusPanel (final SessionLogOffTimer timer, final boolean showLogoffTime, final Object unused) {
        super (new BorderLayout ());
        this.timer = timer;
        this.showLogoffTime = showLogoffTime;
        add (label, BorderLayout.CENTER);
        setMessage (SessionLogOffTimer.getLastMessage (timer));
        timer.addListener (this);
    }

    /**
     * The log-off time changed: the countdown starts again from the new time.
     */
    public void refresh () {
        SessionLogOffTimer.setRemainingMs (timer, SessionLogOffTimer.getMsUntilLogoff (timer));
    }

    public void setMessage (final String message) {
        final String text = Language.getText ("Session_will_end");
        label.setText (showLogoffTime ? text + " " + message : text);
    }

    public void showFrame () {
    }

    public void bringToFront () {
    }
}
