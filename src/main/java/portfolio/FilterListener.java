package portfolio;

import trader.common.qfilter.FilterChangeListener;
import trader.common.qfilter.FilterEvent;

/**
 * This class reapplies the filter of a <code>SummaryPanel</code> whenever
 * the filter changes.
 */
class FilterListener implements FilterChangeListener {
    /** The parent panel. */
    final SummaryPanel panel;
    
    /**
     * @param panel the parent panel.
     */
    FilterListener(final SummaryPanel panel) {
        this.panel = panel;
    }
    
    public void filterChanged(final FilterEvent event) {
        // Any kind of filter change reapplies the whole filter.
        SummaryPanel.filterSymbols(panel, SummaryPanel.filterOf(panel).getFilterText());
    }
}
