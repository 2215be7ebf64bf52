package feature.messages;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Updates the message settings from the hide message checkbox when the option pane's window closes.
 */
class PaneCloseListener extends WindowAdapter {
    final JOptionPane pane;
    final MessageOwner owner;

    PaneCloseListener(MessageOwner owner, JOptionPane pane) {
        this.owner = owner;
        this.pane = pane;
    }

    @Override
    public void windowClosed(WindowEvent evt) {
        // The owner's settings may be null; then nothing is written.
        MessageSettings settings = MessageOwner.settingsOf(this.owner);
        if (settings == null) return;
        // The setting stores the inverse of the checkbox: a ticked box sets hideFuture to false.
        settings.setHideFuture(!((MessageUI) this.pane.getUI()).getHideFutureCheckBox().isSelected());
    }
}
