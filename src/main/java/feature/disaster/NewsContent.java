package feature.disaster;

import jclient.AppContext;

import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * News content of a page that is kept so the page can be rebuilt: taken from a news tab and loaded
 * again into a trading page.
 */
public interface NewsContent
{
    void load(AppContext ctxt, TradingTab page);

    void setTabable(TabItem tabable);

    void clear();

    boolean isEmpty();
}
