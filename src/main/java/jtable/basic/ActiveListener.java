package jtable.basic;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Watches the keyboard focus for a table: when the focus leaves the table and its cell editor,
 * the table checks a moment later whether its edit should be dropped.
 */
public class ActiveListener implements PropertyChangeListener {
    private static final String PROPERTY = "permanentFocusOwner";

    final JtsTable table;

    ActiveListener(JtsTable table, Object marker) {
        this.table = table;
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(PROPERTY, this);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (!table.isEditing())
            return;
        Component owner = (Component) e.getNewValue();
        if (owner == null || owner == table || SwingUtilities.isDescendingFrom(owner, table))
            return;
        JtsTable.triggerScheduledAction(table);
    }

    public void dispose() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(PROPERTY, this);
    }
}
