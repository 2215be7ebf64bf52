/*
 * Closes a list picker dialog when its bound close key fires, taking the same onClose path as the
 * OK button.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener
{
    final ListPickerDialog dialog;

    DialogCloseListener(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)  {
        ListPickerDialog.accessOnClose(dialog);
    }

}
