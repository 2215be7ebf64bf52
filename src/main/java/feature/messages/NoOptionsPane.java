/*
 * JOptionPane that shows a message with an empty options array, so the pane itself supplies no
 * buttons.
 */
package feature.messages;

import javax.swing.JOptionPane;

class NoOptionsPane extends JOptionPane {
    public NoOptionsPane(String message, int messageType) {
        super(message, messageType);
        this.setOptions(new Object[0]);
    }
}
