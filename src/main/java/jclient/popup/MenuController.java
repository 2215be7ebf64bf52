package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.Column;

import jhelp.HelpManager;

/**
 * Shows the help of the column the item was opened on.
 */
class MenuController implements ActionListener {
    final HelpMenuItem item;

    MenuController(HelpMenuItem item) {
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Column column = HelpMenuItem.columnOf(item);
        if (column == null) return;
        HelpManager.getInstance().showHelp(column.getHeaderText());
    }
}
