/*
 * Shows the settings' footer message in an information box when the dialog's link whose
 * description equals href is clicked.
 */
package feature.messages;

import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the settings' footer message when its link in the dialog is clicked.
 */
class HrefListener implements HyperlinkListener {
    final MessageDialog dialog;
    final String href;

    HrefListener(MessageDialog dialog, String href) {
        this.dialog = dialog;
        this.href = href;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Hover events and links with another description are ignored.
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || !href.equals(e.getDescription())) return;
        MessageText text = dialog.getSettings().getFooterMessage();
        // Settings without a footer message show nothing.
        if (text != null) {
            JOptionPane.showMessageDialog(dialog, text.getFormattedText(), text.getTitle(), JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
