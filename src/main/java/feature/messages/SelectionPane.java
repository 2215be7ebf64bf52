/*
 * Option pane offering the given strings as selection values, with the first one preselected and
 * no option buttons.
 */
package feature.messages;

import javax.swing.JOptionPane;

class SelectionPane extends JOptionPane {
    public SelectionPane(String message, int messageType, String[] options) {
        super(message, messageType);
        this.setSelectionValues(options);
        // options must be non-empty, since an empty array throws at options[0].
        this.setInitialSelectionValue(options[0]);
        this.setOptions(new Object[0]);
    }
}
