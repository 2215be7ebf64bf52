/*
 * Lists the session's open quote matrix tabs by asking the context's tab manager for every tab
 * that is a QuoteMatrixTab.
 */
package jclient;

import trader.quotematrix.QuoteMatrixTab;
import trader.tab.TabFilter;
import trader.tab.TabItem;

/** The session's open quote matrix tabs. */
public class QuoteMatrices {
    private final AppContext context;

    QuoteMatrices(AppContext context) {
        this.context = context;
    }

    public TabItem[] getTabs() {
        // Each call queries the tab manager again, so the array holds the tabs open at that
        // moment.
        return context.getTabManager().findTabs(new TabFilter() {
            public boolean accept(TabItem item) {
                return item instanceof QuoteMatrixTab;
            }
        });
    }
}
