package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The popup's "Delete Rows": the menu's owner deletes the selected rows, as the Edit menu's item does. */
public class DeleteRowsAction implements ActionListener {
    private final TablePopupMenu2 popup;

    public DeleteRowsAction(TablePopupMenu2 popup) {
        this.popup = popup;
    }

    public void actionPerformed(ActionEvent e) {
        popup.getOwner().onDeleteRows();
    }
}
