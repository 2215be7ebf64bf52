package pelbetec;

import feature.greekportfolio.GreekPortfolioTab;

import trader.tab.TabFilter;
import trader.tab.TabItem;

/** Finds the Greek portfolio tab among the tabs of the trading windows. */
public class GreekTabFinder implements TabFilter {
    final HotkeyAction action;

    GreekTabFinder(HotkeyAction action) {
        this.action = action;
    }

    public boolean accept(TabItem item) {
        return item instanceof GreekPortfolioTab;
    }
}
