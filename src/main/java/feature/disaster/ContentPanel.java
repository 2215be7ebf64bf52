package feature.disaster;

import jclient.AppContext;

import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * Content of a page that is kept so the page can be rebuilt: it is loaded from a tab item, shown
 * again on a trading page, and cleared.
 */
public interface ContentPanel
{
    void show(AppContext ctx, TradingTab tradingTabs);

    void load(TabItem ti);

    void clear();

    boolean isEmpty();
}
