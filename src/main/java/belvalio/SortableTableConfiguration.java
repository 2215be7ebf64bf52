package belvalio;

import jxmlable.DontObfuscate;

/**
 * The stored sort of a table: the sorted column and its direction.
 */
public class SortableTableConfiguration extends ExtendedConfiguration implements DontObfuscate {

    private int m_sortColumn;
    private boolean m_ascending = true;

    public SortableTableConfiguration() {
    }

    public int getSortColumn() {
        return m_sortColumn;
    }

    public void setSortColumn(int sortColumn) {
        m_sortColumn = sortColumn;
    }

    public boolean isAscending() {
        return m_ascending;
    }

    public void setAscending(boolean ascending) {
        m_ascending = ascending;
    }
}
