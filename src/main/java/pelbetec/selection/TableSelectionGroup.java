/*
 * Groups JTables so that only the table holding focus keeps a selection, and all tables report to
 * one selection listener. Adding a table installs a shared focus listener on it and the caller's
 * listener on its selection model; removing or clearing a table uninstalls both. When any member
 * gains focus, the other members' selections are cleared, so the group behaves like one selection.
 * Iteration runs over a copy of the list.
 */
package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

/**
 * Manages the selection of one or more related JTables.
 */
public class TableSelectionGroup implements Iterable {

    private final ArrayList tables = new ArrayList();

    private final FocusListener focusListener = new TableFocusListener();
    private final ListSelectionListener selectionListener;

    /**
     * @return the only table of the group, or null if the group does not hold exactly one table
     */
    JTable getSingleTable() {
        if (tables.size() != 1)
            return null;
        return (JTable)tables.get(0);
    }

    public TableSelectionGroup(ListSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void addTable(JTable table) {
        tables.add(table);
        installListeners(table);
    }

    public void removeTable(JTable table) {
        uninstallListeners(table);
        tables.remove(table);
    }

    /**
     * Listeners come off each table before the list is emptied; if Context.flag is set, the method
     * returns after the first table and the list is kept.
     */
    public void clearAll() {
        boolean flag = Context.flag;
        for (Iterator iterator = iterator(); iterator.hasNext();) {
            JTable table = (JTable)iterator.next();
            uninstallListeners(table);
            if (flag)
                return;
        }
        tables.clear();
    }

    /**
     * Moves the focus to the first table when another table owns it, and selects the first row of
     * the first table.
     */
    public void focusTable() {
        // An empty group is left alone.
        if (tables.size() <= 0)
            return;
        JTable table = (JTable)tables.get(0);
        Window window = SwingUtilities.getWindowAncestor(table);
        // With no window, no focus owner, or focus outside any JTable, only row 0 is selected and
        // focus is not moved.
        if (window == null) {
            table.getSelectionModel().setSelectionInterval(0, 0);
            return;
        }
        Component focusOwner = window.getFocusOwner();
        if (focusOwner == null) {
            table.getSelectionModel().setSelectionInterval(0, 0);
            return;
        }
        if (!(focusOwner instanceof JTable)) {
            table.getSelectionModel().setSelectionInterval(0, 0);
            return;
        }
        // Focus is taken only from another JTable, so a focused text field or button keeps it.
        if (focusOwner != table) {
            table.grabFocus();
        }
        table.getSelectionModel().setSelectionInterval(0, 0);
    }

    private void installListeners(JTable table) {
        table.addFocusListener(focusListener);
        table.getSelectionModel().addListSelectionListener(selectionListener);
    }

    private void uninstallListeners(JTable table) {
        table.removeFocusListener(focusListener);
        table.getSelectionModel().removeListSelectionListener(selectionListener);
    }

    private void clearUnfocusedTables() {
        boolean flag = Context.flag;
        for (Iterator iterator = iterator(); iterator.hasNext();) {
            JTable table = (JTable)iterator.next();
            // The focused table keeps its selection and the others are cleared; when Context.flag
            // is set, the first table is cleared regardless and the loop stops.
            if (flag || !table.isFocusOwner())
                table.clearSelection();
            if (flag)
                break;
        }
    }

    public Iterator iterator() {
        // Iterating a clone lets focus and selection callbacks add or remove tables during a loop
        // without a ConcurrentModificationException.
        return ((ArrayList) tables.clone()).iterator();
    }

    static void clearUnfocusedStatic(TableSelectionGroup group) {
        group.clearUnfocusedTables();
    }

    private class TableFocusListener implements FocusListener {
        private TableFocusListener() {}

        /**
         * When any member gains focus, the selections of the other members are cleared.
         */
        public void focusGained(FocusEvent event) {
            TableSelectionGroup.clearUnfocusedStatic(TableSelectionGroup.this);
        }

        public void focusLost(FocusEvent evt) {}
    }
}
