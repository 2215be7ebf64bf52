/*
 * Opens a list picker dialog for the panel, titled from the panel and using the given callback;
 * because the dialog is modal, actionPerformed returns only after the dialog closes.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowListDialogAction implements ActionListener
{
    final LogicChangeListener panel;
    final ValuesCallback callback;

    ShowListDialogAction(LogicChangeListener panel, ValuesCallback callback) {
        this.panel = panel;
        this.callback = callback;
    }

    public void actionPerformed(ActionEvent e) {
        new ListPickerDialog(panel, callback, LogicChangeListener.accessTitle(panel));
    }

}
