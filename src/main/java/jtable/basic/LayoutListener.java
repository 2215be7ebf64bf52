package jtable.basic;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Follows the scroll pane the table is placed in: the table's scroll listener moves to the new
 * pane's vertical scroll bar, and the visible rows are activated.
 */
public class LayoutListener implements HierarchyListener {
    final JtsTable table;

    LayoutListener(JtsTable table) {
        this.table = table;
    }

    public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) == 0)
            return;
        JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
        JScrollPane old = JtsTable.getScrollPane(table);
        if (pane == old)
            return;
        if (old != null)
            old.getVerticalScrollBar().getModel().removeChangeListener(JtsTable.getScrollListener(table));
        JtsTable.setScrollPane(table, pane);
        if (pane != null) {
            pane.getVerticalScrollBar().getModel().addChangeListener(JtsTable.getScrollListener(table));
            table.activate();
        }
    }
}
