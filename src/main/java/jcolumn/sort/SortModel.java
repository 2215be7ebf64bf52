package jcolumn.sort;

/**
 * The sort of a page: which column its rows are sorted by.
 */
public interface SortModel {
    /**
     * @return the index of the column the rows are sorted by, or -1 when they are not sorted
     */
    int getSortedColumn();
}
