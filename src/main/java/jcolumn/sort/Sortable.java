package jcolumn.sort;

import java.util.Comparator;

/**
 * A column or other source that knows how the rows of a sort context are ordered by it.
 */
public interface Sortable {
    /**
     * Keeps the rows in their current order.
     */
    Comparator NO_SORT = new Comparator() {
        public int compare(Object first, Object second) {
            return 0;
        }
    };

    /**
     * Stands in for a column that cannot be sorted: it orders nothing.
     */
    Sortable UNSORTED = new Sortable() {
        public Comparator getComparator(SortContext context) {
            return null;
        }
    };

    /**
     * @return the comparator that orders the rows of the given context, or null when the rows
     *         cannot be sorted by this source
     */
    Comparator getComparator(SortContext context);
}
