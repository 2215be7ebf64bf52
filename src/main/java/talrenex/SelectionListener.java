package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action to the dialog's onSelChanged.
 */
class SelectionListener implements ActionListener {
    final CancelableDialog dialog;

    SelectionListener(CancelableDialog canceldialog) {
        dialog = canceldialog;
    }

    public void actionPerformed(ActionEvent actionevent) {
        dialog.onSelChanged();
    }
}
