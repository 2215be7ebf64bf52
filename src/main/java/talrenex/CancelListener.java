/*
 * Turns each action event into a call to the wrapped dialog's onCancel method, ignoring the event
 * itself.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final CancelableDialog dialog;

    CancelListener(final CancelableDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onCancel();
    }
}
