package jsecdef;

import jfix.OrderType;

/**
 * The column filters of a topic chooser: one for each filterable column and for each other column
 * the subclass includes, and whether a row passes a filter's pick.
 */
public abstract class TopicFilterModel {
    protected final FilterGroup m_filterGroup = new FilterGroup();

    /** The columns that always get a filter. */
    protected abstract ColumnIdEnum[] getFilterableColumns();

    /** Whether a column that is not filterable gets a filter too. */
    protected abstract boolean isColumnIncluded(ColumnIdEnum ce, OrderType orderType);

    protected abstract MenuSelectionHandler createFilter(ColumnIdEnum ce, OrderType orderType, boolean filterable);

    public FilterGroup getFilterGroup() {
        return m_filterGroup;
    }

    /**
     * Builds the filters on the first call (the model is not tied to one security type, so none is
     * passed), then lists each filter's values again.
     */
    public void refresh() {
        if (m_filterGroup.isEmpty()) {
            ColumnIdEnum[] filterable = getFilterableColumns();
            ColumnIdEnum[] columns = ColumnIdEnum.values();
            for (int i = 0; i < columns.length; i++) {
                boolean isFilterable = false;
                for (int j = 0; j < filterable.length; j++) {
                    if (filterable[j] == columns[i]) {
                        isFilterable = true;
                    }
                }
                if (isFilterable || isColumnIncluded(columns[i], null)) {
                    m_filterGroup.add(createFilter(columns[i], null, isFilterable));
                }
            }
        }
        for (int i = 0; i < m_filterGroup.size(); i++) {
            ((MenuSelectionHandler) m_filterGroup.get(i)).init();
        }
    }

    /** A row passes when the filter has no pick, or its value in the filter's column is the pick. */
    public boolean isMatch(HoverHandler item, MenuSelectionHandler columnFilter) {
        Object picked = columnFilter.getSelectedText();
        if (picked == null) {
            return true;
        }
        Object value = item.getValue(columnFilter.getColumn(), false);
        return value != null && value.toString().equals(picked.toString());
    }

    /** Puts each filter's component into the holder, after what the subclass put there. */
    protected void addFilterComponents(FilterHolder holder) {
        for (int i = 0; i < m_filterGroup.size(); i++) {
            holder.getComponents().add(((MenuSelectionHandler) m_filterGroup.get(i)).getComponent());
        }
    }
}
