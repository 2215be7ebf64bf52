/*
 * Shows a settings page's title as a label text that can be replaced or emptied.
 */
package trader.configuration.gui;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * The title over a settings page.
 */
public class HeaderLabel extends JLabel {
    public HeaderLabel(String text) {
        super(text);
        // The empty border keeps four pixels of space on each side of the text.
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    }

    public void setHeaderText(String text) {
        setText(text);
    }

    public void clear() {
        setText("");
    }
}
