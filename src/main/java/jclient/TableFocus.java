package jclient;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/** Which table of the session holds the keyboard focus. */
public class TableFocus {

    /** The rows (model) of the table that holds the focus or holds the component that does; null when none does. */
    public TableModel getFocusedTable() {
        Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        JTable table = c == null || c instanceof JTable ? (JTable) c : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, c);
        return table == null ? null : table.getModel();
    }
}
