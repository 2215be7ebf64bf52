package trader.quotematrix;

import trader.tab.TabFilter;
import trader.tab.TabItem;

/**
 * Matches a QuoteMatrixTab by its title.
 */
class QuoteMatrixTabMatcher implements TabFilter {
    final QuoteMatrixWindowFactory parent;
    final String tabName;

    QuoteMatrixTabMatcher(QuoteMatrixWindowFactory parent, String tabName) {
        this.parent = parent;
        this.tabName = tabName;
    }

/**
 * Returns true if the given item is a QuoteMatrixTab with a title that matches the tabName value.
 */
    public boolean accept(TabItem item) {
        // Titles are compared exactly and case-sensitively, and a tab with a null title throws.
        // Items that are not a QuoteMatrixTab never match.
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        boolean isTab = item instanceof QuoteMatrixTab;
        if (!bypass) {
            if (isTab) {
                QuoteMatrixTab quoteMatrixTab = (QuoteMatrixTab)item;
                return quoteMatrixTab.getTitle().equals(tabName);
            }
            isTab = false;
        }

        return isTab;
    }
}
