package jcolumn.sort;

import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jcolumn.Column;

/**
 * Sorting of tables by their columns: which clicks sort, which columns can sort, applying a sort
 * to a context, and the value comparisons the comparators share.
 */
public class SortSupport {
    private SortSupport() {
    }

    /**
     * The sort context behind a table, a table model or a context itself; null when there is none.
     */
    public static SortContext contextOf(Object owner) {
        if (owner instanceof SortContext) {
            return (SortContext) owner;
        }
        if (owner instanceof JTable && ((JTable) owner).getModel() instanceof SortContext) {
            return (SortContext) ((JTable) owner).getModel();
        }
        return null;
    }

    /**
     * A single click of the left button that is not a popup trigger sorts.
     */
    public static boolean isSortClick(MouseEvent e, Object table) {
        return e != null && !e.isPopupTrigger() && SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1;
    }

    /**
     * A column sorts a table when the table has a sort context and the column is a Sortable that
     * allows sorting.
     */
    public static boolean isSortable(Object table, Object column) {
        if (contextOf(table) == null || !(column instanceof Sortable)) {
            return false;
        }
        return !(column instanceof Column) || ((Column) column).isSortable();
    }

    /**
     * Rows can be sorted by a column when there is a column, a sorter and at least two rows.
     */
    public static boolean canSort(int column, Object rows, Sorter sorter) {
        if (column < 0 || sorter == null || rows == null) {
            return false;
        }
        if (rows instanceof Collection) {
            return ((Collection) rows).size() > 1;
        }
        if (rows instanceof Object[]) {
            return ((Object[]) rows).length > 1;
        }
        return true;
    }

    public static void sort(Sortable sortable, Object context, boolean toggle) {
        sort(sortable, context, toggle, false, true);
    }

    public static void sort(Sortable sortable, Object context, boolean toggle, boolean descending) {
        sort(sortable, context, toggle, descending, true);
    }

    /**
     * Sorts the context by the given source. With toggle, a repeated sort of the same source
     * reverses the direction and a new source starts ascending; without it the given direction is
     * applied (ascending unless descending). With notify a table model is told that its rows changed.
     */
    public static void sort(Sortable sortable, Object context, boolean toggle, boolean descending, boolean notify) {
        SortContext sc = contextOf(context);
        if (sc == null || sortable == null) {
            return;
        }
        Sorter current = sc.getSorter();
        boolean changed = current == null || !current.isSorted(sortable);
        Sorter next = current;
        if (changed) {
            next = (current != null ? current : new Sorter(null)).newSorter(sc, sortable);
            next.setSortable(sortable);
        }
        if (toggle) {
            next.sortClicked(true, changed);
        } else {
            next.setAscending(!descending);
        }
        if (changed || !toggle) {
            sc.setSorter(next);
        }
        if (notify && sc instanceof AbstractTableModel) {
            ((AbstractTableModel) sc).fireTableDataChanged();
        }
    }

    /**
     * Null sorts before any text; texts compare ignoring case first, then exactly.
     */
    public static int compareStrings(String first, String second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        int result = first.compareToIgnoreCase(second);
        return result != 0 ? result : first.compareTo(second);
    }

    /**
     * Double.MAX_VALUE marks a missing value; with missingLast such values follow every other one.
     */
    public static int compareDoubles(double first, double second, boolean missingLast) {
        if (missingLast && (first == Double.MAX_VALUE || second == Double.MAX_VALUE)) {
            return first == second ? 0 : (first == Double.MAX_VALUE ? 1 : -1);
        }
        return Double.compare(first, second);
    }
}
