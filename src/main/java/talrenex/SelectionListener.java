/*
 * Forwards every action event to the cancelable dialog's onSelChanged handler.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionListener implements ActionListener {
    final CancelableDialog dialog;

    SelectionListener(CancelableDialog cancelableDialog) {
        dialog = cancelableDialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onSelChanged();
    }
}
