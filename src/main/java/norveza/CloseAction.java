/*
 * An action listener that answers every event by calling onClose on the cancel dialog it was
 * constructed with.
 */
package norveza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Close of the cancel dialog. */
public class CloseAction implements ActionListener {
    final CancelOrdersDialog dialog;

    CloseAction(CancelOrdersDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onClose();
    }
}
