package feature.messages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * When the remember box is toggled, the button of the answer that would be remembered becomes the
 * default one and takes the focus.
 */
class RememberToggleListener implements ActionListener {
    final RememberMessageDialog owner;
    final JButton declineButton;
    final JButton acceptButton;

    RememberToggleListener(RememberMessageDialog owner, JButton declineButton, JButton acceptButton) {
        this.owner = owner;
        this.declineButton = declineButton;
        this.acceptButton = acceptButton;
    }

    public void actionPerformed(ActionEvent evt) {
        JButton button = owner.shouldRemember() ? declineButton : acceptButton;
        owner.getRootPane().setDefaultButton(button);
        button.requestFocusInWindow();
    }
}
