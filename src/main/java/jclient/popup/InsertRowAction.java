package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The popup's "Insert Row": the menu's owner inserts a blank row, as the Edit menu's item does. */
public class InsertRowAction implements ActionListener {
    private final TablePopupMenu2 popup;

    public InsertRowAction(TablePopupMenu2 popup) {
        this.popup = popup;
    }

    public void actionPerformed(ActionEvent e) {
        popup.getOwner().onInsertRow();
    }
}
