package jtable.layout;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The dialog's "both" choice: moves the ticker and the order column, then closes the dialog. */
public class MenuItemAction extends AbstractAction {
    final ColumnSelectionDialog dialog;

    MenuItemAction(ColumnSelectionDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ColumnSelectionDialog.applyAndCloseFor(this.dialog, false);
    }
}
