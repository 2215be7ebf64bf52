package jcolumn.sort;

/**
 * A table whose rows the user can sort.
 */
public interface SortableTable {
    /**
     * Whether the table's rows can be sorted at all now.
     */
    boolean sortingPossible();

    /**
     * Whether the table lets its rows be sorted by the source.
     */
    boolean sortingAllowed(Sortable sortable);

    /**
     * Sorts the rows by the table's current sort.
     */
    void sort();
}
