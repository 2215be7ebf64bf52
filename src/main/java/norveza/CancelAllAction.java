package norveza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cancel All of the cancel dialog: every listed order is cancelled. */
public class CancelAllAction implements ActionListener {
    final CancelOrdersDialog dialog;

    CancelAllAction(CancelOrdersDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        CancelOrdersDialog.invokeCancelAll(dialog);
    }
}
