package jcolumn.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The current sort of a context: the comparator of the sorted source and the direction.
 */
public class Sorter {
    private Comparator m_comparator;
    private Sortable m_sortable;
    private boolean m_ascending = true;

    public Sorter(Comparator comparator) {
        m_comparator = comparator;
    }

    public Comparator getComparator() {
        return m_comparator;
    }

    public void setComparator(Comparator comparator) {
        m_comparator = comparator;
    }

    public Sortable getSortable() {
        return m_sortable;
    }

    public void setSortable(Sortable sortable) {
        m_sortable = sortable;
    }

    public boolean isAscending() {
        return m_ascending;
    }

    public void setAscending(boolean ascending) {
        m_ascending = ascending;
    }

    /**
     * Whether the source gives a comparator for the context.
     */
    public boolean isSortable(Sortable sortable, SortContext context) {
        return sortable != null && sortable.getComparator(context) != null;
    }

    public boolean isSorted(Sortable sortable) {
        return sortable != null && sortable == m_sortable && m_comparator != null;
    }

    /**
     * Called when the context's rows were rebuilt; subclasses that keep click state reset it here.
     */
    public void update(SortContext context) {
    }

    /**
     * A click on the source that is already sorted reverses the direction; a click on another
     * source starts ascending.
     */
    public void sortClicked(boolean reverse, boolean changed) {
        if (changed) {
            m_ascending = true;
        } else if (reverse) {
            m_ascending = !m_ascending;
        }
    }

    /**
     * @return a sorter of the same kind that orders the context by the given source
     */
    public Sorter newSorter(SortContext context, Sortable info) {
        Sorter sorter = new Sorter(info != null ? info.getComparator(context) : null);
        sorter.setSortable(info);
        return sorter;
    }

    /**
     * Orders the rows in place; without a comparator the rows keep their order.
     */
    public void sort(List rows) {
        Comparator comparator = m_comparator;
        if (comparator == null || rows == null) {
            return;
        }
        Collections.sort(rows, m_ascending ? comparator : Collections.reverseOrder(comparator));
    }
}
