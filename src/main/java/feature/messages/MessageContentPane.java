package feature.messages;

import javax.swing.JPanel;

/**
 * The content pane of a message dialog.
 */
class MessageContentPane extends JPanel {
    final MessageDialog dialog;

    MessageContentPane(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
