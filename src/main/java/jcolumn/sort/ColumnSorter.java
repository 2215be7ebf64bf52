package jcolumn.sort;

import jclient.AccountInfo;

import jtable.basic.RowTableModel;

/**
 * The sort of a page's rows by one of its columns, in either direction, with the algorithm that
 * orders them.
 */
public class ColumnSorter extends PageSorter implements SortModel {
    private final AccountInfo m_page;
    private final RowTableModel m_model;
    private SortAlgorithm m_algorithm;
    private int m_sortedColumn = -1;
    private boolean m_ascending = true;

    public ColumnSorter(AccountInfo page, RowTableModel model) {
        m_page = page;
        m_model = model;
    }

    public AccountInfo getPage() {
        return m_page;
    }

    public RowTableModel getRowModel() {
        return m_model;
    }

    protected SortAlgorithm createAlgorithm() {
        return new SortAlgorithm(m_model);
    }

    protected SortAlgorithm getSortAlgorithm() {
        if (m_algorithm == null) {
            m_algorithm = createAlgorithm();
        }
        return m_algorithm;
    }

    public boolean canSort(Sortable sortable) {
        return sortable != null;
    }

    /**
     * A source sorts the context when it gives a comparator for it.
     */
    public boolean canSort(Sortable sortable, SortContext context) {
        return canSort(sortable) && sortable.getComparator(context) != null;
    }

    public void sort(boolean ascending) {
        m_ascending = ascending;
    }

    public boolean isAscending() {
        return m_ascending;
    }

    public int getSortedColumn() {
        return m_sortedColumn;
    }

    /** Active while a column is sorted. */
    public boolean isActive() {
        return m_sortedColumn >= 0;
    }
}
