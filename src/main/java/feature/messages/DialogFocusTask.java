package feature.messages;

import javax.swing.JButton;

/**
 * Runs once the message dialog is shown: brings it to the front and gives its default button the
 * focus.
 */
class DialogFocusTask implements Runnable {
    final MessageDialog dialog;

    DialogFocusTask(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.toFront();
        JButton button = dialog.getRootPane().getDefaultButton();
        if (button != null) {
            button.requestFocusInWindow();
        }
    }
}
