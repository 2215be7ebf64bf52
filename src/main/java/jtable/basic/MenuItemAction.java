package jtable.basic;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;

/**
 * Drops the table's edit when the focus has stayed outside the table since the check was
 * scheduled, unless the edit began after that.
 */
public class MenuItemAction implements Runnable {
    final JtsTable table;
    final long scheduled;

    MenuItemAction(JtsTable table) {
        this.table = table;
        this.scheduled = System.currentTimeMillis();
    }

    public void run() {
        if (!table.isEditing() || JtsTable.getLastEditTime(table) > scheduled)
            return;
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
        if (owner != null && (owner == table || SwingUtilities.isDescendingFrom(owner, table)))
            return;
        table.removeEditorOnFocusLost();
    }
}
