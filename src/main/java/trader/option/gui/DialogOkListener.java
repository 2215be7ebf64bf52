/*
 * Handles the OK button of a list picker dialog by running the dialog's close path, which stores
 * the selection and calls the callback.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener
{
    final ListPickerDialog dialog;

    DialogOkListener(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        ListPickerDialog.accessOnClose(dialog);
    }
}
