package jtable.basic;

import java.util.HashSet;
import java.util.Set;

import jclient.RowContext;

/**
 * Table model of rows that may each be expanded, showing beneath them what they hold (an inline
 * table opens in an expanded row). The state is kept per row object.
 */
public class RowTreeModel extends ColumnTableModel implements RowTable {
    /** Set when an edit of a tree row was cancelled. */
    public static boolean editCancelled;

    private final Set expandedRows = new HashSet();

    public RowTreeModel(Object columnDefinition) {
        super(columnDefinition);
    }

    /** Whether the row at the index is expanded; false outside the rows. */
    public boolean isExpanded(int index) {
        return index >= 0 && index < getRows().size() && expandedRows.contains(getRows().get(index));
    }

    /**
     * Expands or collapses the row. With notify (left out while memory is low) the table hears of
     * it at once; otherwise the row shows its state on its next refresh.
     */
    public void setExpanded(RowContext row, boolean expanded, boolean notify) {
        boolean changed = expanded ? expandedRows.add(row) : expandedRows.remove(row);
        if (changed && notify) {
            refreshRow(row);
        }
    }

    /** The row's values or state changed: the table paints it again. */
    public void refreshRow(RowContext row) {
        fireRowUpdated(row);
    }
}
