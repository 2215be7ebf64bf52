/*
 * Tab filter that accepts only quote matrix tabs.
 */
package feature.configure.plugins.custom.panel;

import trader.quotematrix.QuoteMatrixTab;
import trader.tab.TabFilter;
import trader.tab.TabItem;

class QuoteMatrixTabFilter implements TabFilter {
    
    public boolean accept( TabItem p_item) {
        return p_item instanceof QuoteMatrixTab;
    }
}
